package com.quarira.transkey;

import android.content.Intent;

/** Told when the keypad input ends: done with the result extras, or cancelled. */
public interface ITransKeyActionListener {
    void cancel(Intent intent);

    void done(Intent intent);
}
