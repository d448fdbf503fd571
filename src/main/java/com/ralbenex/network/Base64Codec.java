/*
 * Converts bytes to URL-safe Base64 text and back; decode reads the decoded bytes as US-ASCII and
 * returns an empty string if that charset is refused.
 */
package com.ralbenex.network;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Codec {
    public static String encode(byte[] data) {
        return new String(Base64.encode(data, Base64.URL_SAFE));
    }

    public static String decode(byte[] data) {
        try {
            return new String(Base64.decode(data, Base64.URL_SAFE),"US-ASCII");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
}
