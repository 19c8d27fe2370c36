/*
 * Runnable that, when run, has its TransKeyView replace the last shown character with an asterisk.
 */
package com.quarira.transkey;

class CursorHideTask implements Runnable {
    final TransKeyView owner;

    @Override
    public void run() {
        owner.ReplaceLastCharToAsterisk();
    }

    CursorHideTask(TransKeyView owner) {
        this.owner = owner;
    }
}
