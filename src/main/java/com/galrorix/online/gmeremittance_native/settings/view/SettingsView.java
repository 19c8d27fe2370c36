/*
 * Runs the settings screen. It loads the biometric and marketing preferences into two switches,
 * opens the password, PIN, terms and language screens on click, and sends switch changes to
 * GMEAuthManager or the server. Switch listeners are attached in onStart and removed in onStop, so
 * the state set in init never triggers a change. Each switch handler first puts the switch back to
 * its old value, and moves it to the new value only after authentication, or a server reply and
 * its popup, confirm the change. A chosen language is saved through the gateway and the app is
 * restarted.
 */
package com.galrorix.online.gmeremittance_native.settings.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.base.BaseUseCase;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.profile.view.profilechange.UserPasswordChangeV2Activity;
import com.galrorix.online.gmeremittance_native.security.GMEAuthManager;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthFailedResult;
import com.galrorix.online.gmeremittance_native.security.model.GMEAuthSuccessResult;
import com.galrorix.online.gmeremittance_native.settings.adapter.LanguageSelectionDialogRVAdapter;
import com.galrorix.online.gmeremittance_native.settings.gateway.LanguageSelectionGateway;
import com.galrorix.online.gmeremittance_native.settings.gateway.LanguageSelectionGatewayInterface;
import com.galrorix.online.gmeremittance_native.splash_screen.model.LanguageModel;
import com.galrorix.online.gmeremittance_native.term.view.ActivityTerms;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.galrorix.online.gmeremittance_native.util.lokalise.LokaliseUtilKt;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.HttpClientV2;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the single OnCheckedChangeListener for both switches, and onCheckedChanged tells them
 * apart by view id.
 */
public class SettingsView extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * ButterKnife.bind fills these in init, so the views stay null until onCreate has called init.
     */
    @BindView(R.id.view_fingerprint)
    SwitchCompat view_fingerprint;

    @BindView(R.id.view_marketing)
    SwitchCompat view_marketing;

    @BindView(R.id.view_fingerprint_divider)
    View view_fingerprint_divider;

    /**
     * Obtained in init and used both to decide whether the fingerprint row is shown and to run or
     * switch off biometric login.
     */
    private GMEAuthManager gmeAuthManager;
    LanguageSelectionGatewayInterface languageSelectionGatewayInterface;

    Disposable fingerPrintAuthEnableSubs;

    /**
     * The Firebase and Facebook screen events both use the SETTING item name.
     */
    @Override
    public void initFirebaseAnalyticsData() {
        logEventForFirebaseAnalytics(AnalyticsEnum.SETTING.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        logEventForFaceBook(AnalyticsEnum.SETTING.getItemName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because ButterKnife.bind looks up the bound views in
        // it.
        setContentView(R.layout.activity_settings);
        init();
    }

    private void init() {
        ButterKnife.bind(this);

        gmeAuthManager = GMEAuthManager.getGmeAuthManager(this);
        languageSelectionGatewayInterface = new LanguageSelectionGateway();
        // Devices without biometric support hide both the switch and its divider; otherwise the
        // switch shows whether biometric login is enabled in the app.
        if (!gmeAuthManager.isBiometricSupportedByDevice()) {
            view_fingerprint.setVisibility(View.GONE);
            view_fingerprint_divider.setVisibility(View.GONE);
        } else {
            view_fingerprint.setChecked(gmeAuthManager.isBiometricEnabledOnTheApp());
        }

        // The marketing switch starts from the locally stored agreement flag, which defaults to
        // false, and this flag is rewritten only after the server accepts a change and its popup
        // callback runs.
        boolean isMarketingAgree = GmeApplication.getStorage().getBoolean("IS_MARKETING_RECIVE_AGREE", false);
        view_marketing.setChecked(isMarketingAgree);
    }

    @OnClick({
            R.id.view_change_password,
            R.id.view_change_pin_code,
            R.id.iv_back,
            R.id.view_language,
            R.id.view_fingerprint,
            R.id.view_term
    })
    public void onClick(View v) {
        // A click on view_fingerprint also reaches here but matches no case, because its toggle is
        // handled in onCheckedChanged.
        switch (v.getId()) {
            case R.id.view_change_password:
                startActivity(new Intent(this, UserPasswordChangeV2Activity.class));
                break;
            case R.id.view_change_pin_code:
                // Request codes 9847 and 9000 are the ones onActivityResult checks for.
                startActivityForResult(new Intent(this, ActivityChangePinCode.class), 9847);
                break;
            case R.id.view_term:
                startActivityForResult(new Intent(this, ActivityTerms.class), 9000);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.view_language:
                promptLanguageSelectionDialog();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Listeners are attached here rather than in init, so the setChecked calls made in init
        // run with no listener and send nothing.
        view_fingerprint.setOnCheckedChangeListener(this);
        view_marketing.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both switches stay without a listener until the next onStart.
        view_fingerprint.setOnCheckedChangeListener(null);
        view_marketing.setOnCheckedChangeListener(null);
    }

    private void promptLanguageSelectionDialog() {
        final LanguageSelectionListingDialog languageSelectionDialog = new LanguageSelectionListingDialog();

        languageSelectionDialog.setLanguageData(languageSelectionGatewayInterface.getRelatedLanguageData());

        languageSelectionDialog.hideSearchView(false);

        // A selection dismisses the dialog first, then saves the choice and restarts.
        languageSelectionDialog.setListener(new LanguageSelectionDialogRVAdapter.LanguageSelectionListener() {
            @Override
            public void onLangugageSelected(LanguageModel languageModel) {
                languageSelectionDialog.dismiss();
                changeLocale(languageModel);
            }
        });

        if (!languageSelectionDialog.isAdded()) {
            languageSelectionDialog.show(getSupportFragmentManager(), "GenericTextListingDialog");
        }
    }

    private void changeLocale(LanguageModel languageModel) {
        // Storage is updated before restartApp is called, so the locale, region, country, language
        // name and the language flag are all saved by the time the restart begins.
        languageSelectionGatewayInterface.updatePreferredLocaleToStorage(languageModel.getLocaleCode());
        languageSelectionGatewayInterface.updatePreferredLocaleRegionToStorage(languageModel.getRegion());
        languageSelectionGatewayInterface.updatePreferredCountryToStorage(languageModel.getCountryCode());
        languageSelectionGatewayInterface.updatePreferredLanguageToStorage(languageModel.getCountryName());
        languageSelectionGatewayInterface.updateLangFlag(true);

        restartApp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fingerPrintAuthEnableSubs != null && !fingerPrintAuthEnableSubs.isDisposed()) {
            fingerPrintAuthEnableSubs.dispose();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.view_fingerprint
                    :
                // Revert the toggle until the change is confirmed
                view_fingerprint.setOnCheckedChangeListener(null);
                // setChecked notifies the listener, so the listener is detached around the call to
                // keep this method from re-entering itself; for example, tapping an off switch
                // gives isChecked true, and the switch is put back to false here.
                view_fingerprint.setChecked(!isChecked);
                view_fingerprint.setOnCheckedChangeListener(this);
                // Without biometric data, an alert using fingerprint_changed_externally is shown
                // instead, and its callback wipes storage and logs out.
                if (gmeAuthManager.isBiometricDataAvailable()) {
                    if (!isChecked) {
                        // Switching off needs no prompt: turnOfBiometric(true) is called and the
                        // switch is set to false directly.
                        gmeAuthManager.turnOfBiometric(true);
                        view_fingerprint.setOnCheckedChangeListener(null);
                        view_fingerprint.setChecked(false);
                        view_fingerprint.setOnCheckedChangeListener(this);
                    } else {
                        // Switching on requires the biometric prompt; only onGMEAuthSuccess calls
                        // turnOfBiometric(false) and checks the switch, while a failure or cancel
                        // leaves it at the reverted off state.
                        gmeAuthManager.requestBiometricAuth()
                                .setListener(new GMEAuthManager.GMEAuthListener() {
                                    @Override
                                    public void onGMEAuthSuccess(GMEAuthSuccessResult result) {
                                        hideProgress();

                                        gmeAuthManager.turnOfBiometric(false);
                                        view_fingerprint.setOnCheckedChangeListener(null);
                                        view_fingerprint.setChecked(true);
                                        view_fingerprint.setOnCheckedChangeListener(SettingsView.this);
                                    }

                                    @Override
                                    public void onGMEAuthFailed(GMEAuthFailedResult result) {
                                        hideProgress();

                                        showToastMessage(result.getFailedReason());
                                    }

                                    @Override
                                    public void onGMEAuthCancelled() {
                                        hideProgress();
                                    }
                                })
                                .advancePrompt();
                    }
                } else {
                    showPopUpMessage(getString(com.galrorix.online.gmeremittance_native.R.string.fingerprint_changed_externally),
                            CustomAlertDialog.AlertType.ALERT,
                            alertType -> {
                                // Clears every key in app storage, including the access code and
                                // customer id read by the marketing branch, before logout.
                                GmeApplication.getStorage().edit().clear().apply();
                                logout();
                            });
                }
                break;

            case R.id.view_marketing:
                // Revert the toggle until the server confirms the change
                view_marketing.setOnCheckedChangeListener(null);
                view_marketing.setChecked(!isChecked);
                view_marketing.setOnCheckedChangeListener(this);
                // The request body carries customerId and isAgreeMarketing, and the new value
                // comes from isChecked, not from the reverted switch.
                String accessToken = "Bearer " + GmeApplication.getStorage().getString("USER_ACCESS_CODE_V2", "");
                String customerId = GmeApplication.getStorage().getString("USER_ID_NUMBER_V2", "");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("customerId", customerId);
                jsonObject.addProperty("isAgreeMarketing", isChecked);

                // Progress is hidden again in both onResponse and onFailure.
                showProgress();
                HttpClientV2.getInstance().updateMarketingReceiveOption(accessToken, jsonObject).enqueue(new Callback<GenericResponseDataModel<MessageResponseDataModel>>() {
                    @Override
                    public void onResponse(Call<GenericResponseDataModel<MessageResponseDataModel>> call, Response<GenericResponseDataModel<MessageResponseDataModel>> response) {
                        hideProgress();

                        // Only an HTTP success with a body whose error code equals "0", compared
                        // case-insensitively, goes on; any other reply only hides progress, and
                        // the switch keeps its reverted value.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if ("0".equalsIgnoreCase(response.body().getErrorCode())) {

                                    // The message key depends on the requested value:
                                    // marketing_agreed when turning on and marketing_dis_agreed
                                    // when turning off, and the body's extra is passed to the
                                    // popup as well.
                                    String message = isChecked ? LokaliseUtilKt.getLokaliseResources(
                                            SettingsView.this.getContext(), "marketing_agreed") :
                                            LokaliseUtilKt.getLokaliseResources(
                                                    SettingsView.this.getContext(), "marketing_dis_agreed");

                                    BaseUseCase baseUseCase = new BaseUseCase(SettingsView.this.getContext());
                                    baseUseCase.showPopUpDialog(new CustomAlertDialog.Param(
                                            message, response.body().getExtra(), CustomAlertDialog.AlertType.MARKETING, alertType -> {
                                        // The stored flag and the switch change only in the popup
                                        // callback; for example, turning on from off ends with the
                                        // flag true and the switch checked.
                                        GmeApplication.getStorage()
                                                .edit()
                                                .putBoolean("IS_MARKETING_RECIVE_AGREE", isChecked)
                                                .apply();

                                        view_marketing.setOnCheckedChangeListener(null);
                                        view_marketing.setChecked(isChecked);
                                        view_marketing.setOnCheckedChangeListener(SettingsView.this);
                                    }));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericResponseDataModel<MessageResponseDataModel>> call, Throwable t) {
                        // A network failure leaves storage and the switch at their values from
                        // before the tap.
                        hideProgress();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the PIN-change or terms screen is passed on to this screen's caller and
        // settings closes; any other result or request code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9847 || requestCode == 9000) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
}
