/*
 * Defines both sides of the transaction listing presenter: the calls the screen makes into it, and
 * the nested view contract it calls back to show the list, the empty state and the payment-source
 * picker.
 */
package com.galrorix.online.gmeremittance_native.resendV2.presenter.transactionlisting;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.resendV2.model.transactionlisting.PreviousTransactionRelatedData;
import com.galrorix.online.gmeremittance_native.resendV2.model.transactionlisting.TransactionModel;

import java.util.List;

public interface TransactionListingV2PresenterInterface extends BasePresenterInterface {

     void getTransactionHistory(String from, String to);

     void searchForTransaction(String text);

     /**
      * Must come before getResendMoneyRequiredData, which reads the transaction stored here.
      */
     void prepareDataForSelectingPaymentSource(TransactionModel selectedTransaction);

     PreviousTransactionRelatedData getResendMoneyRequiredData(AutoDebitAccount autoDebitAccount);


     interface TransactionListingV2ContractInterface extends BaseContractInterface {
        void showPaymentSourceSelectionView(List<AutoDebitAccount> availablePaymentSource);


        void updateSearchData(List<TransactionModel> showList);

        /**
         * true shows the no-transactions view; false hides it when rows are shown.
         */
        void showNoTransactionView(boolean show);
    }
}
