/*
 * Runs the on-screen keyboard as an Android input method. onCreateInputView builds the view from a
 * layout, gives it the QWERTY key map and makes the service its key listener, so every key event
 * comes back to onKey. onKey turns a key code into an action: the options code opens the
 * preferences screen, cancel hides the keyboard, and any other code is typed as one character. A
 * subtype change is passed on to the view for its space key, but only once the view exists.
 */
package com.zalrinex.newbanglakeyboard.android;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputMethodSubtype;

import com.zalrinex.newbanglakeyboard.R;

/**
 * The input method service that Android binds: shows MayaLatinKeyboardView and commits the
 * characters of its keys.
 */
public class MayaIme extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    MayaLatinKeyboardView mInputView;

    @Override
    public View onCreateInputView() {
        // The cast needs the layout's root to be a MayaLatinKeyboardView; any other root throws
        // ClassCastException here.
        mInputView = (MayaLatinKeyboardView) getLayoutInflater().inflate(R.layout.maya_input, null);
        mInputView.setKeyboard(new Keyboard(this, R.xml.maya_qwerty));
        // Without this registration no key press reaches onKey.
        mInputView.setOnKeyboardActionListener(this);
        return mInputView;
    }

    @Override
    protected void onCurrentInputMethodSubtypeChanged(InputMethodSubtype subtype) {
        // The null check covers a subtype change that arrives before onCreateInputView has built
        // the view.
        if (mInputView != null) {
            mInputView.setSubtypeOnSpaceKey(subtype);
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == MayaLatinKeyboardView.KEYCODE_OPTIONS) {
            // A service has no task of its own, so Android requires FLAG_ACTIVITY_NEW_TASK to
            // start an activity from it.
            startActivity(new Intent(this, MayaImePreferences.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            requestHideSelf(0);
        } else {
            // The code is cast to one UTF-16 char, so code 104 commits "h"; the new cursor
            // position 1 puts the cursor after the text.
            getCurrentInputConnection().commitText(String.valueOf((char) primaryCode), 1);
        }
    }

    /**
     * Press, release, text and swipe events are ignored; only onKey acts on input.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
