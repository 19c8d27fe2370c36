/*
 * Backs the splash screen. It loads the language list and version text into the view once and
 * saves a chosen language through the language gateway. It also shows the flag for the stored
 * country and posts the ad id. It decides whether the app may run by combining a signature check
 * with a root check. Subscriptions go into one CompositeDisposable, which onViewDestroyed
 * disposes.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.presenter;

import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper;
import com.galrorix.online.gmeremittance_native.security.utils.SignatureCheck;
import com.galrorix.online.gmeremittance_native.service.ad.GMEAdServiceGateway;
import com.galrorix.online.gmeremittance_native.settings.gateway.LanguageSelectionGatewayInterface;
import com.galrorix.online.gmeremittance_native.splash_screen.model.LanguageModel;
import com.scottyab.rootbeer.RootBeer;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class MainScreenPresenter extends BasePresenter implements MainScreenPresenterInterface {



    private List<LanguageModel> languageModels;
    private final CompositeDisposable compositeDisposables;
    private SplashScreenContractInterfacee view;
    private final SplashScreenInteractorInterface.SplashScreenGatewayInterface splashGateway;
    private final LanguageSelectionGatewayInterface languageGateway;
    private final GMEAdServiceGateway adServiceGateway;
    /**
     * Built from the view's context at construction, so the view must already supply a context
     * when the presenter is created.
     */
    private RootBeer rootBeer;

    private final static String APP_VERSION = "4.8.0";


    public MainScreenPresenter(SplashScreenContractInterfacee view, SplashScreenInteractorInterface.SplashScreenGatewayInterface splashGateway,LanguageSelectionGatewayInterface languageGateway,GMEAdServiceGateway adServiceGateway){
        this.view = view;
        this.splashGateway = splashGateway;
        this.languageGateway = languageGateway;
        this.adServiceGateway = adServiceGateway;
        rootBeer = new RootBeer(view.getContext());
        compositeDisposables = new CompositeDisposable();

    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        rootBeer = null;
        // Disposing cancels the ad id post if it is still running; a disposed CompositeDisposable
        // also disposes anything added to it later straight away.
        if(compositeDisposables != null && !compositeDisposables.isDisposed()){
            compositeDisposables.dispose();
        }
    }

    /**
     * Getting all service related language-country models.
     * Updating view
     */
    @Override
    public void updateLanguageData(){

        // The list loads only while it is missing or empty, so later calls after a non-empty load
        // don't refresh the view. An empty result is fetched again on the next call.
        if(languageModels == null || languageModels.size() < 1) {
            languageModels = languageGateway.getRelatedLanguageData();
            view.updateLanguageData(languageModels);
            String versionText = getStringfromStringId(view.getContext(),"app_version_text");
            // For example, a resolved text of "Version" becomes "Version 4.8.0".
            versionText = versionText + " " +APP_VERSION;
           view.showAppVersion(versionText);
        }
    }

    /**
     * Checking if the app is properly signed or not
     * @return true if app is safe
     */
    private boolean checkIfAppSafe(){

        // checking for signature violation

        boolean isSafe = true;
        try {
            isSafe = new SignatureCheck().validateAppSignature(view.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the signature check counts as unsafe, so a failing check never
            // lets the app pass.
            isSafe = false;
        }
        return isSafe;
    }

    /**
     * Checking if the device is rooted or has root access
     * @return true if the device is rooted
     */
    private boolean hasRootAccess(){
        return rootBeer.isRootedWithoutBusyBoxCheck();
    }

    /**
     * Updating the preferred language of the user in storage
     * @param languageModel the new language interested to update in storage
     */
    @Override
    public void updatePreferredLanguage(LanguageModel languageModel){
        // Four separate entries are written: the locale code, the region, the display name taken
        // from getCountryName and the country code.
        languageGateway.updatePreferredLocaleToStorage(languageModel.getLocaleCode());
        languageGateway.updatePreferredLocaleRegionToStorage(languageModel.getRegion());
        languageGateway.updatePreferredLanguageToStorage(languageModel.getCountryName());
        languageGateway.updatePreferredCountryToStorage(languageModel.getCountryCode());
    }

    @Override
    public void checkCurrentSelectedLanguage() {
        String countryCode = languageGateway.getPreferredCountryCode();
        int imageId = CountryFlagMapper.getFlagFromCountryCode(countryCode);
        // The id from CountryFlagMapper goes to the view unchanged, including the value returned
        // for an unmapped code.
        view.updateFlagImage(imageId);
    }

    @Override
    public void updateAdId() {
        compositeDisposables.add(adServiceGateway.postADID(view.getContext()));
    }

    @Override
    public boolean checkSafety() {
        // The root check runs only when the signature check passes, because && stops at the first
        // false.
        return checkIfAppSafe() && !hasRootAccess();
    }

}
