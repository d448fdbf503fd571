/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.ralbenex.kernel;

public class EmptyHolder {
}
