/*
 * Sends the two terms requests through the shared HttpClient instance and returns the raw response
 * bodies as observables, leaving scheduling and parsing to whoever subscribes.
 */
package com.galrorix.online.gmeremittance_native.termsandcondition.gateway;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.termsandcondition.presenter.TermsAndConditionInteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class TermsAndConditionGateway extends PrivilegedGateway implements TermsAndConditionInteractorInterface.TermsAndConditionGatewayInterface {


    @Override
    public Observable<ResponseBody> getRelatedDataFromServer(String basicAuth, String id) {
        JsonObject object = new JsonObject();
        // The user id goes both into a JSON body under userName and into a separate argument of
        // the same call.
        object.addProperty("userName", id);
        return HttpClient.getInstance().getTermsAndConditionRelatedDData(basicAuth,id,object);
    }

    @Override
    public Observable<ResponseBody> agreeToUserTermsAndConditions(String basicAuth,String userID,String agreed) {
        return  HttpClient.getInstance().agreeToTermsAndCondition(basicAuth,userID,agreed);
    }
}
