/*
 * Extends the platform KeyboardView so that letter and digit keys show a small secondary character
 * and send that character on long press. onDraw lets the base class draw the keys, reapplies the
 * font stored in KeyboardPreferences through FontUtils, and then, on API levels above O, paints
 * the hint over each matching key. onLongPress maps the same keys to the same characters and hands
 * them to the attached OnKeyboardActionListener. Both methods spell out the letter-to-character
 * table as long if/else chains, so a change to one chain has to be mirrored in the other.
 * setSubtypeOnSpaceKey only forces a full redraw, which runs onDraw again.
 */
package com.zalrinex.newbanglakeyboard.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodSubtype;

import com.zalrinex.newbanglakeyboard.utils.FontUtils;
import com.zalrinex.newbanglakeyboard.utils.KeyboardPreferences;

public class MayaLatinKeyboardView extends KeyboardView {
    
    /**
     * Custom negative codes, kept outside the range of character codes, that the listener can
     * receive in place of a character. onLongPress sends -100 when the cancel key is long-pressed.
     */
    static final int KEYCODE_OPTIONS = -100;
    static final int KEYCODE_LANGUAGE_SWITCH = -101;
    /**
     * Allocated once and reconfigured at the start of each hint pass, so onDraw creates no Paint
     * per frame.
     */
    Paint paint = new Paint();

    /**
     * Kept so that changeFonts can build a KeyboardPreferences instance on each draw.
     */
    Context mContext;
    
    public MayaLatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }
    
    public MayaLatinKeyboardView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Reads the stored font name and passes it to FontUtils.setDefaultFont together with the
     * literal "DEFAULT". Because onDraw calls this method, the preference is re-read on every
     * redraw.
     */
    public void changeFonts(){
        // Any exception is swallowed, so a missing preference or a font that cannot be loaded
        // leaves drawing unaffected.
        try{
            KeyboardPreferences keyboardPreferences = new KeyboardPreferences(mContext);
            String fontName  = keyboardPreferences.getFontName();
            FontUtils.setDefaultFont(mContext, "DEFAULT", fontName);
        }catch (Exception e){

        }
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        // The base class draws the keys first, so the hint text painted below lands on top of
        // them.
        super.onDraw(canvas);

        changeFonts();

        // Draws the long-press hint character on top of each key
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {

            // Center alignment makes the x passed to drawText the middle of the text. The size of
            // 28 is in pixels, so the hint does not scale with screen density.
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(28f);
            paint.setColor(Color.WHITE);

            // The chain below is checked key by key, and the first branch that matches wins, so
            // each key gets at most one hint.
            for (Keyboard.Key key : getKeyboard().getKeys()) {
                // Keys without a text label, such as icon keys, are skipped and get no hint.
                if (key.label != null) {
                    if (key.label.toString().equals("q") ||
                            key.label.toString().equals("Q") ||
                            key.label.toString().equals("1")) {
                        // The hint is centered horizontally, and its baseline sits 35 pixels below
                        // the key's top edge. For example, a key at x = 100 with width 90 gets its
                        // hint at x = 100 + 90 / 2 = 145, using integer division.
                        canvas.drawText(String.valueOf(1), key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("w") ||
                            key.label.toString().equals("W") ||
                            key.label.toString().equals("2")) {
                        canvas.drawText(String.valueOf(2), key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("w") ||
                            key.label.toString().equals("W") ||
                            key.label.toString().equals("2")) {
                        canvas.drawText(String.valueOf(2), key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("e") ||
                            key.label.toString().equals("E") ||
                            key.label.toString().equals("3")) {
                        canvas.drawText(String.valueOf(3), key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("r") ||
                            key.label.toString().equals("R") ||
                            key.label.toString().equals("4")) {
                        canvas.drawText(String.valueOf(4), key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("t") ||
                            key.label.toString().equals("T") ||
                            key.label.toString().equals("5")) {
                        canvas.drawText(String.valueOf(5), key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("y") ||
                            key.label.toString().equals("Y") ||
                            key.label.toString().equals("6")) {
                        canvas.drawText(String.valueOf(6), key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("u") ||
                            key.label.toString().equals("U") ||
                            key.label.toString().equals("7")) {
                        canvas.drawText(String.valueOf(7), key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("i") ||
                            key.label.toString().equals("I") ||
                            key.label.toString().equals("8")) {
                        canvas.drawText(String.valueOf(8), key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("o") ||
                            key.label.toString().equals("O") ||
                            key.label.toString().equals("9")) {
                        canvas.drawText(String.valueOf(9), key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("p") ||
                            key.label.toString().equals("P") ||
                            key.label.toString().equals("0")) {
                        canvas.drawText(String.valueOf(0), key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("a") ||
                            key.label.toString().equals("A")) {
                        canvas.drawText("@", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.codes[0] == 's' || key.codes[0] == 'S') {
                        canvas.drawText("#", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("d") ||
                            key.label.toString().equals("D")) {
                        canvas.drawText("$", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("f") ||
                            key.label.toString().equals("F")) {
                        canvas.drawText("%", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("g") ||
                            key.label.toString().equals("G")) {
                        canvas.drawText("&", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("h") ||
                            key.label.toString().equals("H")) {
                        canvas.drawText("-", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("j") ||
                            key.label.toString().equals("J")) {
                        canvas.drawText("+", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("k") ||
                            key.label.toString().equals("K")) {
                        canvas.drawText("(", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("l") ||
                            key.label.toString().equals("L")) {
                        canvas.drawText(")", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("z") ||
                            key.label.toString().equals("Z")) {
                        canvas.drawText("*", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("x") ||
                            key.label.toString().equals("X")) {
                        canvas.drawText("\"", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("c") ||
                            key.label.toString().equals("C")) {
                        canvas.drawText("'", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("v") ||
                            key.label.toString().equals("V")) {
                        canvas.drawText(":", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("b") ||
                            key.label.toString().equals("B")) {
                        canvas.drawText(";", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("n") ||
                            key.label.toString().equals("N")) {
                        canvas.drawText("!", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("m") ||
                            key.label.toString().equals("M")) {
                        canvas.drawText("?", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("\u0435")) {
                        canvas.drawText("\u0451", key.x + (key.width / 2), key.y + 35, paint);
                    } else if (key.label.toString().equals("\u0415")) {
                        canvas.drawText("\u0401", key.x + (key.width / 2), key.y + 35, paint);
                    }
                }
            }
        }
        
    }
    
    /**
     * On API levels above O, this compares the key's primary code against the same table that
     * onDraw uses and sends the mapped character through the listener with a null code array.
     * Returning true consumes the long press, so the base class shows no popup for these keys.
     */
    @Override
    public boolean onLongPress(Keyboard.Key popupKey) {
        // Long-press sends the key's secondary character
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            // A long press on the cancel key sends KEYCODE_OPTIONS (-100) instead of a character.
            if (popupKey.codes[0] == Keyboard.KEYCODE_CANCEL) {
                getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
                return true;
            } else if (popupKey.codes[0] == '0') {
                getOnKeyboardActionListener().onKey('0', null);
                return true;
            } else if (popupKey.codes[0] == 'q' ||
                    popupKey.codes[0] == 'Q' ||
                    popupKey.codes[0] == '1') {
                // Letters are matched in both cases, and the digit keys map to themselves. For
                // example, a long press on 'q', 'Q' or '1' sends '1', the same character onDraw
                // paints on those keys.
                getOnKeyboardActionListener().onKey('1', null);
                return true;
            } else if (popupKey.codes[0] == 'w' ||
                    popupKey.codes[0] == 'W' ||
                    popupKey.codes[0] == '2') {
                getOnKeyboardActionListener().onKey('2', null);
                return true;
            } else if (popupKey.codes[0] == 'e' ||
                    popupKey.codes[0] == 'E' ||
                    popupKey.codes[0] == '3') {
                getOnKeyboardActionListener().onKey('3', null);
                return true;
            } else if (popupKey.codes[0] == 'r' ||
                    popupKey.codes[0] == 'R' ||
                    popupKey.codes[0] == '4') {
                getOnKeyboardActionListener().onKey('4', null);
                return true;
            } else if (popupKey.codes[0] == 't' ||
                    popupKey.codes[0] == 'T' ||
                    popupKey.codes[0] == '5') {
                getOnKeyboardActionListener().onKey('5', null);
                return true;
            } else if (popupKey.codes[0] == 'y' ||
                    popupKey.codes[0] == 'Y' ||
                    popupKey.codes[0] == '6') {
                getOnKeyboardActionListener().onKey('6', null);
                return true;
            } else if (popupKey.codes[0] == 'u' ||
                    popupKey.codes[0] == 'U' ||
                    popupKey.codes[0] == '7') {
                getOnKeyboardActionListener().onKey('7', null);
                return true;
            } else if (popupKey.codes[0] == 'i' ||
                    popupKey.codes[0] == 'I' ||
                    popupKey.codes[0] == '8') {
                getOnKeyboardActionListener().onKey('8', null);
                return true;
            } else if (popupKey.codes[0] == 'o' ||
                    popupKey.codes[0] == 'O' ||
                    popupKey.codes[0] == '9') {
                getOnKeyboardActionListener().onKey('9', null);
                return true;
            } else if (popupKey.codes[0] == 'p' ||
                    popupKey.codes[0] == 'P' ||
                    popupKey.codes[0] == '0') {
                getOnKeyboardActionListener().onKey('0', null);
                return true;
            } else if (popupKey.codes[0] == 'a' ||
                    popupKey.codes[0] == 'A') {
                // The mapping here is by primary code, while onDraw matches by label, so the drawn
                // hint and the sent character agree only when a key's label is the same letter as
                // its first code.
                getOnKeyboardActionListener().onKey('@', null);
                return true;
            } else if (popupKey.codes[0] == 's' ||
                    popupKey.codes[0] == 'S') {
                getOnKeyboardActionListener().onKey('#', null);
                return true;
            } else if (popupKey.codes[0] == 'd' ||
                    popupKey.codes[0] == 'D') {
                getOnKeyboardActionListener().onKey('$', null);
                return true;
            } else if (popupKey.codes[0] == 'f' ||
                    popupKey.codes[0] == 'F') {
                getOnKeyboardActionListener().onKey('%', null);
                return true;
            } else if (popupKey.codes[0] == 'g' ||
                    popupKey.codes[0] == 'G') {
                getOnKeyboardActionListener().onKey('&', null);
                return true;
            } else if (popupKey.codes[0] == 'h' ||
                    popupKey.codes[0] == 'H') {
                getOnKeyboardActionListener().onKey('-', null);
                return true;
            } else if (popupKey.codes[0] == 'j' ||
                    popupKey.codes[0] == 'J') {
                getOnKeyboardActionListener().onKey('+', null);
                return true;
            } else if (popupKey.codes[0] == 'k' ||
                    popupKey.codes[0] == 'K') {
                getOnKeyboardActionListener().onKey('(', null);
                return true;
            } else if (popupKey.codes[0] == 'l' ||
                    popupKey.codes[0] == 'L') {
                getOnKeyboardActionListener().onKey(')', null);
                return true;
            } else if (popupKey.codes[0] == 'z' ||
                    popupKey.codes[0] == 'Z') {
                getOnKeyboardActionListener().onKey('*', null);
                return true;
            } else if (popupKey.codes[0] == 'x' ||
                    popupKey.codes[0] == 'X') {
                getOnKeyboardActionListener().onKey('"', null);
                return true;
            } else if (popupKey.codes[0] == 'c' ||
                    popupKey.codes[0] == 'C') {
                getOnKeyboardActionListener().onKey('\'', null);
                return true;
            } else if (popupKey.codes[0] == 'v' ||
                    popupKey.codes[0] == 'V') {
                getOnKeyboardActionListener().onKey(':', null);
                return true;
            } else if (popupKey.codes[0] == 'b' ||
                    popupKey.codes[0] == 'B') {
                getOnKeyboardActionListener().onKey(';', null);
                return true;
            } else if (popupKey.codes[0] == 'n' ||
                    popupKey.codes[0] == 'N') {
                getOnKeyboardActionListener().onKey('!', null);
                return true;
            } else if (popupKey.codes[0] == 'm' ||
                    popupKey.codes[0] == 'M') {
                getOnKeyboardActionListener().onKey('?', null);
                return true;
            } else if (popupKey.codes[0] == '\u0435') {
                getOnKeyboardActionListener().onKey('\u0451', null);
                return true;
            } else if (popupKey.codes[0] == '\u0415') {
                getOnKeyboardActionListener().onKey('\u0401', null);
                return true;
            }
        }
        
        // Reached on API levels up to O and for unmapped keys.
        return super.onLongPress(popupKey);
    }
    
    /**
     * The subtype argument is not read. invalidateAllKeys marks the whole keyboard for redraw, so
     * onDraw runs again and repaints the keys and their hints.
     */
    public void setSubtypeOnSpaceKey(InputMethodSubtype subtype) {
        invalidateAllKeys();
    }

}
