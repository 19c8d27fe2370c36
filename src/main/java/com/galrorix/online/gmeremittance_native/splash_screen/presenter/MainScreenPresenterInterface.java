/*
 * Declares what the splash presenter offers its screen and, as a nested contract, what that screen
 * must provide in return: a context and callbacks that show languages, a flag image and a version
 * string.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.presenter;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.splash_screen.model.LanguageModel;

import java.util.List;

public interface MainScreenPresenterInterface extends BasePresenterInterface {
    void updateLanguageData();
    void updatePreferredLanguage(LanguageModel languageModel);
    void checkCurrentSelectedLanguage();
    void updateAdId();
    boolean checkSafety();

    interface SplashScreenContractInterfacee extends BaseContractInterface {
        Context getContext();
        void updateLanguageData(List<LanguageModel> languageModels);
        void updateFlagImage(int flagImageId);
        /**
         * Receives the full display text, already joined with the version number.
         */
        void showAppVersion(String version);
    }
}
