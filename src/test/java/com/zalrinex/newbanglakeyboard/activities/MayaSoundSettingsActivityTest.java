/*
 * Robolectric tests of the key-sound screen. Tapping a sound card should store that card's file
 * name under KeyboardPreferences.KEY_SOUND in the default shared preferences and show a toast with
 * set text and background colour. The toolbar should act as the titled action bar, and its up
 * arrow should finish the activity.
 */
package com.zalrinex.newbanglakeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalrinex.newbanglakeyboard.R;
import com.zalrinex.newbanglakeyboard.utils.KeyboardPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MayaSoundSettingsActivityTest {

    /**
     * Reads the raw stored value under the same key that setKeySound writes; null means no sound
     * has been stored yet.
     */
    private String storedSound(MayaSoundSettingsActivity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(KeyboardPreferences.KEY_SOUND, null);
    }

    @Test
    public void tappingACardStoresItsSoundAndShowsTheColouredToast() {
        MayaSoundSettingsActivity activity = Robolectric.setupActivity(MayaSoundSettingsActivity.class);

        // Both cards write to one key, so the second click overwrites the first. Checking after
        // each click shows which file each card maps to, for example cvSound12 to
        // question_raised.mp3.
        activity.findViewById(R.id.cvSound1).performClick();
        assertEquals("blop_mark.wav", storedSound(activity));
        activity.findViewById(R.id.cvSound12).performClick();
        assertEquals("question_raised.mp3", storedSound(activity));

        // The toast's view is taken as a TextView whose background is a ColorDrawable, which is
        // what ColoredToast.show builds through setBackgroundColor.
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(activity.getString(R.string.txt_sound_dialog_toast), toast.getText().toString());
        assertEquals(activity.getColor(R.color.toast_color),
                ((ColorDrawable) toast.getBackground()).getColor());
    }

    @Test
    public void theToolbarIsTheTitledActionBarAndItsUpArrowFinishesTheScreen() {
        MayaSoundSettingsActivity activity = Robolectric.setupActivity(MayaSoundSettingsActivity.class);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Keys Sounds", toolbar.getTitle().toString());
        assertTrue(activity.getSupportActionBar().isShowing());

        // The toolbar exposes its up arrow only as a child ImageButton, so every ImageButton child
        // gets clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // isFinishing turns true once finish() has been called, even though Robolectric has not
        // yet destroyed the activity.
        assertTrue(activity.isFinishing());
    }
}
