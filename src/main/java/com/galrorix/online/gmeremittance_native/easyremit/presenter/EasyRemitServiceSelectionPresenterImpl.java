/*
 * Loads the list of service providers and the wallet balance for the service selection screen and
 * exposes both as LiveData. getRequiredData starts a request through the gateway and returns the
 * list LiveData at once, and the result is delivered later on the main thread. Every outcome other
 * than success with error code 0 shows a failure popup, which exits the view, or logs out on
 * unauthorized access. Subscriptions are collected in a CompositeDisposable that onCleared
 * disposes.
 */
package com.galrorix.online.gmeremittance_native.easyremit.presenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.easyremit.model.ERServiceProviderDTO;
import com.galrorix.online.gmeremittance_native.utils.Constants;
import com.galrorix.online.gmeremittance_native.utils.https.GenericApiObserverResponseV2;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class EasyRemitServiceSelectionPresenterImpl extends BaseViewModel implements EasyRemitServiceSelectionPresenterInterface {

    final MutableLiveData<ArrayList<ERServiceProviderDTO>> serviceProviderLiveDataList;
    final MutableLiveData<String> walletBalanceLiveData;
    final EasyRemitServiceSelectionContract view;
    final EasyRemitGatewayInterface gatewayInterface;

    /**
     * Holds every active API subscription so they can all be disposed together when the view model
     * is cleared.
     */
    private final CompositeDisposable apiSubs;

    public EasyRemitServiceSelectionPresenterImpl(EasyRemitServiceSelectionContract view, EasyRemitGatewayInterface gatewayInterface) {

        this.view = view;
        this.gatewayInterface = gatewayInterface;

        this.serviceProviderLiveDataList = new MutableLiveData<>();
        this.walletBalanceLiveData = new MutableLiveData<>();
        this.apiSubs = new CompositeDisposable();
    }


    @Override
    public void onViewReady() {
    }

    @Override
    public void onViewNotReady() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing here drops pending requests, so their observers no longer reach the view after
        // the view model is gone.
        apiSubs.dispose();
    }


    @Override
    public LiveData<ArrayList<ERServiceProviderDTO>> getRequiredData() {
        // Each call fires a new request, and the same LiveData instance is returned every time, so
        // observers attached earlier also receive the new list.
        fetchServiceProviders();
        return this.serviceProviderLiveDataList;
    }

    @Override
    public LiveData<String> getWalletBalance() {
        String balance = gatewayInterface.getWalletBalance();
        // If the balance is null or empty the LiveData is left unchanged, so observers keep its
        // previous value or receive nothing.
        if (balance != null && balance.length() > 0) {
            // The KOREAN_KRW constant is appended directly with no separator added here, so 10,000
            // becomes 10,000 followed by that constant.
            balance += Constants.KOREAN_KRW;
            walletBalanceLiveData.setValue(balance);
        }
        return walletBalanceLiveData;
    }

    private void fetchServiceProviders() {
        // hideProgress is attached through doFinally, so the progress indicator is cleared after
        // success, error or disposal alike.
        this.apiSubs.add(gatewayInterface.getServiceProviders(
                gatewayInterface.getAuth())
                .doOnSubscribe(d -> view.showProgress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideProgress)
                .subscribeWith(new ServiceProviderListObserver()));
    }

    class ServiceProviderListObserver extends GenericApiObserverResponseV2<ArrayList<ERServiceProviderDTO>> {

        @Override
        protected void onSuccess(GenericResponseDataModel<ArrayList<ERServiceProviderDTO>> genericResponse) {
            // The server signals success with error code 0; any other code shows the server
            // message, and the dialog callback then exits the view.
            if ("0".equalsIgnoreCase(genericResponse.getErrorCode())) {
                serviceProviderLiveDataList.setValue(genericResponse.getData());
            } else {
                view.showPopUpMessage(genericResponse.getMsg(),
                        CustomAlertDialog.AlertType.FAILED,
                        type -> view.exitView());
            }
        }

        @Override
        public void onFailed(String message) {
            view.showPopUpMessage(message,
                    CustomAlertDialog.AlertType.FAILED,
                    type -> view.exitView());
        }

        @Override
        protected void onConnectionNotEstablished(String message) {
            view.showPopUpMessage(message,
                    CustomAlertDialog.AlertType.FAILED,
                    type -> view.exitView());
        }

        /**
         * Unauthorized access logs the user out instead of only leaving the screen.
         */
        @Override
        protected void unauthorizedAccess(String message) {
            view.showPopUpMessage(message,
                    CustomAlertDialog.AlertType.FAILED,
                    type -> view.logout());
        }

        @Override
        protected Type getDataType() {
            // Gives the base observer the full generic type of an ArrayList of
            // ERServiceProviderDTO, because type erasure would otherwise lose the element type
            // during parsing.
            return TypeToken.getParameterized(ArrayList.class, ERServiceProviderDTO.class).getType();
        }
    }
}
