/*
 * Opens the keyboard settings as a PreferenceActivity that goes straight to a single fragment,
 * SettingsFragment, with no header list. getIntent rewrites the launch intent to name that
 * fragment, and isValidFragment accepts only that name. The fragment sets its titles before
 * loading its preferences from XML.
 */
package com.zalrinex.newbanglakeyboard.android;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.zalrinex.newbanglakeyboard.R;
import com.zalrinex.newbanglakeyboard.inputMethod.InputMethodSettingsFragment;

public class MayaImePreferences extends PreferenceActivity {

    @Override
    public Intent getIntent() {
        // Copies the launching intent and adds the extras that PreferenceActivity reads to choose
        // the initial fragment and to hide headers.
        final Intent modIntent = new Intent(super.getIntent());
        modIntent.putExtra(EXTRA_SHOW_FRAGMENT, SettingsFragment.class.getName());
        modIntent.putExtra(EXTRA_NO_HEADERS, true);
        return modIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_name);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean isValidFragment(String fragmentName) {
        return SettingsFragment.class.getName().equals(fragmentName);
    }

    public static final class SettingsFragment extends InputMethodSettingsFragment {

        @Override
        public void onCreate(Bundle icicle) {
            super.onCreate(icicle);
            setInputMethodSettingsCategoryTitle(R.string.language_selection_title);
            setSubtypeEnablerTitle(R.string.select_language);
            addPreferencesFromResource(R.xml.maya_ime_preferences);
        }
    }
}
