/*
 * Provides one shared manager object that is created lazily on the first getInstance call; the
 * private constructor stops other code from making more.
 */
package com.quarira.transkey.pattern;

import com.quarira.transkey.ITransKeyActionListener;

public class TransKeyPatternManager {

    private ITransKeyActionListener listener;

    private static TransKeyPatternManager instance;

    public static TransKeyPatternManager getInstance() {
        if (instance == null) {
            synchronized (TransKeyPatternManager.class) {
                // Checked again inside the lock so two threads that both passed the outer check
                // cannot each create one.
                if (instance == null) {
                    instance = new TransKeyPatternManager();
                }
            }
        }
        return instance;
    }


    private TransKeyPatternManager() {

    }
}
