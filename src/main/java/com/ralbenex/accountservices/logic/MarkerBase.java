/*
 * Declares an empty abstract type with no members or behavior.
 */
package com.ralbenex.accountservices.logic;

public abstract class MarkerBase {
}
