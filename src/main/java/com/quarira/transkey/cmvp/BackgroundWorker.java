package com.quarira.transkey.cmvp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs doWork on a thread of its own; the messages it sends to handler are handled on the UI thread
 * (doHandleMsg), after which the UI is updated (updateGUI).
 */
public abstract class BackgroundWorker implements BackgroundTask {
    protected final Context context;
    protected final Handler handler;

    public BackgroundWorker(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                doHandleMsg(msg);
                updateGUI();
            }
        };
    }

    public abstract void doHandleMsg(Message inputMessage);

    /** Starts the work; hideFlags asks that the window not be marked busy meanwhile (nothing marks it here). */
    public void StartWork(boolean hideFlags) {
        new Thread(this::doWork).start();
    }
}
