package com.quarira.transkey;

import android.view.KeyEvent;
import android.view.View;

/** A hardware back key on the field cancels the keypad input. */
class KeyEventListener implements View.OnKeyListener {
    final TransKeyCtrl owner;

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && owner.isShown()) {
            owner.cancel();
            return true;
        }
        return false;
    }

    KeyEventListener(TransKeyCtrl owner) {
        this.owner = owner;
    }
}
