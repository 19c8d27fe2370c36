/*
 * Keypad view whose constructor measures the screen and then builds the key rows for the
 * configured type. The constructor builds once; reArrangeKey and a type change seen at attach
 * build again. Each build clears the old rows and key slots, turns the type's key table into
 * codes, and lays out the character keys. It then adds a bottom row of function keys and
 * re-applies the done key's hidden state. Every key shares this view as its click listener, which
 * forwards the pressed key to the action listener.
 */
package com.quarira.transkey;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.LinearLayout;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A keypad laid out in rows of keys for one keypad type (4 numbers, 5 lower case, 6 upper case, 7 to 10
 * symbols). A character key's code is its index in the type's key table (TransKeyActivity); function keys
 * have negative codes: -8 delete, -6 shift, -5 done, -10 cancel, -4 space, -2 symbols, -3 back to letters.
 * Each key pressed goes to the listener.
 */
public class BaseKeypadView extends LinearLayout implements View.OnClickListener {

    /**
     * The licensed product and support state that the dialog and pop-over keypads check (2 = supported). Nothing here
     * sets them: they stay unsupported, as the licence check refuses.
     */
    public static int productType = 0;
    public static int supportState = 0;

    /**
     * Width in pixels that counts as scale 1.0 in getScaleRate.
     */
    private static final float REFERENCE_WIDTH = 480.0f;

    public int keyPadType;
    public int[] keyArrangement;
    /**
     * Fixed 48 slots, filled in order by addKey; a key beyond the 48th is laid out but never found
     * by getKeyInfoByCode.
     */
    public KeyButton[] keyButtons = new KeyButton[48];
    public LinearLayout keypadLayout;
    public final DisplayInfo layoutInfo = new DisplayInfo();
    /**
     * Another name for layoutInfo, not a second object; changes through either name show in both.
     */
    public final DisplayInfo metrics = layoutInfo;

    protected final KeypadConfig config;
    private IKeypadActionListener listener;
    private KeyButton spaceKey;
    private KeyButton completeKey;
    private boolean completeHidden;
    /**
     * Type of the last build. onAttachedToWindow compares it with keyPadType, so a type set on the
     * public field after construction is built when the view is attached.
     */
    private int builtType = -1;
    private boolean shuffle;

    public BaseKeypadView(Context context, KeypadConfig config, boolean reArrange, StringBuffer layoutBuffer) {
        super(context);
        this.config = config;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.LTGRAY);
        layoutInfo.init(context);
        layoutInfo.measure();
        keypadLayout = new LinearLayout(context);
        keypadLayout.setOrientation(VERTICAL);
        addView(keypadLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Shuffling affects only the number keypad (type 4), whichever flag turns it on.
        shuffle = reArrange || config.randomNumpad;
        // A non-zero currentKeypadType overrides the default keypadType.
        keyPadType = config.currentKeypadType != 0 ? config.currentKeypadType : config.keypadType;
        build(keyPadType);
    }

    public void setKeypadActionListener(IKeypadActionListener listener) {
        this.listener = listener;
    }

    /** Lays the keys out again, the number keys in a new random order. */
    public void reArrangeKey() {
        // The flag stays on, so any later rebuild, for example at attach after a type change,
        // shuffles too.
        shuffle = true;
        build(keyPadType);
    }

    public float getScaleRate() {
        // For example, a 1080 px wide screen gives 1080 / 480 = 2.25.
        return layoutInfo.getScreenWidth() / REFERENCE_WIDTH;
    }

    public KeyButton getSpaceKey() {
        return spaceKey;
    }

    /**
     * Linear scan of the slots; the first key with that code wins, and null means no such key.
     */
    public KeyButton getKeyInfoByCode(int keyCode) {
        for (KeyButton button : keyButtons) {
            if (button != null && button.keyCode == keyCode) {
                return button;
            }
        }
        return null;
    }

    /** Shows a key's image, by drawable name, as its normal look and its pressed look. */
    public void setKeyImage(KeyButton button, String normalName, String pressedName) {
        // getIdentifier gives 0 for an unknown drawable name, and then the key keeps its current
        // look.
        int resId = getResources().getIdentifier(normalName, "drawable", getContext().getPackageName());
        if (resId != 0) {
            Drawable drawable = getResources().getDrawable(resId);
            int pressedId = pressedName == null ? 0
                    : getResources().getIdentifier(pressedName, "drawable", getContext().getPackageName());
            if (pressedId != 0) {
                StateListDrawable states = new StateListDrawable();
                // The pressed state must be added before the empty state set. A StateListDrawable
                // uses the first entry that matches, and the empty set matches every state.
                states.addState(new int[] {android.R.attr.state_pressed}, getResources().getDrawable(pressedId));
                states.addState(new int[0], drawable);
                drawable = states;
            }
            button.setImageDrawable(drawable);
        }
    }

    public void setCompleteBtnHide(boolean hide) {
        // Remembered so that build can re-apply it to the new done key after each rebuild.
        completeHidden = hide;
        if (completeKey != null) {
            completeKey.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (keyPadType != builtType) {
            build(keyPadType);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutInfo.height = h;
        layoutInfo.keypadHeight = h;
        // Integer division over the rows: for example h = 800 with 4 rows gives keyHeight 200.
        // With no rows, the whole height is used.
        layoutInfo.keyHeight = keypadLayout.getChildCount() > 0 ? h / keypadLayout.getChildCount() : h;
    }

    @Override
    public void onClick(View view) {
        if (listener != null && view instanceof KeyButton) {
            listener.onKey((KeyButton) view);
        }
    }

    private void build(int type) {
        builtType = type;
        keypadLayout.removeAllViews();
        keyButtons = new KeyButton[48];
        spaceKey = null;
        completeKey = null;
        // Codes are indexes into this string, and spaces are skipped but still counted. For
        // example, a table "ab c" gives codes 0, 1 and 3.
        String chars = TransKeyActivity.keyChars(type);
        List<Integer> codes = new ArrayList<>();
        for (int i = 0; i < chars.length(); i++) {
            if (chars.charAt(i) != ' ') {
                codes.add(i);
            }
        }
        if (type == 4 && shuffle) {
            Collections.shuffle(codes, new SecureRandom());
        }
        keyArrangement = new int[codes.size()];
        for (int i = 0; i < keyArrangement.length; i++) {
            keyArrangement[i] = codes.get(i);
        }
        // Letter and symbol types wrap every 10 keys (26 keys give rows of 10, 10 and 6); numbers
        // use rows of 3.
        int perRow = type == 4 ? 3 : 10;
        LinearLayout row = null;
        int count = 0;
        for (int code : keyArrangement) {
            // On the number keypad only the first nine codes fill the upper rows. Any codes
            // between the ninth and the last are not placed.
            if (type == 4 && count == 9) {
                break; // the last number goes into the bottom row
            }
            if (count % perRow == 0) {
                row = newRow();
            }
            addKey(row, code, String.valueOf(chars.charAt(code)));
            count++;
        }
        LinearLayout bottom = newRow();
        if (type == 4) {
            addKey(bottom, -8, "\u232b");
            // Requires at least one key code; with an empty arrangement, the index length - 1 is
            // -1 and throws.
            addKey(bottom, keyArrangement[keyArrangement.length - 1],
                    String.valueOf(chars.charAt(keyArrangement[keyArrangement.length - 1])));
            if (config.useNumpadCancelBtn) {
                addKey(bottom, -10, "\u2715");
            }
        } else {
            // Letter types (5 and 6) get shift and a switch to symbols; the symbol types get a
            // switch back to letters instead.
            if (type == 5 || type == 6) {
                addKey(bottom, -6, "\u21e7");
                addKey(bottom, -2, "#+=");
            } else {
                addKey(bottom, -3, "abc");
            }
            spaceKey = addKey(bottom, -4, "\u2423");
            addKey(bottom, -8, "\u232b");
        }
        // The done key is always last in the bottom row and is rebuilt each time, so its
        // visibility is set again just below.
        completeKey = addKey(bottom, -5, "\u21b5");
        setCompleteBtnHide(completeHidden);
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        keypadLayout.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private KeyButton addKey(LinearLayout row, int code, String label) {
        KeyButton button = new KeyButton(getContext(), code);
        button.setLabel(label);
        button.setBackgroundColor(Color.WHITE);
        // Key presses make no click sound.
        button.setSoundEffectsEnabled(false);
        button.setOnClickListener(this);
        // 48 dp in pixels: for example, density 2.0 gives 96 px.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        // Zero width with weight 1 splits the row's width equally among its keys.
        LayoutParams params = new LayoutParams(0, height, 1.0f);
        // These margins are raw pixels, not dp, so they do not grow with density.
        params.setMargins(2, 2, 2, 2);
        row.addView(button, params);
        for (int i = 0; i < keyButtons.length; i++) {
            if (keyButtons[i] == null) {
                keyButtons[i] = button;
                break;
            }
        }
        return button;
    }
}
