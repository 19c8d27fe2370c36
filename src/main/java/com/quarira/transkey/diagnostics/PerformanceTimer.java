/*
 * A lazily created singleton that times stretches of work, logging each lap and, on a sentinel
 * message, the time since start through DebugLog.info. The start method must run first, because
 * lap only advances its base time once lastTime is non-zero.
 */
package com.quarira.transkey.diagnostics;

import com.me.zhanghai.android.patternlock.MessageStrings;
import com.quarira.transkey.crypto.ResourceStrings;

/**
 * Simple timer utility which could be used to measure execution time between calls
 * and the overall time since the timer was started.
 */

public class PerformanceTimer {

    private static PerformanceTimer instance = null;

    private static String logTag = "";

    private long startTime;
    private long currentTime;

    private long lastTime = 0;



    public void start() {
        // Only the first start sets startTime; later calls just reset the lap base, so the total
        // keeps counting from the very first start.
        if(lastTime == 0) {
            DebugLog.info(logTag, ResourceStrings.decode(""));
            startTime = System.currentTimeMillis();
        }

        lastTime = System.currentTimeMillis();
    }


    public static PerformanceTimer getInstance() {
        if(instance == null) {
            instance = new PerformanceTimer();
        }

        return instance;
    }


    private PerformanceTimer() {

    }

    public void lap(String message) {
        currentTime = System.currentTimeMillis();

        // Milliseconds are divided by 1000 into seconds: a lastTime of 1000 and a currentTime of
        // 3500 log 2.5.
        DebugLog.info(logTag, MessageStrings.decode("") + ((double)(currentTime - lastTime) / 1000) + ResourceStrings.decode("") + message);

        // Without a prior start, lastTime stays 0, so each lap is measured from the epoch.
        if(lastTime != 0) {
            lastTime = currentTime;
        }

        // Only this sentinel message also logs the total elapsed seconds since the first start.
        if(message.equals(MessageStrings.decode(""))) {
            DebugLog.info(logTag, ResourceStrings.decode("") + ((double)(currentTime - startTime) / 1000) + MessageStrings.decode(""));
        }
    }
}
