/*
 * Loads domestic, international outbound and international inbound transaction histories through
 * the gateway on the IO scheduler, and publishes each list through its own BehaviorSubject for the
 * view to subscribe to. Each fetch helper turns a response into its item list, or turns a non-zero
 * error code into a stream error. The public request methods either run one fetch or zip several
 * into an AllTransactionDTO. The result is handed on the main thread to an inner observer, which
 * pushes the lists into the subjects or reports the failure through the view. Every subscription
 * is added to one CompositeDisposable.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.presenter;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.DomesticTransactionHistoryItemModel;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalInboundTransactionHistoryItemModel;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalOutboundTransactionHistoryItemModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public class TransactionHistoryV2Presenter  extends BasePresenter
        implements TransactionHistoryV2PresenterInterface,TransactionHistoryV2InteractorInterface{

    /**
     * Supplies the Context for each observer and receives progress, dialog and logout calls from
     * the inner observers.
     */
    private final TransactionHistoryV2ContractInterface view;
    private final TransactionHistoryV2GatewayInterface gateway;

    /**
     * These subjects are the only way fetched lists reach the view. A BehaviorSubject keeps its
     * latest list and replays it to each new subscriber, so a subscriber that arrives after a
     * fetch still receives the data.
     */
    private final BehaviorSubject<List<InternationalOutboundTransactionHistoryItemModel>> internationalOutboundTransactionHistorySubject ;
    private final BehaviorSubject<List<InternationalInboundTransactionHistoryItemModel>> internationalInboundTransactionHistorySubject ;
    private final BehaviorSubject<List<DomesticTransactionHistoryItemModel>> domesticTransactionHistorySubject ;

    /**
     * Holds the international, domestic and combined requests so they can be disposed together.
     */
    private final CompositeDisposable compositeDisposable;


    /**
     * The subjects start with no value, so a subscriber gets nothing until the first successful
     * fetch for that list.
     */
    public TransactionHistoryV2Presenter(TransactionHistoryV2ContractInterface view, TransactionHistoryV2GatewayInterface gateway) {
        this.view = view;
        this.gateway = gateway;
        this.internationalOutboundTransactionHistorySubject = BehaviorSubject.create();
        this.internationalInboundTransactionHistorySubject = BehaviorSubject.create();
        this.domesticTransactionHistorySubject = BehaviorSubject.create();
        compositeDisposable= new CompositeDisposable();
    }

    @Override
    public void getInternationalTransactionHistory(String fromDateParam, String toDateParam) {

        String fromDate = fromDateParam;
        String toDate = toDateParam;

        // A null date becomes an empty string, the same value getAllTransactionRelatedData sends.
        // This happens before either request is built, so both international requests get
        // identical dates.
        if (fromDate == null){
            fromDate ="";
        }
        if (toDate == null){
            toDate ="";
        }


        // Zip waits for one list from each source and passes them, outbound first, to the
        // two-argument AllTransactionDTO constructor, which leaves the domestic slot null. If
        // either request fails, the zipped stream fails and neither subject receives a list.
        // Results are observed on the main thread because the observer touches the view.
        compositeDisposable.add(Observable.zip(
                fetchInternationalOutboundTransactionHistory(fromDate,toDate).subscribeOn(Schedulers.io()),
                fetchInternationalInboundTransactionHistory(fromDate,toDate).subscribeOn(Schedulers.io()),
                AllTransactionDTO::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new InternationalTransactionHistoryObserver(view.getContext())));
    }

    @Override
    public void getDomesticTransactionHistory(String fromDateParam, String toDateParam) {

        // Dates are passed through unchanged here; the null-to-empty conversion happens inside
        // fetchDomesticTransactionHistory.
        compositeDisposable.add(fetchDomesticTransactionHistory(fromDateParam,toDateParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DomesticTransactionHistoryObserver(view.getContext())));

    }

    private Observable<List<InternationalOutboundTransactionHistoryItemModel>> fetchInternationalOutboundTransactionHistory(String fromDate, String toDate){
        // Auth and user ID are read from the gateway each time a request is built, not cached by
        // the presenter.
        return gateway.getInternationalOutboundTransactionHistory(gateway.getAuth(),gateway.getUserID(),fromDate,toDate)
                .flatMap(transactionHistoryAPIResponse -> {
                    // Error code "0" means success. For example, code "0" with two items emits
                    // that two-item list. Any other code emits a Throwable whose message is the
                    // server's msg, and the flow goes down the error path instead of producing a
                    // list.
                    if(transactionHistoryAPIResponse.getErrorCode().equalsIgnoreCase("0")) {
                        return Observable.just(transactionHistoryAPIResponse.getTransactionHistoryItemModels());
                    }
                    else{
                        return Observable.error(new Throwable(transactionHistoryAPIResponse.getMsg()));
                    }
                });
    }

    private Observable<List<InternationalInboundTransactionHistoryItemModel>> fetchInternationalInboundTransactionHistory(String fromDate, String toDate){
        // Inbound history is keyed by getUserIDNumber(), unlike the other two requests, which use
        // getUserID().
        return gateway.getInternationalInboundTransactionHistory(gateway.getAuth(),gateway.getUserIDNumber(),fromDate,toDate)
                .flatMap(transactionHistoryAPIResponse -> {
                    if(transactionHistoryAPIResponse.getErrorCode().equalsIgnoreCase("0")) {
                        return Observable.just(transactionHistoryAPIResponse.getTransactionHistoryItemModels());
                    }
                    else{
                        return Observable.error(new Throwable(transactionHistoryAPIResponse.getMsg()));
                    }
                });
    }

    private Observable<List<DomesticTransactionHistoryItemModel>> fetchDomesticTransactionHistory(String startDateParam,String endDateParam){

        String startDate = startDateParam;
        String endDate  = endDateParam;

        // Same null handling as in getInternationalTransactionHistory, so callers may pass null
        // for either date.
        if (startDate == null){
            startDate = "";
        }
        if (endDate == null){
            endDate = "";
        }

        return gateway.getDomesticTransactionHistory(gateway.getAuth(),gateway.getUserID(),startDate,endDate).
                subscribeOn(Schedulers.io())
                .flatMap(transactionHistoryAPIResponse -> {

                    if(transactionHistoryAPIResponse.getErrorCode().equalsIgnoreCase("0")) {
                       return Observable.just(transactionHistoryAPIResponse.getTransactionHistoryItemModels());
                    }
                    else{
                        return Observable.error(new Throwable(transactionHistoryAPIResponse.getMsg()));
                    }
        });
    }


    @Override
    public void getAllTransactionRelatedData() {

        // The three sources are listed domestic, outbound, inbound to match the parameter order of
        // the three-argument AllTransactionDTO constructor. Reordering them would fail to compile
        // against that constructor. Empty strings are sent for both dates on every request.
        compositeDisposable.add(Observable.zip(
                fetchDomesticTransactionHistory("","").subscribeOn(Schedulers.io()),
                fetchInternationalOutboundTransactionHistory("","").subscribeOn(Schedulers.io()),
                fetchInternationalInboundTransactionHistory("","").subscribeOn(Schedulers.io()),
                AllTransactionDTO::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AllTransactionHistoryObserver(view.getContext())));

    }

    @Override
    public Observable<List<InternationalOutboundTransactionHistoryItemModel>> subscribeToInternationalOutboundTransactionHistoryFetchinEvent() {
        // Returns the subject itself typed as an Observable, so a subscriber immediately receives
        // the latest list if one has already been emitted.
        return internationalOutboundTransactionHistorySubject;
    }

    @Override
    public Observable<List<InternationalInboundTransactionHistoryItemModel>> subscribeToInternationalInboundTransactionHistoryFetchinEvent() {
        return internationalInboundTransactionHistorySubject;
    }

    @Override
    public Observable<List<DomesticTransactionHistoryItemModel>> subscribeToDomesticTransactionHistoryFetchinEvent() {
        return domesticTransactionHistorySubject;
    }

    /**
     * Handles the zipped result of all three requests. This is the only observer that pushes into
     * all three subjects.
     */
    public class AllTransactionHistoryObserver extends CommonObserverDirectResponse<AllTransactionDTO>{

        public AllTransactionHistoryObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(AllTransactionDTO data) {
            // The domestic list is present here because this DTO always comes from the
            // three-argument constructor.
            internationalOutboundTransactionHistorySubject.onNext(data.internationalOutboundTransactionHistoryItemModels);
            internationalInboundTransactionHistorySubject.onNext(data.internationalInboundTransactionHistoryItemModels);
            domesticTransactionHistorySubject.onNext(data.domesticTransactionHistoryItemModels);
        }

        @Override
        protected void onFailed(int errorCode, String message) {
            // Every failure code goes straight to the view's network error dialog, and the
            // subjects receive nothing.
            view.showNetworkErrorDlg(errorCode,message);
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
     * Carries the zipped lists from Observable.zip to an observer. The fields are package-private
     * and read directly by the inner observers.
     */
    static class AllTransactionDTO{
        List<DomesticTransactionHistoryItemModel> domesticTransactionHistoryItemModels;
        List<InternationalOutboundTransactionHistoryItemModel> internationalOutboundTransactionHistoryItemModels;
        List<InternationalInboundTransactionHistoryItemModel> internationalInboundTransactionHistoryItemModels;

        AllTransactionDTO(List<DomesticTransactionHistoryItemModel> domesticTransactionHistoryItemModels,
                          List<InternationalOutboundTransactionHistoryItemModel> internationalOutboundTransactionHistoryItemModels,
                          List<InternationalInboundTransactionHistoryItemModel> internationalInboundTransactionHistoryItemModels) {
            this.domesticTransactionHistoryItemModels = domesticTransactionHistoryItemModels;
            this.internationalOutboundTransactionHistoryItemModels = internationalOutboundTransactionHistoryItemModels;
            this.internationalInboundTransactionHistoryItemModels = internationalInboundTransactionHistoryItemModels;
        }

        /**
         * Used only for the international zip. The domestic field is explicitly null, and
         * InternationalTransactionHistoryObserver never reads it.
         */
        AllTransactionDTO(List<InternationalOutboundTransactionHistoryItemModel> internationalOutboundTransactionHistoryItemModels,
                          List<InternationalInboundTransactionHistoryItemModel> internationalInboundTransactionHistoryItemModels) {
            this.internationalOutboundTransactionHistoryItemModels = internationalOutboundTransactionHistoryItemModels;
            this.internationalInboundTransactionHistoryItemModels = internationalInboundTransactionHistoryItemModels;
            this.domesticTransactionHistoryItemModels = null;
        }
    }


    /**
     * Handles the zipped outbound and inbound lists from getInternationalTransactionHistory.
     */
    public class InternationalTransactionHistoryObserver extends CommonObserverDirectResponse<AllTransactionDTO>{

        public InternationalTransactionHistoryObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(AllTransactionDTO data) {
                internationalOutboundTransactionHistorySubject.onNext(data.internationalOutboundTransactionHistoryItemModels);
                internationalInboundTransactionHistorySubject.onNext(data.internationalInboundTransactionHistoryItemModels);
        }

        @Override
        protected void onFailed(int errorCode, String message) {
            // For a 401, stored user data is cleared first, then a popup shows the message, and
            // logout runs from the popup's callback. Any other code is delivered to both
            // international subjects as an error carrying the same message.
            if (errorCode == 401){
                gateway.clearAllUserData();
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT, type -> {
                    view.logout();
                });
            }
            else{
                internationalOutboundTransactionHistorySubject.onError(new Throwable(message));
                internationalInboundTransactionHistorySubject.onError(new Throwable(message));
            }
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
     * Handles the single domestic list from getDomesticTransactionHistory. Its failure handling
     * mirrors the international observer but touches only the domestic subject.
     */
    public class DomesticTransactionHistoryObserver extends CommonObserverDirectResponse<List<DomesticTransactionHistoryItemModel>>{

        public DomesticTransactionHistoryObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(List<DomesticTransactionHistoryItemModel> data) {
            domesticTransactionHistorySubject.onNext(data);
        }

        @Override
        protected void onFailed(int errorCode, String message) {
            // A 401 clears user data and logs out after the popup. Other codes end in an error on
            // the domestic subject alone.
            if (errorCode == 401){
                gateway.clearAllUserData();
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT, type -> {
                    view.logout();
                });
            }
            else{
                domesticTransactionHistorySubject.onError(new Throwable(message));
            }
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
