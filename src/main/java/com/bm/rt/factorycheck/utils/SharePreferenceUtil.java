/*
 * Stores and reads single values in the private "config" preferences file. put picks the typed
 * setter from the value's runtime class and otherwise falls back to its string form. get picks the
 * typed getter from the default's class, so a caller must pass a default of the type that was
 * stored.
 */
package com.bm.rt.factorycheck.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings (guide seen, saved credentials and login time) in one preferences
 * file. A value is read back as the type of the default given.
 */
public class SharePreferenceUtil {
    private static final String FILE_NAME = "config";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Any other type, null included, is saved through String.valueOf, so a null value is
            // saved as the text "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        // A null default reads the key as a string.
        return sp.getString(key, (String) defaultValue);
    }
}
