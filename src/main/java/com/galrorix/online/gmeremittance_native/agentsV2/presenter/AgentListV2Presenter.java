/*
 * Loads branch records for the agent list and hands them to the view as AgentInfoModel items.
 * getAllData sends the request on an IO thread and delivers the result on the main thread to
 * BranchInfoListObserver. That observer maps each record, attaching map links chosen by agent name
 * in getBranchAddress, or it reports the server message or a network error. The subscription lives
 * in compositeDisposable, which onViewDestroyed disposes, and the observer reaches the view
 * through the presenter's view field.
 */
package com.galrorix.online.gmeremittance_native.agentsV2.presenter;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.agentsV2.model.AgentInfoModel;
import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.home.model.BranchAddress;
import com.galrorix.online.gmeremittance_native.home.model.BranchMapAddress;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardredeem.BranchInfoModel;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AgentListV2Presenter extends BaseViewModel
    implements AgentListV2PresenterInterface, AgentListV2InteractorInterface {

  /**
   * Collects request subscriptions so they can be cancelled together in onViewDestroyed; once
   * disposed, a CompositeDisposable immediately disposes anything added afterwards.
   */
  CompositeDisposable compositeDisposable;
  AgentListV2ContractInterface view;
  AgentListV2GatewayInterface gateway;

  public AgentListV2Presenter(AgentListV2ContractInterface view,
      AgentListV2GatewayInterface gateway) {
    this.view = view;
    this.gateway = gateway;
    this.compositeDisposable = new CompositeDisposable();
  }

  @Override
  public void setView(AgentListV2ContractInterface view) {
    this.view = view;
  }

  @Override
  public void getAllData() {
    // The auth value is read from the gateway when the call is made, and the observer takes the
    // view's context at that moment, so view must already be set.
    compositeDisposable.add(
        this.gateway.getBranchInfo(
            this.gateway.getAuth()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new BranchInfoListObserver(this.view.getContext()))
    );
  }

  @Override
  public void onViewNotReady() {

  }

  @Override
  public void onViewReady() {

  }

  @Override
  public void onViewDestroyed() {
    super.onViewDestroyed();
    // Disposing cancels an in-flight request so its observer no longer calls into a destroyed
    // view.
    if (this.compositeDisposable != null && !this.compositeDisposable.isDisposed()) {
      this.compositeDisposable.dispose();
    }
  }

  /**
   * This is an inner class, so each callback reads the presenter's current view field; a setView
   * between request and response sends the result to the new view.
   */
  public class BranchInfoListObserver
      extends CommonObserverResponse<List<BranchInfoModel>> {

    public BranchInfoListObserver(Context context) {
      super(context);
    }

    @Override
    protected Type getDataType() {
      // Gives the parser the full List<BranchInfoModel> type, which erasure would otherwise strip
      // from the generic parameter.
      return TypeToken.getParameterized(List.class, BranchInfoModel.class).getType();
    }

    @Override
    protected void onSuccess(GenericResponseDataModel<List<BranchInfoModel>> response) {
      if (response != null) {
        // Error code "0" is the success case. Any other code shows the server message as a failure
        // dialog, and dismissing that dialog closes the view. A null response does nothing.
        if (response.getErrorCode().equalsIgnoreCase("0")) {
          List<AgentInfoModel> agentInfoModelList = new ArrayList<>();

          for (BranchInfoModel branchInfoModel : response.getData()) {
            // Each record carries one phone number, so every agent gets a one-element contact list
            // and the adapter shows no second number.
            List<String> contacts = new ArrayList<>();
            contacts.add(branchInfoModel.getAgentPhone());

            AgentInfoModel agentInfoModel = new AgentInfoModel(
                branchInfoModel.getAgentName(),
                branchInfoModel.getAgentAddress(),
                contacts,
                null,
                getBranchAddress(branchInfoModel)
            );

            agentInfoModelList.add(agentInfoModel);
          }
          view.showAgentListToUser(agentInfoModelList);
        } else {

          view.showPopUpMessage(response.getMsg(),
              CustomAlertDialog.AlertType.FAILED,
              (alertType) -> {
                view.exitView();
              }
          );
        }
      }
    }

    @Override
    protected void onFailed(int code, String message) {
      // A 401 (HTTP Unauthorized) clears stored user data before the error dialog is shown; other
      // codes only show the dialog.
      if (code == 401) {
        gateway.clearAllUserData();
      }
      view.showNetworkErrorDlg(code, message);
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

  private BranchMapAddress getBranchAddress(BranchInfoModel branchInfoModel) {

    // Starts with three empty links, so an agent name with no matching case still yields a
    // non-null address holding blank links.
    BranchMapAddress branchMapAddress = new BranchMapAddress(
        "",
        "",
        ""
    );

    // Matching uses the exact, case-sensitive agent name. For example, "Suwon" copies the Google,
    // Naver and Kakao links of BranchAddress.SU_WON, while "suwon" falls through unchanged.
    switch (branchInfoModel.getAgentName()) {
      case "Ansan":
        branchMapAddress.setGoogle(BranchAddress.AN_SAN.getGoogle());
        branchMapAddress.setNaver(BranchAddress.AN_SAN.getNaver());
        branchMapAddress.setKakao(BranchAddress.AN_SAN.getKakao());
        break;
      case "DDM CIS":
        branchMapAddress.setGoogle(BranchAddress.DDM_CIS.getGoogle());
        branchMapAddress.setNaver(BranchAddress.DDM_CIS.getNaver());
        branchMapAddress.setKakao(BranchAddress.DDM_CIS.getKakao());
        break;
      case "Dongdaemun":
        branchMapAddress.setGoogle(BranchAddress.DDM.getGoogle());
        branchMapAddress.setNaver(BranchAddress.DDM.getNaver());
        branchMapAddress.setKakao(BranchAddress.DDM.getKakao());
        break;
      case "Gimhae":
        branchMapAddress.setGoogle(BranchAddress.KIM_HAE.getGoogle());
        branchMapAddress.setNaver(BranchAddress.KIM_HAE.getNaver());
        branchMapAddress.setKakao(BranchAddress.KIM_HAE.getKakao());
        break;
      case "Gwangju":
        branchMapAddress.setGoogle(BranchAddress.GWANG_JU.getGoogle());
        branchMapAddress.setNaver(BranchAddress.GWANG_JU.getNaver());
        branchMapAddress.setKakao(BranchAddress.GWANG_JU.getKakao());
        break;
      case "Hwaseong":
        branchMapAddress.setGoogle(BranchAddress.HWA_SEONG.getGoogle());
        branchMapAddress.setNaver(BranchAddress.HWA_SEONG.getNaver());
        branchMapAddress.setKakao(BranchAddress.HWA_SEONG.getKakao());
        break;
      case "Hyehwa":
        branchMapAddress.setGoogle(BranchAddress.HYE_HWA.getGoogle());
        branchMapAddress.setNaver(BranchAddress.HYE_HWA.getNaver());
        branchMapAddress.setKakao(BranchAddress.HYE_HWA.getKakao());
        break;
      case "Mongol Town":
        branchMapAddress.setGoogle(BranchAddress.MONGOL_TOWN.getGoogle());
        branchMapAddress.setNaver(BranchAddress.MONGOL_TOWN.getNaver());
        branchMapAddress.setKakao(BranchAddress.MONGOL_TOWN.getKakao());
        break;
      case "Songu-ri":
        branchMapAddress.setGoogle(BranchAddress.SONG_U_RI.getGoogle());
        branchMapAddress.setNaver(BranchAddress.SONG_U_RI.getNaver());
        branchMapAddress.setKakao(BranchAddress.SONG_U_RI.getKakao());
        break;
      case "Suwon":
        branchMapAddress.setGoogle(BranchAddress.SU_WON.getGoogle());
        branchMapAddress.setNaver(BranchAddress.SU_WON.getNaver());
        branchMapAddress.setKakao(BranchAddress.SU_WON.getKakao());
        break;
    }

    return branchMapAddress;
  }
}
