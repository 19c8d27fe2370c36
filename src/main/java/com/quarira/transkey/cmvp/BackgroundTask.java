package com.quarira.transkey.cmvp;

/** Work done away from the UI thread, followed by an update of the UI. */
public interface BackgroundTask {
    void doWork();

    void updateGUI();
}
