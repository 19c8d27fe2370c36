/*
 * Acts as the presenter for the terms screen and is kept as a ViewModel across view recreation. It
 * fetches the terms from the gateway on the io scheduler and delivers the results on the main
 * thread to inner observers, which either keep the list for later clicks or report errors to the
 * view. A clicked term number becomes a web view request for that term's PDF, seven boolean view
 * streams are folded into one agreement flag exposed as LiveData, and confirming agreement posts
 * "Y" to the server. The inner observers read the view field only when results arrive, so setView
 * also redirects callbacks that are already under way.
 */
package com.galrorix.online.gmeremittance_native.termsandcondition.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.termsandcondition.model.TermsDTO;
import com.galrorix.online.gmeremittance_native.termsandcondition.view.TermsAndConditionFragment;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class TermsAndConditionViewModel extends BaseViewModel implements TermsAndConditionPresenterInterface {
    /**
     * Prefix of an embedded document viewer. The term's PDF path is appended directly to it to
     * form the URL that gets shown.
     */
    private static final String GOOGLE_PDF_VIEWIER_URL = "https://docs.google.com/gview?embedded=true&url=";
    /**
     * View stream subscriptions and network subscriptions are kept in separate containers, so
     * either group can be disposed on its own.
     */
    private final CompositeDisposable viewObserversList;
    private final CompositeDisposable gatewayObserversList;
    private TermsAndConditionViewContract view;
    private final TermsAndConditionInteractorInterface.TermsAndConditionGatewayInterface gateway;
    /**
     * Null until the first successful fetch, so a term click before then shows the "not found"
     * toast.
     */
    private List<TermsDTO> termsList;
    private final MutableLiveData<Boolean> termAgreedLiveData;
    public TermsAndConditionViewModel(TermsAndConditionInteractorInterface.TermsAndConditionGatewayInterface gateway, TermsAndConditionViewContract view) {
        this.gateway = gateway;
        this.view = view;
        gatewayObserversList = new CompositeDisposable();
        viewObserversList = new CompositeDisposable();
        termAgreedLiveData = new MutableLiveData<>();
    }

    @Override
    public void setView(TermsAndConditionViewContract view) {
        this.view = view;
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onViewNotReady() {

    }

    @Override
    public void getRelatedData() {
        // The observer takes the context now, but its callbacks go to whatever view is set when
        // the response arrives.
        gatewayObserversList.add(gateway.getRelatedDataFromServer(gateway.getBasicAuth(view.getContext()),gateway.getUserID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new TermsAndConditionDataObserver(view.getContext())));
    }

    @Override
    public void onTermOneClicked(int termNumber) {
        // One-based numbering: with seven terms, 3 reads index 2, while 8 exceeds the size and
        // shows a toast.
        if(termsList !=null && termsList.size()>0 && termNumber <= termsList.size())
        {
            TermsDTO dto = termsList.get(termNumber-1);
            if(dto!=null)
            {
                WebRequestModel model = new WebRequestModel(dto.getPdfName(),GOOGLE_PDF_VIEWIER_URL+dto.getPdfPath(),null);
                view.showTermsOnWebView(model);
            }
            else
            {
                view.showToastMessage("Could not find corresponding terms");
            }
        }
        else
        {
            view.showToastMessage("Could not find corresponding terms");
        }
    }

    @Override
    public void onTermsAndConditionScreenLoaded(TermsAndConditionFragment.TermsAndConditionViewBindings viewBindings) {
        // combineLatest emits nothing until each of the seven streams has produced a value. After
        // that, any change yields the AND of the latest values, so six true and one false gives
        // false.
        viewObserversList.add(
                Observable.combineLatest(
                        viewBindings.getTerm1ViewBinding(),
                        viewBindings.getTerm2ViewBinding(),
                        viewBindings.getTerm3ViewBinding(),
                        viewBindings.getTerm4ViewBinding(),
                        viewBindings.getTerm5ViewBinding(),
                        viewBindings.getTerm6ViewBinding(),
                        viewBindings.getTerm7ViewBinding(),
                        (aBoolean, aBoolean2, aBoolean3, aBoolean4, aBoolean5, aBoolean6, aBoolean7) -> {
                            return aBoolean && aBoolean2 && aBoolean3 && aBoolean4 && aBoolean5 && aBoolean6 && aBoolean7;
                        }
                ).subscribe(aBoolean -> {
                    // LiveData.setValue must run on the main thread and no scheduler is applied
                    // here, so the bindings are expected to emit there.
                    onUserAggreedtoTerms(aBoolean);
                })
        );
    }

    @Override
    public LiveData<Boolean> getUserAgreedToTermsAndConditionLiveData() {
        return termAgreedLiveData;
    }

    @Override
    public void onAllTermsAndConditionAgreed() {
        // Sends "Y" as the agreed flag, and the result observer then picks between the success
        // callback and a failure popup.
        gatewayObserversList.add(gateway.agreeToUserTermsAndConditions(gateway.getBasicAuth(view.getContext()),
                gateway.getUserID(),"Y")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new TermsAndConditionResultObserver(view.getContext())));
    }

    private void onUserAggreedtoTerms(Boolean aBoolean) {
        termAgreedLiveData.setValue(aBoolean);
    }

    public class TermsAndConditionResultObserver extends CommonObserverResponse<MessageResponseDataModel>
    {

        public TermsAndConditionResultObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> data) {
            // An error code of "0" means success. Any other code shows the server message in a
            // popup with no button action, which leaves the user on the screen.
            if(data.getErrorCode().equalsIgnoreCase("0")){
                view.onUserAgreedToTermsAndConditionSuccessfully();
            }
            else
            {
                view.showPopUpMessage(data.getMsg(), CustomAlertDialog.AlertType.FAILED,null);
            }
        }

        @Override
        protected void onFailed(int responseCode, String responseMessages) {
            view.showNetworkErrorDlg(responseCode,responseMessages);
        }

        @Override
        protected void showProgressBar() {
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }
    }
    /**
     * Handles the terms list response. On success it reveals the views and stores the list,
     * otherwise it shows the server message and closes the view once the popup button is pressed.
     */
    public class TermsAndConditionDataObserver extends CommonObserverResponse<List<TermsDTO>>
    {

        public TermsAndConditionDataObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            // Supplies the full List<TermsDTO> type, so the payload is parsed into a list of
            // terms.
            return TypeToken.getParameterized(List.class,TermsDTO.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<List<TermsDTO>> data) {
            if(data.getErrorCode().equalsIgnoreCase("0")){
                // lazyLoadViews runs before the list is stored, and both happen within this one
                // main-thread call.
                view.lazyLoadViews();
                termsList = data.getData();
            }
            else
            {
                view.showPopUpMessage(data.getMsg(), CustomAlertDialog.AlertType.FAILED, selectedButton -> view.exitView());
            }
        }

        @Override
        protected void onFailed(int responseCode, String responseMessages) {
            // Transport and HTTP failures go to the network error dialog with their code and
            // message, separate from the server error path above.
            view.showNetworkErrorDlg(responseCode,responseMessages);
        }

        @Override
        protected void showProgressBar() {
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }
    }
}
