package com.garvoria.belajarbahasaisyarat.sharedpreferences;

/**
 * Holds the string keys for values stored through PrefUtils; each key string equals its constant's
 * name.
 */
public class PrefKeys {
    public static final String IS_USER_ALREADY_PAID = "IS_USER_ALREADY_PAID";
    public static final String POINT = "POINT";
    public static final String CHOOSE_LEVEL = "CHOOSE_LEVEL";
    public static final String CURRENT_LEVEL = "CURRENT_LEVEL";

}
