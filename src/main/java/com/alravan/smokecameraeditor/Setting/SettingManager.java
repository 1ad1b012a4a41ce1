package com.alravan.smokecameraeditor.Setting;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Settings kept in the app's SharedPreferences, so they last across screens and starts.
 */
public class SettingManager {

    private static final String NAV_OPEN = "nav_open";

    public static int getNavOpen(Context context) {
        // Gives 0 before the first save.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(NAV_OPEN, 0);
    }

    public static void setNavOpen(Context context, int count) {
        // apply saves in the background, but reads see the new count at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(NAV_OPEN, count).apply();
    }
}
