/*
 * Lets the user pick one of twelve keyboard key sounds by tapping a card. onCreate inflates the
 * layout, installs the toolbar as the action bar with an up arrow, creates the KeyboardPreferences
 * instance and registers the activity itself as the click listener on all twelve cards. onClick
 * maps the tapped card's id to a fixed sound file name, passes that name to
 * KeyboardPreferences.setKeySound and shows a white-on-colored toast. The up arrow is routed
 * through onBackPressed, so it leaves the screen the same way the back button does.
 */
package com.zalrinex.newbanglakeyboard.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.zalrinex.newbanglakeyboard.R;
import com.zalrinex.newbanglakeyboard.utils.KeyboardPreferences;

import coloredtoast.ColoredToast;

public class MayaSoundSettingsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Looked up in onCreate and kept only so it can be handed to setSupportActionBar.
     */
    Toolbar mToolbar;
    /**
     * Created in onCreate before any card gets its listener, so it is already set by the time
     * onClick can run.
     */
    KeyboardPreferences mPrefs;
    /**
     * One card per sound. cvSoundN is matched in onClick to the Nth file name; for example
     * cvSound7 maps to "samsung.wav". Adding a sound needs a field, a findViewById, a
     * setOnClickListener call and a new case.
     */
    CardView cvSound1, cvSound2, cvSound3, cvSound4, cvSound5,
            cvSound6, cvSound7, cvSound8, cvSound9, cvSound10,
            cvSound11, cvSound12;
    
    /**
     * Only delegates to the default back handling. onOptionsItemSelected calls it for the up
     * arrow, so both routes leave the screen in the same way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    
    /**
     * The case labels are R.id values, which lint reports as possibly non-constant in a switch;
     * the annotation silences that check.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
    
        // Stores the chosen key sound and confirms it with a colored toast
        switch (v.getId()) {
            // Every case has the same body except for the file name passed to setKeySound, so the
            // confirmation toast looks identical for all twelve sounds. A view id with no matching
            // case does nothing.
            case R.id.cvSound1: {
                mPrefs.setKeySound("blop_mark.wav");
                ColoredToast toast = new ColoredToast(getApplicationContext());
                // Every sound uses the same string resource, so the toast does not name the chosen
                // file.
                toast.text = getString(R.string.txt_sound_dialog_toast);
                toast.textColor = Color.WHITE;
                toast.backgroundColor = getResources().getColor(R.color.toast_color);
                toast.show();
                break;
            }
            case R.id.cvSound2: {
                mPrefs.setKeySound("clicking.mp3");
                ColoredToast toast = new ColoredToast(getApplicationContext());
                toast.text = getString(R.string.txt_sound_dialog_toast);
                toast.textColor = Color.WHITE;
                toast.backgroundColor = getResources().getColor(R.color.toast_color);
                toast.show();
                break;
            }
            case R.id.cvSound3: {
                mPrefs.setKeySound("credulous.mp3");
                ColoredToast toast = new ColoredToast(getApplicationContext());
                toast.text = getString(R.string.txt_sound_dialog_toast);
                toast.textColor = Color.WHITE;
                toast.backgroundColor = getResources().getColor(R.color.toast_color);
                toast.show();
                break;
            }
            case R.id.cvSound4: {
                mPrefs.setKeySound("get_outta_here.mp3");
                ColoredToast toast = new ColoredToast(getApplicationContext());
                toast.text = getString(R.string.txt_sound_dialog_toast);
                toast.textColor = Color.WHITE;
                toast.backgroundColor = getResources().getColor(R.color.toast_color);
                toast.show();
                break;
            }
            case R.id.cvSound5: {
                mPrefs.setKeySound("inquisitiveness.mp3");
                ColoredToast toast = new ColoredToast(getApplicationContext());
                toast.text = getString(R.string.txt_sound_dialog_toast);
                toast.textColor = Color.WHITE;
                toast.backgroundColor = getResources().getColor(R.color.toast_color);
                toast.show();
                break;
            }
            case R.id.cvSound6: {
                mPrefs.setKeySound("iphone_sound.wav");
                ColoredToast toast = new ColoredToast(getApplicationContext());
                toast.text = getString(R.string.txt_sound_dialog_toast);
                toast.textColor = Color.WHITE;
                toast.backgroundColor = getResources().getColor(R.color.toast_color);
                toast.show();
                break;
            }
            case R.id.cvSound7: {
                mPrefs.setKeySound("samsung.wav");
                ColoredToast toast = new ColoredToast(getApplicationContext());
                toast.text = getString(R.string.txt_sound_dialog_toast);
                toast.textColor = Color.WHITE;
                toast.backgroundColor = getResources().getColor(R.color.toast_color);
                toast.show();
                break;
            }
            case R.id.cvSound8: {
                mPrefs.setKeySound("through_teeth.mp3");
                ColoredToast toast = new ColoredToast(getApplicationContext());
                toast.text = getString(R.string.txt_sound_dialog_toast);
                toast.textColor = Color.WHITE;
                toast.backgroundColor = getResources().getColor(R.color.toast_color);
                toast.show();
                break;
            }
            case R.id.cvSound9: {
                mPrefs.setKeySound("tweet.mp3");
                ColoredToast toast = new ColoredToast(getApplicationContext());
                toast.text = getString(R.string.txt_sound_dialog_toast);
                toast.textColor = Color.WHITE;
                toast.backgroundColor = getResources().getColor(R.color.toast_color);
                toast.show();
                break;
            }
            case R.id.cvSound10: {
                mPrefs.setKeySound("worthwhile.mp3");
                ColoredToast toast = new ColoredToast(getApplicationContext());
                toast.text = getString(R.string.txt_sound_dialog_toast);
                toast.textColor = Color.WHITE;
                toast.backgroundColor = getResources().getColor(R.color.toast_color);
                toast.show();
                break;
            }
            case R.id.cvSound11: {
                mPrefs.setKeySound("knob.mp3");
                ColoredToast toast = new ColoredToast(getApplicationContext());
                toast.text = getString(R.string.txt_sound_dialog_toast);
                toast.textColor = Color.WHITE;
                toast.backgroundColor = getResources().getColor(R.color.toast_color);
                toast.show();
                break;
            }
            case R.id.cvSound12: {
                mPrefs.setKeySound("question_raised.mp3");
                ColoredToast toast = new ColoredToast(getApplicationContext());
                toast.text = getString(R.string.txt_sound_dialog_toast);
                toast.textColor = Color.WHITE;
                toast.backgroundColor = getResources().getColor(R.color.toast_color);
                toast.show();
                break;
            }
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maya_activity_sound_settings);
        setTitle("Keys Sounds");
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar() returns the toolbar only after the setSupportActionBar call above,
        // so these two calls must stay after it. Enabling home-as-up makes the toolbar report
        // android.R.id.home to onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        // Must be created before the cards get listeners, because onClick dereferences mPrefs on
        // the first tap.
        mPrefs = new KeyboardPreferences(this);
        // findViewById returns null if the layout has no view with that id, and the matching
        // setOnClickListener call below would then throw.
        cvSound1 = findViewById(R.id.cvSound1);
        cvSound2 = findViewById(R.id.cvSound2);
        cvSound3 = findViewById(R.id.cvSound3);
        cvSound4 = findViewById(R.id.cvSound4);
        cvSound5 = findViewById(R.id.cvSound5);
        cvSound6 = findViewById(R.id.cvSound6);
        cvSound7 = findViewById(R.id.cvSound7);
        cvSound8 = findViewById(R.id.cvSound8);
        cvSound9 = findViewById(R.id.cvSound9);
        cvSound10 = findViewById(R.id.cvSound10);
        cvSound11 = findViewById(R.id.cvSound11);
        cvSound12 = findViewById(R.id.cvSound12);
        
        // The activity itself is the listener for all twelve cards; onClick tells them apart by
        // view id.
        cvSound1.setOnClickListener(this);
        cvSound2.setOnClickListener(this);
        cvSound3.setOnClickListener(this);
        cvSound4.setOnClickListener(this);
        cvSound5.setOnClickListener(this);
        cvSound6.setOnClickListener(this);
        cvSound7.setOnClickListener(this);
        cvSound8.setOnClickListener(this);
        cvSound9.setOnClickListener(this);
        cvSound10.setOnClickListener(this);
        cvSound11.setOnClickListener(this);
        cvSound12.setOnClickListener(this);
    
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id of the up arrow enabled in onCreate. It is handled here, and
        // every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the up-arrow event as consumed.
        return true;
    }
    
    
}
