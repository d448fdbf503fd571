/*
 * Holds the integer resource identifier of the single string resource in this package.
 */
package com.belroro.ads;

public final class R$string {
    public static final int jump = 2131886555;

    private R$string() {}
}
