/*
 * Defines the two-way contract between the wallet statement screen and its presenter: the requests
 * the screen can make and the updates the presenter sends back to it.
 */
package com.galrorix.online.gmeremittance_native.walletstatementV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.walletstatementV2.model.WalletStatementV2ItemModel;

import java.util.List;

public interface WalletStatementV2PresenterInterface extends BasePresenterInterface {

    public void getWalletStatement(String fromDate, String toDate);

    /**
     * The argument is the filter index, which the activity takes from the spinner position.
     */
    public void updateFilter(int i);

    public interface WalletStatementV2V2ContractInterface extends BaseContractInterface {

        public void updateWalletStatement(List<WalletStatementV2ItemModel> data);

        public void showNoWalletStatmentFound();

        public void updateclosingBalance(String balance);

    }
}
