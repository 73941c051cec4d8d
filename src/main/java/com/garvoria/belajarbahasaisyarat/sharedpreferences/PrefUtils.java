package com.garvoria.belajarbahasaisyarat.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's values (ints and booleans) in the default SharedPreferences, under
 * the keys of PrefKeys.
 */
public class PrefUtils {

    private static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean hasKey(Context context, String key) {
        return getPrefs(context).contains(key);
    }

    /** Returns the stored value, or defaultValue when the key has never been stored. */
    public static Object getFromPrefs(Context context, String key, Object defaultValue) {
        Object value = getPrefs(context).getAll().get(key);
        return value != null ? value : defaultValue;
    }

    public static void saveToPrefs(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putInt(key, (Integer) value);
        }
        editor.apply();
    }
}
