/*
 * Presenter base with a non-empty string check and a Lokalise key lookup. The three view lifecycle
 * callbacks are empty, so subclasses override only the ones they need.
 */
package com.galrorix.online.gmeremittance_native.base;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.util.lokalise.LokaliseUtilKt;

public class BasePresenter implements BasePresenterInterface {

    protected boolean checkStringNotEmpty(String string){
        // false for null and for ""; a string of only spaces counts as non-empty.
        return (string != null && string.length() > 0);
    }

    public String getStringfromStringId(Context context, String lokaliseKey){
        return LokaliseUtilKt.getLokaliseResources(context, lokaliseKey);
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onViewNotReady() {

    }

    @Override
    public void onViewDestroyed() {

    }
}
