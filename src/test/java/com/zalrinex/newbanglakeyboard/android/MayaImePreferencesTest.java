/*
 * Robolectric tests of the settings activity. It should open straight into its SettingsFragment,
 * which lists three rows: the language category header, the language entry and the sound entry.
 * The language entry should launch the system subtype settings with MayaIme's id, the sound entry
 * should open the sound screen, and isValidFragment should reject an unrelated fragment name.
 * Clicks go through the fragment's ListView, and the shadow records the intent that each click
 * starts.
 */
package com.zalrinex.newbanglakeyboard.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;

import com.zalrinex.newbanglakeyboard.R;
import com.zalrinex.newbanglakeyboard.activities.MayaSoundSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MayaImePreferencesTest {
    private MayaImePreferences activity;
    private ListView list;

    @Before
    public void openSettings() {
        activity = Robolectric.setupActivity(MayaImePreferences.class);
        // Running pending main-looper work commits the fragment and creates its view, so the
        // lookup below finds the list.
        shadowOf(Looper.getMainLooper()).idle();
        // android.R.id.list is the ListView in which a PreferenceFragment shows its rows.
        list = activity.getFragmentManager().getFragments().get(0).getView().findViewById(android.R.id.list);
    }

    private Intent clickEntry(int position) {
        // performItemClick needs a row view, so the adapter builds a fresh one; the position also
        // serves as the row id. getNextStartedActivity returns null if the click started nothing.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensStraightIntoSettingsFragmentWithTheLanguageAndSoundEntries() {
        assertEquals(activity.getString(R.string.settings_name), activity.getTitle().toString());
        assertEquals(MayaImePreferences.SettingsFragment.class,
                activity.getFragmentManager().getFragments().get(0).getClass());
        // There are three rows: position 0 is the category header, position 1 the language entry
        // and position 2 the sound entry. That is why the clicks below use 1 and 2, not 0.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(activity.getString(R.string.language_selection_title),
                list.getAdapter().getItem(0).toString());
        assertEquals(activity.getString(R.string.select_language), list.getAdapter().getItem(1).toString());
        // isValidFragment limits which fragment class names the activity will load, and a foreign
        // name must be refused.
        assertFalse(activity.isValidFragment("com.example.OtherFragment"));
    }

    @Test
    public void theLanguageEntryOpensTheSubtypeSettingsOfThisInputMethod() {
        Intent started = clickEntry(1);
        assertEquals(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS, started.getAction());
        assertEquals(new ComponentName(activity, MayaIme.class).flattenToShortString(),
                started.getStringExtra(Settings.EXTRA_INPUT_METHOD_ID));
    }

    @Test
    public void theSoundEntryOpensTheSoundScreen() {
        assertEquals(MayaSoundSettingsActivity.class.getName(), clickEntry(2).getComponent().getClassName());
    }
}
