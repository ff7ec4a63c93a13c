package com.sollaza.sdk.utils;

public class Arrays {

    /**
     * True when name is one of the array's elements.
     */
    public static boolean contain(String[] array, String name) {
        for (String item : array) {
            if (item.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
