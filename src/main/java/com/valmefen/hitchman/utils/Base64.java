package com.valmefen.hitchman.utils;

/**
 * Base64 text of bytes, standard alphabet with padding and no line breaks.
 */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }
}
