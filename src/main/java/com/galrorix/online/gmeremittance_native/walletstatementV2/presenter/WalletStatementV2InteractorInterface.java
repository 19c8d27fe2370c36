/*
 * Declares the gateway contract that the presenter depends on, so the presenter can be built
 * against any implementation of it.
 */
package com.galrorix.online.gmeremittance_native.walletstatementV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.walletstatementV2.model.WalletStatementV2APIResponse;

import io.reactivex.Observable;

public interface WalletStatementV2InteractorInterface extends BaseInteractorInterface {
    /**
     * The presenter also calls getAuth, getUserID and clearAllUserData on this type; those come
     * through PrivilegedGatewayInterface.
     */
    public interface WalletStatementV2GatewayInterface extends PrivilegedGatewayInterface {
        Observable<WalletStatementV2APIResponse> getWalletStatements(String auth, String userID, String fromDate, String toDate);
    }
}
