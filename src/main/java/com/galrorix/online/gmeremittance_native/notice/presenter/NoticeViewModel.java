/*
 * Loads notices through the gateway and publishes them as LiveData, while driving dialogs,
 * progress and navigation on the view directly. Each fetch runs its request on the io scheduler,
 * delivers the result on the main thread to an inner observer, and adds the subscription to a
 * shared CompositeDisposable that onCleared clears. The list observer reverses the list it
 * receives before publishing it. The detail observer publishes the detail and then asks the view
 * to open the detail screen.
 */
package com.galrorix.online.gmeremittance_native.notice.presenter;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.notice.model.NoticeDTO;
import com.galrorix.online.gmeremittance_native.notice.model.NoticeDetailDTO;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class NoticeViewModel extends BaseViewModel implements NoticePresenterInterface {

  private final NoticePresenterInterface.NoticeViewContractInterface view;
  private final NoticeGatewayInterface gateway;
  /**
   * Collects every request subscription so they can all be disposed together when the view model
   * is cleared.
   */
  private final CompositeDisposable compositeDisposable;

  MutableLiveData<List<NoticeDTO>> noticeListLiveData;
  MutableLiveData<NoticeDetailDTO> noticeDetailLiveData;

  public NoticeViewModel(NoticePresenterInterface.NoticeViewContractInterface baseView, NoticeGatewayInterface gateway) {
    this.view = baseView;
    this.gateway = gateway;

    noticeListLiveData = new MutableLiveData<>();
    noticeDetailLiveData = new MutableLiveData<>();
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
    // Clearing disposes pending requests, so their observers no longer call back into the view.
    compositeDisposable.clear();
    super.onCleared();
  }

  @Override
  public void fetchNoticeListLiveData() {
    // The observers call setValue, which must run on the main thread; that is why results are
    // observed on AndroidSchedulers.mainThread().
    compositeDisposable.add(
        gateway
            .getNoticeList(gateway.getAuth(), gateway.getUserIDNumber())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new NoticeListObserver(view.getContext())));

  }

  @Override
  public void fetchNoticeDetail(NoticeDTO notice) {
    // The detail is requested by the clicked notice's row id, so notice must not be null.
    compositeDisposable.add(
        gateway
            .getNoticeDetail(gateway.getAuth(), notice.getRowId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new NoticeDetailObserver(view.getContext())));
  }

  @Override
  public LiveData<List<NoticeDTO>> getNoticeListLiveData() {
    return noticeListLiveData;
  }

  @Override
  public LiveData<NoticeDetailDTO> getNoticeDetailLiveData() {
    return noticeDetailLiveData;
  }

  // Reverses the received order before publishing the list.
  private void sortNoticeList(List<NoticeDTO> data) {
    if (data != null) {
      // Collections.reverse works in place, so the response's own list is reordered: for example,
      // [A, B, C] is published as [C, B, A].
      Collections.reverse(data);
    }
    noticeListLiveData.setValue(data);
  }

  public class NoticeListObserver
      extends CommonObserverResponse<List<NoticeDTO>> {

    public NoticeListObserver(Context context) {
      super(context);
    }

    @Override
    protected Type getDataType() {
      // Tells the base observer to parse the data field as List<NoticeDTO>, since generic type
      // arguments are erased at run time.
      return TypeToken.getParameterized(List.class, NoticeDTO.class).getType();
    }

    @Override
    protected void onSuccess(GenericResponseDataModel<List<NoticeDTO>> responseData) {
      // An errorCode of "0" means success. Any other code shows the server's message, and the
      // dialog's callback exits the view.
      if (responseData.getErrorCode().equalsIgnoreCase("0")) {
        if (responseData.getData() != null && responseData.getData().size() > 0) {

          // The views are set up before the LiveData update, and only when there is something to
          // show.
          view.lazyInitViews();
          sortNoticeList(responseData.getData());
        } else {
          // A successful response with a null or empty list is treated as having no notices: the
          // user is told, and the view exits.
          view.showPopUpMessage(
              "You don't have any notification at the moment.",
              CustomAlertDialog.AlertType.FAILED,
              (type) -> {
                view.exitView();
              });
        }
      } else {
        view.showPopUpMessage(
            responseData.getMsg(),
            CustomAlertDialog.AlertType.FAILED,
            (type) -> {
              view.exitView();
            });
      }
    }

    @Override
    protected void onFailed(int error_code, String errorMsg) {
      // Unlike the detail observer, this one gives no status code special handling.
      view.showNetworkErrorDlg(error_code, errorMsg);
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

  public class NoticeDetailObserver extends CommonObserverResponse<NoticeDetailDTO> {

    public NoticeDetailObserver(Context context) {
      super(context);
    }

    @Override
    protected Type getDataType() {
      return TypeToken.getParameterized(NoticeDetailDTO.class).getType();
    }

    @Override
    protected void onSuccess(GenericResponseDataModel<NoticeDetailDTO> responseData) {
      if (responseData.getErrorCode().equalsIgnoreCase("0")) {

        // The detail is published before showDetailScreen, so the detail is already set in the
        // LiveData when the screen opens; null data is published as null.
        noticeDetailLiveData.setValue(responseData.getData());
        view.showDetailScreen();

      } else {
        // A non-zero error code shows the message with no callback, and the view is not exited.
        view.showPopUpMessage(
            responseData.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
      }
    }

    @Override
    protected void onFailed(int error_code, String errorMsg) {
      // For example, error_code 401 clears the stored user data and then shows the dialog, while
      // 500 only shows the dialog.
      if (error_code == 401) {
        gateway.clearAllUserData();
      }
      view.showNetworkErrorDlg(error_code, errorMsg);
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
