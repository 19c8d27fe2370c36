/*
 * Loads the logged-in user's profile from the server, caches it through the gateway and hands five
 * of its fields to the view. getProfileInfo subscribes with ProfileInfoListingObserver, which
 * decodes the data as ProfileInfoDTO and branches on the error code. The subscription is held in
 * compositeDisposable and cleared when the view model is cleared.
 */
package com.galrorix.online.gmeremittance_native.profile.presenter.profilelisting;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.profile.model.ProfileInfoDTO;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

public class ProfileListingViewModel extends BaseViewModel implements ProfileListingPresenterInterface {
    private final ProfileListingViewContract view;
    private final ProfileListingGatewayInterface gateway;
    private final CompositeDisposable compositeDisposable;

    public ProfileListingViewModel(ProfileListingViewContract view, ProfileListingGatewayInterface gateway) {
        this.view = view;
        this.gateway = gateway;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public void onViewNotReady() {
    }

    @Override
    protected void onCleared() {
        // Clearing before super disposes any in-flight profile request, so its observer stops
        // receiving results for a view that is going away.
        compositeDisposable.clear();
        super.onCleared();
    }

    @Override
    public void getProfileInfo() {
        compositeDisposable.add(
                gateway.getProfileInfo(gateway.getAuth(), gateway.getUserIDNumber())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ProfileInfoListingObserver(view.getContext())));
    }

    public class ProfileInfoListingObserver extends CommonObserverResponse<ProfileInfoDTO> {

        public ProfileInfoListingObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            // Gives the base observer the type to decode the response data into; with no type
            // arguments this is just ProfileInfoDTO.
            return TypeToken.getParameterized(ProfileInfoDTO.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<ProfileInfoDTO> profileInfoDTO) {

            if(profileInfoDTO.getErrorCode().equalsIgnoreCase("0")){
                final ProfileInfoDTO dto = profileInfoDTO.getData();
                // The profile is stored locally before it is shown, so the cached copy matches
                // what the user sees.
                gateway.updateProfileLocally(dto);
                view.showProfileInfo(dto.getUserId(), dto.getNationality(), dto.getBirthday(), dto.getMobile(), dto.getEmail());
            }else{
                // Any error code other than "0" shows the server message, and closing that popup
                // exits the screen since there is no profile to list.
                view.showPopUpMessage(profileInfoDTO.getMsg(), CustomAlertDialog.AlertType.FAILED, type -> view.exitView());
            }
        }

        @Override
        protected void onFailed(int errorCode, String msg) {

            // A 401 also clears stored user data; every failure then shows the network error
            // dialog.
            if(errorCode==401)
                gateway.clearAllUserData();

            view.showNetworkErrorDlg(errorCode, msg);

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
