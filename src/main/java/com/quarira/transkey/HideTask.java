/*
 * Runnable that calls addMaskImage on its TransKeyPopOver each time it is run.
 */
package com.quarira.transkey;

class HideTask implements Runnable {
    final TransKeyPopOver owner;

    @Override
    public void run() {
        owner.addMaskImage();
    }

    HideTask(TransKeyPopOver owner) {
        this.owner = owner;
    }
}
