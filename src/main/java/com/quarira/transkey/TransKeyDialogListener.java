package com.quarira.transkey;

import android.view.View;

/** Told when the keypad dialog has built its views, with the view that holds the keypad. */
public interface TransKeyDialogListener {
    void onDialogCreated(TransKeyDialog dialog, View keypadContainer);
}
