/*
 * Fulfils the listing gateway by handing each network request to the shared HttpClient instance
 * and returning its unparsed ResponseBody Observable.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.gateway.recipientlistingV3;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientlistingV3.RecipientListingV3InteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class RecipientListingV3Gateway extends PrivilegedGateway implements RecipientListingV3InteractorInterface.RecipientListingV3GatewayInterface {
    @Override
    public List<AutoDebitAccount> getAvailableAutoDebitAccountFromMemory() {
        return null;
    }

    @Override
    public Observable<ResponseBody> getAllRecipientFromNetwork(String auth, String customerId, String fromDate, String toDate) {
        // The date range goes in a JSON body under FromDate and ToDate; with Gson a null date is
        // stored as a JSON null, not left out.
        JsonObject postData = new JsonObject();
        postData.addProperty("FromDate", fromDate);
        postData.addProperty("ToDate", toDate);
        return HttpClient.getInstance().getAllRecipientV3(auth, customerId, postData);
    }

    @Override
    public Observable<ResponseBody> deleteRecipientFromNetwork(String auth, String customerId, String receiverId) {
        // Deletion sends only ids, with no request body built here.
        return HttpClient.getInstance().deleteRecipientV3(auth, customerId, receiverId);
    }
}
