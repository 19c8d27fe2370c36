/*
 * The contract that views expose to presenters and use cases for dialogs, progress, keyboard,
 * logout and update checks. BaseActivity implements it directly and BaseFragment forwards most
 * calls to its host, so callers can use either one through this type.
 */
package com.galrorix.online.gmeremittance_native.base;

import android.content.Context;
import android.view.View;

import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;

public interface BaseContractInterface {

    void showPopUpMessage(String message, CustomAlertDialog.AlertType alertType, CustomAlertDialog.CustomDialogActionListener listener);

    void showNetworkErrorDlg(int errorCode, String message);

    void showProgress();

    void hideProgress();

    void showToastMessage(String message);

    void exitView();

    void showKeyBoard(View view);

    void hideKeyBoard();

    void logout();

    int getInstalledAppVersionCode();

    boolean isRemoteConfigEmpty();

    boolean updateRequiredCheck();

    void startUpdateActivity();

    Context getContext();

    boolean checkingSystem();

}
