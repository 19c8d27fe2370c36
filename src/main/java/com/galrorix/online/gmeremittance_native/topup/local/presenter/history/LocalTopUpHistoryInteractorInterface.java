/*
 * Declares where local top-up history comes from: an interactor type with a nested gateway that,
 * on top of the privileged gateway members, returns one user's history for a date range as a raw
 * response stream.
 */
package com.galrorix.online.gmeremittance_native.topup.local.presenter.history;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface LocalTopUpHistoryInteractorInterface extends BaseInteractorInterface {

    interface LocalTopUpHistoryGatewayInterface extends PrivilegedGatewayInterface {
        /**
         * The presenter passes the gateway's own getAuth and getUserIDNumber results as the first
         * two arguments, followed by the view's dates.
         */
        Observable<ResponseBody> getHistory(String auth,
                                            String userIdNumber,
                                            String fromDt,
                                            String toDt);
    }
}
