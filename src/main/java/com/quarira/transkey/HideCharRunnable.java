/*
 * Runnable that calls addMaskedChar on its TransKeyDialog, so that the call can be posted.
 */
package com.quarira.transkey;

class HideCharRunnable implements Runnable {
    final TransKeyDialog owner;

    @Override
    public void run() {
        owner.addMaskedChar();
    }

    HideCharRunnable(TransKeyDialog owner) {
        this.owner = owner;
    }
}
