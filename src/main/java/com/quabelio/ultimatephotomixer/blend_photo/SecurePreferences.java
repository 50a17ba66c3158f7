/*
 * Static helpers that read and write booleans and strings in one private SharedPreferences file.
 * Each call fetches the file again from the given Context, so callers share nothing but the stored
 * values.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flags and settings (tutorial flags, unlocked backgrounds, language code), kept in one
 * SharedPreferences file. Values are stored as they are, without encryption.
 */
public class SecurePreferences {
    private static final String PREFS_NAME = "secure_preferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * False for a key never written.
     */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk asynchronously and returns at once. The in-memory copy changes
        // immediately, so a getBoolean right after this already sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * An empty string for a key never written.
     */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }
}
