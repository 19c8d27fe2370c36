package com.quarira.transkey.pattern;

import android.app.Activity;

/** The screen on which a pattern is drawn on the keypad's pattern view; its cancel button leaves it. */
public class TransKeyPatternActivity extends Activity {

    void onCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
