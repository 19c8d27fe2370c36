/*
 * Sends penny test requests and submissions through HttpClient and keeps penny test state in the
 * application's SharedPreferences. The bank account id is held both in a field and in preferences.
 * getBankAccountNumber prefers the field, so an id cached in this instance wins over the inherited
 * lookup.
 */
package com.galrorix.online.gmeremittance_native.kycV2.gateway;

import android.content.SharedPreferences;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.kycV2.presenter.pennytest.PennyTestInteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class PennyTestGateway extends PrivilegedGateway implements PennyTestInteractorInterface.PennyGatewayInterface {

    /**
     * Null until cacheAccountId runs, and lives only as long as this gateway instance.
     */
    String accountId = null;

    @Override
    public Observable<ResponseBody> requestForPennyTest(String accessToken, String userId, String reReqFlag) {
        return HttpClient.getInstance().requestForPennyTest(accessToken, userId, reReqFlag);
    }

    @Override
    public Observable<ResponseBody> postDataForPennyTest(String accessToken, String accountNo, String certificateNumber, String userId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("CertNumber", certificateNumber);
        jsonObject.addProperty("AccountNo", accountNo);
        jsonObject.addProperty("CustomerId", userId);

        return HttpClient.getInstance().submitPennyTest(accessToken, jsonObject);
    }

    @Override
    public void cacheAccountId(String accountId) {
        // The field is set first, so getBankAccountNumber returns the new id even before apply()
        // finishes writing USER_PRIMARY_BANK_ACC_NO_V2.
        this.accountId = accountId;
        SharedPreferences.Editor editor = GmeApplication.getStorage().edit();
        editor.putString("USER_PRIMARY_BANK_ACC_NO_V2", accountId);
        editor.apply();
    }

    @Override
    public String getLasKnownPennyTestResultMessage() {
        // Returns null when no message has been stored.
        return GmeApplication.getStorage().getString(PrefKeys.USER_LAST_INITIATED_PENNY_TEST_MESSAGE, null);
    }

    @Override
    public void updateLasKnownPennyTestResultMessage(String msg) {
        SharedPreferences.Editor editor = GmeApplication.getStorage().edit();
        editor.putString(PrefKeys.USER_LAST_INITIATED_PENNY_TEST_MESSAGE, msg);
        editor.apply();
    }

    @Override
    public void updatePennyTestStatus(String msg) {
        SharedPreferences.Editor editor = GmeApplication.getStorage().edit();
        editor.putString("USER_PENNY_TEST_V2", msg);
        editor.apply();
    }

    @Override
    public String getBankAccountNumber() {

        // An empty string counts as absent, so with accountId "" the inherited
        // getBankAccountNumber answers instead.
        if(accountId != null && accountId.length() > 0)
            return accountId;
        else
            return super.getBankAccountNumber();
    }
}
