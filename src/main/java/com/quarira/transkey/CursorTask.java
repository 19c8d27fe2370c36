/*
 * Runnable that, when run, has its TransKeyCtrl refresh its input views.
 */
package com.quarira.transkey;

class CursorTask implements Runnable {
    final TransKeyCtrl owner;

    @Override
    public void run() {
        owner.refreshInputViews();
    }

    CursorTask(TransKeyCtrl owner) {
        this.owner = owner;
    }
}
