package com.zalrinex.newbanglakeyboard.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The keyboard's choices, kept in the app's default SharedPreferences.
 */
public class KeyboardPreferences {
    public static final String KEY_SOUND = "key_sound";
    private static final String FONT_NAME = "font_name";
    /** A font that ships in the app's assets. */
    private static final String DEFAULT_FONT = "Lohit-Bengali.ttf";

    private final SharedPreferences mPrefs;

    public KeyboardPreferences(Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setKeySound(String soundFileName) {
        mPrefs.edit().putString(KEY_SOUND, soundFileName).apply();
    }

    public String getFontName() {
        return mPrefs.getString(FONT_NAME, DEFAULT_FONT);
    }
}
