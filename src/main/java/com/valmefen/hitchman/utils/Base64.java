package com.valmefen.hitchman.utils;

/**
 * Base64 text of bytes, standard alphabet with padding and no line breaks.
 */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        // java.util.Base64 needs API 26; minSdk is 21.
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }
}
