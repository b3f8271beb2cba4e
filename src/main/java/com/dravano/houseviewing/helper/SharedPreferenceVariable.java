package com.dravano.houseviewing.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved values (ids, tokens, keys), all strings in one preferences file. A missing
 * value reads as "".
 */
public class SharedPreferenceVariable {
    private static final String PREFS_NAME = "HouseViewingPrefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void savePreferences(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String loadSavedPreferences(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /**
     * Drops every saved value (logout). The remember-me file of the logins is a separate file and
     * stays.
     */
    public static void ClearSharePref(Context context) {
        prefs(context).edit().clear().apply();
    }
}
