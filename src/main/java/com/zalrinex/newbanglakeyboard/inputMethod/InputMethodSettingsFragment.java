/*
 * Builds a settings screen in code rather than from XML. It holds one category with one entry, and
 * that entry's intent opens the system's subtype (language) settings for MayaIme. The input method
 * id is MayaIme's flattened short component name. Callers set the two titles later through the
 * setters.
 */
package com.zalrinex.newbanglakeyboard.inputMethod;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.provider.Settings;

import com.zalrinex.newbanglakeyboard.android.MayaIme;

/**
 * Settings fragment that starts with a category holding an entry which opens the system's
 * subtype (language) settings for this input method.
 */
public class InputMethodSettingsFragment extends PreferenceFragment {
    private PreferenceCategory mCategory;
    private Preference mSubtypeEnabler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context context = getActivity();
        // The screen must be set first, because getPreferenceScreen() below returns this screen to
        // receive the category.
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(context));
        mCategory = new PreferenceCategory(context);
        getPreferenceScreen().addPreference(mCategory);
        mSubtypeEnabler = new Preference(context);
        // EXTRA_INPUT_METHOD_ID limits the system screen to this input method's subtypes instead
        // of listing every keyboard's.
        mSubtypeEnabler.setIntent(new Intent(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS)
                .putExtra(Settings.EXTRA_INPUT_METHOD_ID,
                        new ComponentName(context, MayaIme.class).flattenToShortString()));
        mCategory.addPreference(mSubtypeEnabler);
    }

    /**
     * Call this and setSubtypeEnablerTitle only after onCreate, because both fields are null until
     * then.
     */
    public void setInputMethodSettingsCategoryTitle(int resId) {
        mCategory.setTitle(resId);
    }

    public void setSubtypeEnablerTitle(int resId) {
        mSubtypeEnabler.setTitle(resId);
    }
}
