package com.quarira.transkey;

import android.widget.PopupWindow;

/** When the pop-over keypad is dismissed from outside, the input ends as cancelled. */
class DismissListener implements PopupWindow.OnDismissListener {
    final TransKeyPopOver owner;

    @Override
    public void onDismiss() {
        if (!owner.finished) {
            owner.finishTransKey(false);
        }
    }

    DismissListener(TransKeyPopOver owner) {
        this.owner = owner;
    }
}
