/*
 * Offers a static method that does nothing and returns at once.
 */
package com.ralbenex.accountservices.logic;

public abstract class NoOpHelper {
    public static void noOp() { /* no-op */ }
}
