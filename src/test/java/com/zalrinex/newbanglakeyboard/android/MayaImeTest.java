/*
 * Drives MayaIme end to end in Robolectric with a real EditText. Setup starts the service, binds
 * its input connection to the EditText and hosts the keyboard view in an activity window. press()
 * replays a touch at a key's centre held for a chosen time, and drawnText() renders the view and
 * joins all the text it drew. The tests cover taps, long presses, key labels, the settings
 * shortcut, the drawn font and redraw on a subtype change. After each test, Typeface.DEFAULT is
 * put back, because drawing replaces that static field and the change would otherwise carry into
 * later tests.
 */
package com.zalrinex.newbanglakeyboard.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalrinex.newbanglakeyboard.utils.KeyboardPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MayaImeTest {
    /**
     * JUnit creates a new instance for each test, so this captures DEFAULT before that test draws
     * anything.
     */
    private final Typeface originalDefault = Typeface.DEFAULT;
    private MayaIme ime;
    private InputMethod inputMethod;
    private EditText editText;
    private MayaLatinKeyboardView view;

    @Before
    public void startTheKeyboardInATextField() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        editText = new EditText(activity);
        ime = Robolectric.setupService(MayaIme.class);
        // The InputMethod interface is the one the system would call. startInput gives the service
        // the EditText's connection, so commitText from onKey lands in editText.
        inputMethod = ime.onCreateInputMethodInterface();
        EditorInfo editorInfo = new EditorInfo();
        inputMethod.startInput(editText.onCreateInputConnection(editorInfo), editorInfo);
        // Robolectric can't attach the input method's own window to a display, so an activity's
        // window holds the view that the service creates.
        view = (MayaLatinKeyboardView) ime.onCreateInputView();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(editText);
        layout.addView(view);
        activity.setContentView(layout);
        // Running the looper lets layout finish and gives the view a non-zero size.
        // Bitmap.createBitmap in drawnText throws on a width or height of 0.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void restoreDefaultTypeface() throws ReflectiveOperationException {
        Field field = Typeface.class.getDeclaredField("DEFAULT");
        field.setAccessible(true);
        field.set(null, originalDefault);
    }

    private Keyboard.Key key(int code) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            // codes[0] is the key's primary code. The first match is returned, and an unknown code
            // fails the test with the code in its message.
            if (key.codes[0] == code) {
                return key;
            }
        }
        throw new AssertionError("no key " + code);
    }

    private void press(int code, long holdMillis) {
        Keyboard.Key key = key(code);
        // Key coordinates start inside the view's padding, so the padding is added. For example, a
        // key at x 0 and width 100 with left padding 8 is touched at x 58.
        float x = key.x + key.width / 2f + view.getPaddingLeft();
        float y = key.y + key.height / 2f + view.getPaddingTop();
        long down = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // idleFor advances the looper clock, so a hold longer than the long-press timeout lets the
        // view's delayed long-press callback run before the release. Reading up afterwards gives
        // the event a matching time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        long up = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        // Runs anything the view posted when the touch was released.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String drawnText() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // The legacy canvas shadow records text draws instead of pixels, and joining them in order
        // gives every drawn label.
        ShadowLegacyCanvas shadow = (ShadowLegacyCanvas) shadowOf(canvas);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            text.append(shadow.getDrawnTextEvent(i).text);
        }
        return text.toString();
    }

    @Test
    public void tappedKeysGoIntoTheTextField() {
        press('h', 10);
        press('i', 10);
        assertEquals("hi", editText.getText().toString());
    }

    @Test
    public void aLongPressTypesOnlyTheKeysSecondaryCharacter() {
        // Holding 100 ms past the timeout makes each press a long press. 'a' must type only '@'
        // and 'n' only '!', with no plain letter committed.
        press('a', ViewConfiguration.getLongPressTimeout() + 100);
        press('n', ViewConfiguration.getLongPressTimeout() + 100);
        assertEquals("@!", editText.getText().toString());
    }

    @Test
    public void eachLetterKeyShowsTheCharacterItsLongPressTypes() {
        // Labels are drawn row by row: ten digits for q to p, then @#$%&-+() for a to l, then
        // *"':;!? for z to m. So 'a' shows '@' and 'n' shows '!', matching the long-press test.
        assertEquals("1234567890@#$%&-+()*\"':;!?", drawnText());
    }

    @Test
    public void aLongPressOnTheCancelKeyOpensTheSettings() {
        // The service, not an activity, starts the settings screen, so the intent is recorded on
        // the application's shadow.
        press(Keyboard.KEYCODE_CANCEL, ViewConfiguration.getLongPressTimeout() + 100);
        assertEquals(MayaImePreferences.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawingTheKeyboardMakesTheStoredFontTheDefaultTypeface() {
        drawnText();
        // The legacy typeface shadow keeps the family name it was created from. It should equal
        // the stored font name, which is Lohit-Bengali.ttf when none is stored.
        ShadowLegacyTypeface typeface = (ShadowLegacyTypeface) shadowOf(Typeface.DEFAULT);
        assertEquals(new KeyboardPreferences(ime).getFontName(), typeface.getFontDescription().getFamilyName());
    }

    @Test
    public void aSubtypeChangeRedrawsTheKeyboard() {
        // Clearing the flag first means only an invalidation caused by the subtype change is
        // counted.
        shadowOf(view).clearWasInvalidated();
        // changeInputMethodSubtype reaches onCurrentInputMethodSubtypeChanged, which hands the
        // subtype to the view's setSubtypeOnSpaceKey.
        inputMethod.changeInputMethodSubtype(new InputMethodSubtype.InputMethodSubtypeBuilder().build());
        assertTrue(shadowOf(view).wasInvalidated());
    }
}
