/*
 * Abstract ViewModel that resolves string resource ids through the application's string extractor.
 * Only onViewDestroyed gets a default, so subclasses must implement onViewReady and
 * onViewNotReady.
 */
package com.galrorix.online.gmeremittance_native.base;

import androidx.lifecycle.ViewModel;

import com.galrorix.online.gmeremittance_native.GmeApplication;

public abstract class BaseViewModel extends ViewModel implements BasePresenterInterface{

    public String getStringfromStringId(int resId){
        return GmeApplication.getStringExtractor().getStringFromStringId(resId);
    }

    @Override
    public void onViewDestroyed() {

    }
}
