/*
 * Builds the recent-history presenter for a ViewModelProvider. It pairs the view handed to this
 * factory with a fresh DomesticRemitRecipientHistoryGateway.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.recenthistory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.gateway.DomesticRemitRecipientHistoryGateway;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.presenter.DomesticRemitRecipientHistoryPresenterImpl;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.presenter.DomesticRemitRecipientHistoryPresenterInterface;

public class DomesticRemitRecentHistoryViewModelFactory implements ViewModelProvider.Factory {

    private final DomesticRemitRecipientHistoryPresenterInterface.DomesticRemitRecipientHistoryContractInterface view;

    public DomesticRemitRecentHistoryViewModelFactory(DomesticRemitRecipientHistoryPresenterInterface.DomesticRemitRecipientHistoryContractInterface view) {
        this.view = view;
    }

    /**
     * modelClass is ignored, so every request gets a DomesticRemitRecipientHistoryPresenterImpl.
     * The cast to T is unchecked, so asking for another class fails only where the caller uses the
     * result.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {


        return (T)
                new DomesticRemitRecipientHistoryPresenterImpl(view,
                        new DomesticRemitRecipientHistoryGateway()
                );


    }
}
