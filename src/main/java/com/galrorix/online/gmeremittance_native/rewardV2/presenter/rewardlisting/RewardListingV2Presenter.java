/*
 * Drives the reward listing screen by loading the product catalog, the user's order history and
 * the coupon list in parallel, then publishing the combined result through a replaying subject and
 * a LiveData. Selecting a product records it and asks the view to confirm. After that, a coupon is
 * redeemed at once, while any other product goes on to address selection in the view. A successful
 * redemption triggers a user profile refresh, after which a success dialog updates the shown
 * points and reloads all lists. Every subscription goes into one CompositeDisposable, which is
 * disposed when the view is destroyed.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.presenter.rewardlisting;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrorix.online.gmeremittance_native.AppRelatedMetaData;
import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.couponV2.model.CouponDTO;
import com.galrorix.online.gmeremittance_native.couponV2.presenter.CouponV2InteractorInterface;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.https.HttpConstantsKt;
import com.galrorix.online.gmeremittance_native.https.SessionObserverResponse;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardlisting.RewardOrderedProductItemModel;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardlisting.RewardProductItemModel;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardredeem.RewardRedeemRequestBody;
import com.galrorix.online.gmeremittance_native.rewardV2.presenter.rewardredeem.RewardRedeemV2InteractorInterface;
import com.galrorix.online.gmeremittance_native.rewardV2.view.rewardredeem.ConfirmRewardRedeemBottomSheetDialog;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.HttpClientV2;
import com.galrorix.online.gmeremittance_native.utils.https.SessionExpiredException;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.HttpException;

public class RewardListingV2Presenter extends BasePresenter implements RewardListingV2PresenterInterface, RewardListingV2InteractorInterface {
    RewardListingV2PresenterInterface.RewardListingV2ContractInterface view;
    RewardListingV2InteractorInterface.RewardListingV2GatewayInterface rewardListingGateway;
    /**
     * Supplies the stored profile, auth value and the redeem and user-info calls used once a
     * coupon purchase is confirmed.
     */
    private final RewardRedeemV2InteractorInterface.RewardRedeemV2GatewayInterface rewardRedeemGateway;
    /**
     * Holds every subscription this presenter starts, and cleanUpResources disposes it when the
     * view is destroyed or the first load fails.
     */
    CompositeDisposable compositeDisposable;
    /**
     * Keeps the latest combined load result and replays it to each new subscriber, so a part of
     * the view that subscribes after loading still gets the lists.
     */
    private final BehaviorSubject<RewardListingV2Presenter.RewardListingScreenModel> rewardRelatedDataSubject;
    /**
     * Set only inside RewardRelatedDataObserver, which runs on the main thread as setValue
     * requires.
     */
    private final MutableLiveData<ArrayList<CouponDTO>> couponListLiveData;
    private final CouponV2InteractorInterface.CouponV2GatewayInterface couponGateway;

    /**
     * Set on each product tap and read later by RewardRedeemOperationObserver to choose the
     * success message. It is null until the first selection.
     */
    private RewardProductItemModel selectedReward;

    public RewardListingV2Presenter(RewardListingV2PresenterInterface.RewardListingV2ContractInterface view, RewardListingV2InteractorInterface.RewardListingV2GatewayInterface rewardListingGateway, RewardRedeemV2InteractorInterface.RewardRedeemV2GatewayInterface rewardRedeemGateway, CouponV2InteractorInterface.CouponV2GatewayInterface couponGateway) {
        this.view = view;
        this.rewardListingGateway = rewardListingGateway;
        this.rewardRedeemGateway = rewardRedeemGateway;
        this.compositeDisposable = new CompositeDisposable();
        this.rewardRelatedDataSubject = BehaviorSubject.create();
        this.couponGateway = couponGateway;
        this.couponListLiveData = new MutableLiveData<>();
    }

    @Override
    public void fetchRelatedData() {
        // zip waits for one emission from each source and combines them into a screen model. If
        // any single request fails, the whole load fails and no partial lists reach the view.
        Observable<RewardListingV2Presenter.RewardListingScreenModel> rewardRelatedDataObservable = Observable.zip(
                getAllProductListFromNetwork(),
                getAllOrderedProductListFromNetwork(),
                getAllCouponListFromServer(),
                RewardListingV2Presenter.RewardListingScreenModel::new
        );

        // Each source already subscribes on the io scheduler, so only the switch back to the main
        // thread is needed before the observer touches the view.
        compositeDisposable.add(
                rewardRelatedDataObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new RewardListingV2Presenter.RewardRelatedDataObserver(view.getContext())
                        )
        );
    }

    @Override
    public void onProductSelected(RewardProductItemModel selectedReward) {
        this.selectedReward = selectedReward;

        if (selectedReward.isCoupon()){
            view.showProductPurchaseConfirm(getRewardRedeemConfirmParam(), () -> {

                // The body is built only after the user confirms, so it reads the gateway's
                // profile values as they are at that moment.
                RewardRedeemRequestBody rewardRedeemRequestBody = new RewardRedeemRequestBody();
                rewardRedeemRequestBody.setBranchCode("2080");
                rewardRedeemRequestBody.setOrderType("1");
                rewardRedeemRequestBody.setProductCode(selectedReward.getProductCode());
                rewardRedeemRequestBody.setRecvAddress("");
                rewardRedeemRequestBody.setRecvName(rewardRedeemGateway.getUserFirstName());
                rewardRedeemRequestBody.setRecvPhoneNumber(rewardRedeemGateway.getUserMsisdn());
                rewardRedeemRequestBody.setRecvType("3");
                rewardRedeemRequestBody.setRecvZipCode("");
                rewardRedeemRequestBody.setUsePoint(selectedReward.getPointPrice());
                rewardRedeemRequestBody.setUserId(rewardRedeemGateway.getUserID());
                rewardRedeemRequestBody.setRewardType(selectedReward.getRewardType());

                // The result goes to RewardRedeemOperationObserver, which reads the error code and
                // then starts the profile refresh or closes the screen.
                compositeDisposable.add(rewardRedeemGateway.redeemReward(rewardRedeemGateway.getAuth(), rewardRedeemRequestBody)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new RewardListingV2Presenter.RewardRedeemOperationObserver(view.getContext())));

            });
        }else {
            // Nothing is sent to the server on this path; the view receives the product and
            // handles the rest of the purchase.
            view.showProductPurchaseConfirm(getRewardRedeemConfirmParam(), () -> view.promptUserAddressSelectionForRewardPurchase(selectedReward));
        }


    }

    @Override
    public Observable<ArrayList<RewardOrderedProductItemModel>> getOrderedProductList(String dateFrom, String dateTo) {
        Type responseType = new TypeToken<GenericResponseDataModel<ArrayList<RewardOrderedProductItemModel>>>(){}.getType();

        // doOnError sits before flatMap, so it sees only errors from the request itself. A 401
        // clears stored user data, but the error still reaches the subscriber.
        return rewardListingGateway.getRewardOrderedProductList(rewardListingGateway.getAuth(), rewardListingGateway.getUserID(), dateFrom, dateTo).subscribeOn(Schedulers.io()).doOnError(throwable -> {
            if (throwable instanceof HttpException){
                int errorCode = ((HttpException) throwable).code();
                if (errorCode == 401){
                    rewardListingGateway.clearAllUserData();
                }
            }
        }).flatMap(responseBodyObservable -> {
            GenericResponseDataModel<ArrayList<RewardOrderedProductItemModel>> response = HttpClientV2.getDeserializer().fromJson(responseBodyObservable.string(),responseType);
            // A response whose error code is not "0" becomes an empty list instead of an error.
            if (response.getErrorCode().equalsIgnoreCase("0")){
                return Observable.just(response.getData());
            }else {
                return Observable.just(new ArrayList<RewardOrderedProductItemModel>());
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ArrayList<RewardProductItemModel>> subscribeToRewardFetchingEvent() {
        // Each screen model pushed into the subject becomes one emission of its product list, and
        // a new subscriber gets the last loaded list straight away.
        return rewardRelatedDataSubject.flatMap(rewardListingScreenModel -> Observable.just(rewardListingScreenModel.getRewardProductItemModels()));
    }

    @Override
    public Observable<ArrayList<RewardOrderedProductItemModel>> subscribeToOrderListFetchingEvent() {
        // This works the same way as the product stream but yields the order history from the same
        // screen model.
        return rewardRelatedDataSubject.flatMap(rewardListingScreenModel -> Observable.just(rewardListingScreenModel.getRewardOrderedProductItemModels()));
    }

    @Override
    public LiveData<ArrayList<CouponDTO>> getCouponListLiveDataSubscription() {
        return couponListLiveData;
    }

    @Override
    public String getCurrentRewardPoint() {
        return rewardListingGateway.getCustomerRewardPoint();
    }

    @Override
    public ConfirmRewardRedeemBottomSheetDialog.Param getRewardRedeemConfirmParam() {
        // The confirm sheet shows the stored first name and phone number, plus a localized title
        // looked up by resource name.
        String userFirstName = rewardListingGateway.getUserFirstName();
        String userMsisdn = rewardListingGateway.getUserMsisdn();

        String title = getStringfromStringId(view.getContext(),"online_title_text");

        return new ConfirmRewardRedeemBottomSheetDialog.Param(userFirstName,userMsisdn,title);
    }

    private Observable<ArrayList<RewardProductItemModel>> getAllProductListFromNetwork(){
        Type responseType = new TypeToken<GenericResponseDataModel<ArrayList<RewardProductItemModel>>>(){}.getType();

        // Unlike getOrderedProductList, this does not check the error code. It only swaps a null
        // data field for an empty list, which keeps null lists out of the zipped screen model.
        return rewardListingGateway.getRewardProductList(rewardListingGateway.getAuth()).subscribeOn(Schedulers.io()).flatMap(responseBodyObservable -> {
            GenericResponseDataModel<ArrayList<RewardProductItemModel>> response = HttpClientV2.getDeserializer().fromJson(responseBodyObservable.string(),responseType);
            if (response.getData() == null){
                response.setData(new ArrayList<>());
            }
            return Observable.just(response.getData());
        });
    }

    private Observable<ArrayList<RewardOrderedProductItemModel>> getAllOrderedProductListFromNetwork(){
        Type responseType = new TypeToken<GenericResponseDataModel<ArrayList<RewardOrderedProductItemModel>>>(){}.getType();
        // Passes empty strings for both dates, whereas getOrderedProductList forwards the dates
        // its caller supplies.
        return rewardListingGateway.getRewardOrderedProductList(rewardListingGateway.getAuth(), rewardListingGateway.getUserID(), "", ""
        ).subscribeOn(Schedulers.io()).flatMap(responseBodyObservable -> {
            GenericResponseDataModel<ArrayList<RewardOrderedProductItemModel>> response = HttpClientV2.getDeserializer().fromJson(responseBodyObservable.string(),responseType);
            if (response.getData() == null){
                response.setData(new ArrayList<>());
            }

            return Observable.just(response.getData());
        });
    }

    private Observable<ArrayList<CouponDTO>> getAllCouponListFromServer(){
        Type responseType = new TypeToken<GenericResponseDataModel<ArrayList<CouponDTO>>>(){}.getType();
        // Sends the user ID number from the listing gateway rather than the user ID that the other
        // two requests use.
        return couponGateway.getCouponList(rewardListingGateway.getAuth(),
                rewardListingGateway.getUserIDNumber()).subscribeOn(Schedulers.io())
                .flatMap(responseBodyObservable -> {
                    GenericResponseDataModel<ArrayList<CouponDTO>> response = HttpClientV2.getDeserializer().fromJson(responseBodyObservable.string(), responseType);

                    if (response.getData() == null){
                        response.setData(new ArrayList<>());
                    }

                    return Observable.just(response.getData());
                });
    }

    private Observable<UserInfoModelV2> getUserRelatedData() {
		// Any exception from Firebase is swallowed and leaves the token null, so the fallback
		// below takes over.
		String token = null;
		try {
			token =  FirebaseInstanceId.getInstance().getToken();
		}catch (Exception ignored){}

		// Uses the last known FCM id when the fresh token is null or empty. For example, a failed
		// Firebase lookup sends the stored id instead.
		String notificationToken = (token == null || token.length() < 1) ? rewardRedeemGateway.getLastKnownFcmId() : token;

		AppRelatedMetaData appRelatedMetaData = GmeApplication.getAppRelatedMetaData(view.getContext());
		return rewardRedeemGateway.getUserRelatedData(rewardRedeemGateway.getAuth(), rewardRedeemGateway.getUserID(), notificationToken,
				appRelatedMetaData.getAppVersion(), appRelatedMetaData.getPhoneBrand(), appRelatedMetaData.getOsName(), appRelatedMetaData.getDeviceId(),
                appRelatedMetaData.getOsVersion())
				.flatMap(userInfoModelDataApiResponse -> {
					// An error code other than "0" becomes a SessionExpiredException, so
					// UserInfoObserver's failure handling decides whether to log the user out.
					if (userInfoModelDataApiResponse.getErrorCode().equalsIgnoreCase("0")){
						return rewardRedeemGateway.saveUserInfo(userInfoModelDataApiResponse.getData());
					}else{
						return Observable.error(new SessionExpiredException(userInfoModelDataApiResponse.getMsg()));
					}
				}).flatMap(userInfoModelV2 -> {
					// Runs only after saveUserInfo emits, and passes the same model on downstream
					// unchanged.
					rewardRedeemGateway.updateUserInfoInBatch(userInfoModelV2);
					return Observable.just(userInfoModelV2);
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Runs after the base class's teardown so that any in-flight request is cancelled once the
        // view is gone.
        cleanUpResources();
    }

    private void cleanUpResources(){
        // The check makes repeated calls harmless, for example when a failed load has already
        // disposed the container and view destruction calls this again.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
    }

    /**
     * Returns true only when the fifth character of the product code is "4". For example, "AB124X"
     * gives substring(4,5) = "4", so it returns true. A null code, or one shorter than five
     * characters, throws; the exception is caught and the method returns false.
     */
    private boolean checkIsDetailCoupon(String productCode){
        try {
            return "4".equals(productCode.substring(4,5));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    /**
     * Handles the redeem response. Error code "0" starts a profile refresh, and any other code
     * shows the server message and closes the screen when the dialog is dismissed.
     */
    public class RewardRedeemOperationObserver extends CommonObserverResponse<Object>{

        public RewardRedeemOperationObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            // The redeem response's data is parsed only as a plain Object, because onSuccess reads
            // just the error code and message.
            return TypeToken.getParameterized(Object.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<Object> mainResponseModel) {
            if (mainResponseModel.getErrorCode().equalsIgnoreCase("0")){
                String message;
                // Reads the field set in onProductSelected. With no selection it falls back to the
                // general coupon message.
                if ((selectedReward != null) && checkIsDetailCoupon(selectedReward.getProductCode())) {
                    message = getStringfromStringId(view.getContext(), "buying_kftc_detail_coupon_success_msg_text");
                } else {
                    message = getStringfromStringId(view.getContext(), "buying_coupon_success_msg_text");
                }
                // The success dialog is handed to UserInfoObserver, so it appears only after the
                // profile refresh has either finished or failed.
                compositeDisposable.add(getUserRelatedData().subscribeWith(new RewardListingV2Presenter.UserInfoObserver(message)));

            }else {
                view.showPopUpMessage(mainResponseModel.getMsg(), CustomAlertDialog.AlertType.FAILED, responseType -> {

                    view.exitView();

                });
            }
        }

        @Override
        protected void onFailed(int errorCode, String message) {
            // A 401 clears stored user data first; the network error dialog is then shown for
            // every failure code, 401 included.
            if (errorCode == 401){
                rewardListingGateway.clearAllUserData();
            }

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
     * Receives the refreshed profile after a redemption and carries the success message chosen by
     * RewardRedeemOperationObserver.
     */
    public class UserInfoObserver extends SessionObserverResponse<UserInfoModelV2> {

        private final String msg;

        public UserInfoObserver(String msg) {
            super(view.getContext());
            this.msg = msg;
        }

        @Override
        protected void onSuccess(UserInfoModelV2 mainResponseModel) {
            showSuccessDialog();
        }

        private void showSuccessDialog() {
            // Dismissing the dialog refreshes the shown point balance from the listing gateway and
            // then reloads all three lists through fetchRelatedData.
            view.showPopUpMessage(msg, CustomAlertDialog.AlertType.SUCCESS, responseType -> {
                view.updateRewardPoints(getCurrentRewardPoint());
                fetchRelatedData();
            });
        }

        @Override
        public void onFailed(int errorCode, String message) {
            // HTTP_SESSION_EXPIRED clears the stored data and logs the user out. Any other failure
            // still shows the success message, because the redemption has already gone through.
            if (HttpConstantsKt.HTTP_SESSION_EXPIRED == errorCode) {
                rewardRedeemGateway.clearAllUserData();
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT,
                        responseType -> view.logout());
            } else {
                showSuccessDialog();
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
     * Receives the zipped load result on the main thread and fans it out to the subject, the
     * LiveData and the view.
     */
    public class RewardRelatedDataObserver extends CommonObserverDirectResponse<RewardListingV2Presenter.RewardListingScreenModel>{
        public RewardRelatedDataObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(RewardListingV2Presenter.RewardListingScreenModel mainResponseModel) {
            view.stopSwipeToRefreshIcon();
            // One push into the subject feeds both the product list and order list subscribers at
            // once.
            rewardRelatedDataSubject.onNext(mainResponseModel);

            //for coupon list
            ArrayList<CouponDTO> list = new ArrayList<>();
            // A new list is posted on every successful load, empty when the result held no
            // coupons, so coupon observers get a value each time.
            if ((mainResponseModel.getCouponDTOArrayList() != null) && (mainResponseModel.getCouponDTOArrayList().size() > 0)){
                list.addAll(mainResponseModel.getCouponDTOArrayList());
            }
            couponListLiveData.setValue(list);

            // Called after both streams have their data, so the lazily built parts of the view
            // find the lists already published.
            view.lazyInstatiateView();
        }

        @Override
        protected void onFailed(int errorCode, String message) {
            view.stopSwipeToRefreshIcon();
            // Disposing here also cancels every other subscription the presenter holds before the
            // error dialog is shown.
            cleanUpResources();


            // A 401 logs the user out. Every other failure closes the screen after the dialog, and
            // HTTP_TIME_OUT shows the no-internet variant.
            if (errorCode == 401) {
                rewardListingGateway.clearAllUserData();
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT,
                        responseType -> view.logout());
            } else if (errorCode == HttpConstantsKt.HTTP_TIME_OUT){
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.NO_INTERNET,
                        responseType -> view.exitView());

            }else {
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED,
                        responseType -> view.exitView());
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
     * Holds the three zipped results. None of them is null, because every source replaces null
     * with an empty list.
     */
    public static class RewardListingScreenModel{
        /**
         * Filled from the zip sources, which swap null data for empty lists, so the getters below
         * return non-null lists after a load.
         */
        ArrayList<RewardProductItemModel> rewardProductItemModels;
        ArrayList<RewardOrderedProductItemModel> rewardOrderedProductItemModels;
        ArrayList<CouponDTO> couponDTOArrayList;

        public RewardListingScreenModel(ArrayList<RewardProductItemModel> rewardProductItemModels, ArrayList<RewardOrderedProductItemModel> rewardOrderedProductItemModels, ArrayList<CouponDTO> couponDTOArrayList) {
            this.rewardProductItemModels = rewardProductItemModels;
            this.rewardOrderedProductItemModels = rewardOrderedProductItemModels;
            this.couponDTOArrayList = couponDTOArrayList;
        }

        public ArrayList<RewardProductItemModel> getRewardProductItemModels() {
            return rewardProductItemModels;
        }

        public ArrayList<RewardOrderedProductItemModel> getRewardOrderedProductItemModels() {
            return rewardOrderedProductItemModels;
        }

        public ArrayList<CouponDTO> getCouponDTOArrayList() {
            return couponDTOArrayList;
        }

        public void setCouponDTOArrayList(ArrayList<CouponDTO> couponDTOArrayList) {
            this.couponDTOArrayList = couponDTOArrayList;
        }
    }
}
