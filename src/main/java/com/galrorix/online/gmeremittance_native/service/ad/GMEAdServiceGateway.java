/*
 * Sends the device's stored advertising ID to the server as a JSON body of the form {"ADID":
 * value}, using the basic auth header from the parent gateway. The request runs on the io
 * scheduler and its result comes back on the Android main thread. The observer's success, failure
 * and progress callbacks all have empty bodies, so the caller gets only a Disposable for
 * cancelling the call.
 */
package com.galrorix.online.gmeremittance_native.service.ad;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GMEAdServiceGateway extends PrivilegedGateway {


    public Disposable postADID(final Context context){

        JsonObject jsonObject = new JsonObject();
        // This reads the cached value and does not query Play Services. It is the empty string
        // until GoogleAdService.fetchAndUpdateGoogleId has stored an ID.
        jsonObject.addProperty("ADID", GoogleAdService.getGoogleAdId());

        return HttpClient.getInstance().postAddId(getBasicAuth(context), jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonObserverResponse<MessageResponseDataModel>(context) {
                    // The response leaves no state behind, and success or failure has no visible
                    // effect from here.
                    @Override
                    protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> genericResponseDataModel) {

                    }

                    @Override
                    protected void onFailed(int statusError, String error) {

                    }

                    @Override
                    protected void showProgressBar() {

                    }

                    @Override
                    protected void hideProgressBar() {

                    }
                });
    }
}
