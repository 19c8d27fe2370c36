/*
 * Declares the data-access side of the recipient listing screen: the payment-source list the
 * gateway already holds, plus the network calls that fetch and delete recipients. The inherited
 * gateway interface adds the auth and user-id accessors used to build these requests.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientlistingV3;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface RecipientListingV3InteractorInterface extends BaseInteractorInterface {

    interface RecipientListingV3GatewayInterface extends PrivilegedGatewayInterface {
        List<AutoDebitAccount> getAvailableAutoDebitAccountFromMemory();
        /**
         * Both calls return the raw response body, and the presenter's observers parse it. The
         * date range can be empty strings, which the presenter passes for a full reload.
         */
        Observable<ResponseBody> getAllRecipientFromNetwork(String auth, String userIDNumber, String fromDate, String toDate);
        Observable<ResponseBody> deleteRecipientFromNetwork(String auth, String userIDNumber, String receiverId);

    }
}
