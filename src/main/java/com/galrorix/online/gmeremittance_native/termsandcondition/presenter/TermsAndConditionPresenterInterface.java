/*
 * Defines both sides of the terms screen: the view contract the presenter calls back into, and the
 * presenter operations the view triggers. These range from loading the terms and opening one by
 * number to tracking and submitting agreement.
 */
package com.galrorix.online.gmeremittance_native.termsandcondition.presenter;

import androidx.lifecycle.LiveData;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.termsandcondition.view.TermsAndConditionFragment;

public interface TermsAndConditionPresenterInterface extends BasePresenterInterface {

      interface TermsAndConditionViewContract extends BaseContractInterface {
        void lazyLoadViews();
        void showTermsOnWebView(WebRequestModel webRequestModel);

        void onUserAgreedToTermsAndConditionSuccessfully();
    }
    /**
     * Points the callbacks at a recreated view, as the view model outlives the activity.
     */
    void setView(TermsAndConditionViewContract view);
    void getRelatedData();
    /**
     * termNumber is one-based, so the view model maps 1 to the first fetched term.
     */
    void onTermOneClicked(int termNumber);
    void onTermsAndConditionScreenLoaded(TermsAndConditionFragment.TermsAndConditionViewBindings viewBindings);

    /**
     * Holds whether every term binding is currently true, so the view can react whenever that
     * changes.
     */
    LiveData<Boolean> getUserAgreedToTermsAndConditionLiveData();
    void onAllTermsAndConditionAgreed();

}
