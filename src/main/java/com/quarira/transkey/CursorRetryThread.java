package com.quarira.transkey;

import android.app.Activity;

/** Waits for the input field to be laid out, then shows the cursor again. */
class CursorRetryThread extends Thread {
    final TransKeyCtrl owner;

    @Override
    public void run() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            return;
        }
        ((Activity) owner.context).runOnUiThread(owner::resumeCursor);
    }

    CursorRetryThread(TransKeyCtrl owner) {
        this.owner = owner;
    }
}
