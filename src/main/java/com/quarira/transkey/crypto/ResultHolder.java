package com.quarira.transkey.crypto;

import android.content.Intent;

/**
 * Singleton holding a result code and a result intent so that they can be read at a later time.
 */

public class ResultHolder {

    private static ResultHolder instance = new ResultHolder();

    private int resultCode = 0;
    private Intent resultIntent = null;

    private ResultHolder() {
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultIntent(Intent resultIntent) {
        this.resultIntent = resultIntent;
    }


    public void reset() {
        resultCode = 0;
        resultIntent = null;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getResultIntent() {
        return resultIntent;
    }

    public static ResultHolder getInstance() {
        return instance;
    }

}
