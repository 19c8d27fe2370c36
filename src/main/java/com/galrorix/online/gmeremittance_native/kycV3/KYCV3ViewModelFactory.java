/*
 * Builds the KYC V3 view model whenever ViewModelProvider asks for one. Each create call returns a
 * new KYCV3ViewModel with new KYC, file-download and login gateways, whatever class is requested,
 * and casts it to the requested type. The view contract, redirect flag and user credentials are
 * captured once, at construction.
 */
package com.galrorix.online.gmeremittance_native.kycV3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.kycV3.gateway.FileDownloadGateway;
import com.galrorix.online.gmeremittance_native.kycV3.gateway.KYCV3Gateway;
import com.galrorix.online.gmeremittance_native.kycV3.presenter.KYCV3PresenterInterface;
import com.galrorix.online.gmeremittance_native.kycV3.presenter.KYCV3ViewModel;
import com.galrorix.online.gmeremittance_native.loginV2.gateway.LoginV2Gateway;

public class KYCV3ViewModelFactory implements ViewModelProvider.Factory {

    private final KYCV3PresenterInterface.KYCV3ViewContractInterface view;
    private final boolean shouldRedirectToPennyTestScreen;
    private final String userId, userPwd;

    /**
     * The values are stored as given and passed unchanged to every view model that this factory
     * creates.
     */
    public KYCV3ViewModelFactory(KYCV3PresenterInterface.KYCV3ViewContractInterface view, boolean shouldRedirectToPennyTestScreen, String userId, String userPwd) {
        this.view = view;
        this.shouldRedirectToPennyTestScreen = shouldRedirectToPennyTestScreen;
        this.userId = userId;
        this.userPwd = userPwd;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        return (T) new KYCV3ViewModel(view, new KYCV3Gateway(), new FileDownloadGateway(), new LoginV2Gateway(),
                shouldRedirectToPennyTestScreen, userId, userPwd);
    }
}
