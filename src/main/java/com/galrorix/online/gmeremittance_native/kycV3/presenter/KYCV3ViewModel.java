/*
 * Drives a multi-step customer verification flow on Android. It fetches the customer's profile and
 * option lists from the server, then sends every field change from three form pages through a
 * nested validator. The validator writes each value into one shared KYCRelatedDataDTO and sets
 * per-field errors, and RxJava combineLatest streams and BehaviorSubjects fold the resulting
 * booleans into LiveData flags that enable each page's submit button. Page submissions, server
 * checks of ID numbers, document image downloads, the penny test and a re-login after the final
 * submission run on the io scheduler and report back on the main thread through nested observer
 * classes. The validator is created only when the KYC data response is handled, so the form wiring
 * and the list getters need that response first.
 */
package com.galrorix.online.gmeremittance_native.kycV3.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.addautodebitV2.view.AddPrimaryAccounAsAutoDebitActivity;
import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.kycV3.gateway.FileDownloadGateway;
import com.galrorix.online.gmeremittance_native.kycV3.model.IDTextDTO;
import com.galrorix.online.gmeremittance_native.kycV3.model.IDTypeDTO;
import com.galrorix.online.gmeremittance_native.kycV3.model.KYCRelatedDataDTO;
import com.galrorix.online.gmeremittance_native.kycV3.model.KYCRequestDataDTO;
import com.galrorix.online.gmeremittance_native.kycV3.model.PersonalInfoDTO;
import com.galrorix.online.gmeremittance_native.kycV3.model.PicturesDTO;
import com.galrorix.online.gmeremittance_native.kycV3.model.PrimaryInformationDTO;
import com.galrorix.online.gmeremittance_native.kycV3.view.personal.CustomerDetailFragment;
import com.galrorix.online.gmeremittance_native.kycV3.view.personal.viewdto.CustomerDetailErrorLiveDataDTO;
import com.galrorix.online.gmeremittance_native.loginV2.model.LoginV2DataApiResponse;
import com.galrorix.online.gmeremittance_native.loginV2.presenter.LoginV2InteractorInterface;
import com.galrorix.online.gmeremittance_native.service.ad.GoogleAdService;
import com.galrorix.online.gmeremittance_native.service.ad.KakaoAdService;
import com.galrorix.online.gmeremittance_native.utils.ImageUtils;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts both as the ViewModel whose LiveData the screens observe and as the presenter the view
 * calls. All network and form subscriptions it opens are held in its two CompositeDisposable
 * fields, so they end with the ViewModel.
 */
public class KYCV3ViewModel extends BaseViewModel implements KYCV3PresenterInterface {


    /**
     * Required length of an alternate ID number. It is used both to flag a wrong-length number as
     * a field error and to decide when the number is complete enough to be checked by the server.
     */
    private static final int ID_CARD_VALID_LENGTH = 14;
    /**
     * Thumbnails of passport and alternate ID images are scaled to this width and the matching
     * height before being pushed to the view.
     */
    private static final int THUMBNAIL_WIDTH = 150;
    private static final int THUMBNAIL_HEIGHT = 150;
    public static final String TAG = "KYCV3Process";
    /**
     * The ID type names are compared case-insensitively against IDTypeDTO.getText(), so they must
     * match the server's type text, not its id.
     */
    private static final String ID_TYPE_DRIVING_LICENSE = "Driving License";
    private static final String ID_TYPE_ALIEN_REGISTRATION_CARD = "Alien Registration Card";
    private static final String ID_TYPE_NATIONAL_ID_CARD = "National ID";

    /**
     * Public because it is also the type name sent to the server for passport validation, and
     * IDTypeValidationObserver uses it to tell passport replies from alternate ID replies.
     */
    public static final String ID_TYPE_PASSPORT = "Passport";


    /**
     * View contract that supplies the Context and the per-page sub-contracts, and receives
     * navigation, dialog and progress calls.
     */
    private final KYCV3PresenterInterface.KYCV3ViewContractInterface view;
    private final KYCV3GatewayInterface gateway;
    /**
     * Used only for the re-login that follows a successful final submission, together with userId
     * and userPwd.
     */
    private final LoginV2InteractorInterface.Login2GatewayInterface loginGateway;
    /**
     * Downloads already-uploaded document images and writes them to temp files so they can be
     * shown as thumbnails.
     */
    private final FileDownloadGateway fileDownloadGateway;
    /**
     * Holds network, download and penny-test subscriptions; customerDetailViewSubscriptions holds
     * the form-validation wiring.
     */
    private final CompositeDisposable compositeDisposable;


    /**
     * Live Data related to View State. View observes these Live Data reactively
     */
    private MutableLiveData<KYCRelatedDataDTO> customerDetailForm;
    /**
     * Submit-ready flags for pages 1, 2 and 3. Page 1 and 2 flags are written from more than one
     * stream, so the last writer wins.
     */
    private MutableLiveData<Boolean> customerDetailForm1Button;
    private MutableLiveData<Boolean> customerDetailForm2Button;
    private MutableLiveData<Boolean> customerDetailForm3Button;
    /**
     * Set to true when the alternate ID type is cleared, telling the view to reset the dependent
     * fields.
     */
    private final MutableLiveData<Boolean> alternateIdRelatedViewResetLiveData;
    private MutableLiveData<Boolean> alternateIDNumberFieldEnableLiveData;
    private MutableLiveData<Bitmap> passportImageLiveData;
    private MutableLiveData<Boolean> passportImageLoadingLiveData;
    private MutableLiveData<Bitmap> alternateIDImageLiveData;
    private MutableLiveData<Boolean> alternateIDImageRequiredLiveData;
    private MutableLiveData<Boolean> alternateIDImageLoadingLiveData;
    private MutableLiveData<Boolean> alternateIDIssueVisibilityDateRequireLiveData;
    private MutableLiveData<Boolean> alternateIDExpiryDateVisibilityLiveData;
    private MutableLiveData<Boolean> customerKoreanLiveData;
    /**
     * Collects every subscription made in onCustomerDetailFormReady, all of which read through the
     * validator.
     */
    private final CompositeDisposable customerDetailViewSubscriptions;
    /**
     * Holds one error text per form field. A null value clears the error, and a string resource
     * shows it.
     */
    private CustomerDetailErrorLiveDataDTO customerDetailErrorLiveDataDTO;
    /**
     * Created in onReceivingKycRelatedData from the server data. Until then any call that touches
     * validator fails with a NullPointerException.
     */
    private CustomerDetailViewValidator validator;
    /**
     * Starts from the constructor argument, becomes true after a successful form type "2" upload,
     * and is reset to false when any upload fails.
     */
    private boolean userSubmittedPersonalInfoSuccessfully;
    /**
     * Credentials for the silent re-login after final submission. If either one is null or empty,
     * the re-login is skipped and the follow-up task runs directly.
     */
    private final String userId;
    private final String userPwd;
    /**
     * Message from the penny test request, shown on the confirm view.
     */
    private MutableLiveData<String> pennyTestMessageLiveData;
    private MutableLiveData<String> selectedBankNameLiveData;
    private MutableLiveData<String> enteredBanAccountLiveData;
    private MutableLiveData<Integer> selectedBankIconLiveData;
    private MutableLiveData<String> anotherIdPictureLabeliveData;
    private MutableLiveData<String> anotherIdExpDateLiveData;
    private MutableLiveData<String> anotherIdIssuedDateLiveData;
    /**
     * True only when the typed penny test reference has exactly four characters.
     */
    private MutableLiveData<Boolean> penntestReferenceSubmissionLiveData;
    private MutableLiveData<String> penntestReferenceErrorMessageLiveData;

    /**
     * Internal Models for View
     */
    private BehaviorSubject<Boolean> alternateIdRelatedFieldValidationSubject;
    /**
     * Per-section validity sources fed into combineLatest. The ones without a default emit nothing
     * until a value is pushed, and until then any combineLatest that includes them stays silent.
     */
    private BehaviorSubject<Boolean> passportRelatedFieldValidationSubject;
    private BehaviorSubject<Boolean> alternateIdImageValidationSubject;
    private BehaviorSubject<Boolean> passportImageValidationSubject;
    private BehaviorSubject<Boolean> form1ValidationSubject;
    private BehaviorSubject<Boolean> form2ValidationSubject;
    private BehaviorSubject<Boolean> form3ValidationSubject;

    /**
     * Debug logging under the shared KYCV3Process tag.
     */
    public static void log(String message) {
        Log.d(KYCV3ViewModel.TAG, message);
    }

    public KYCV3ViewModel(KYCV3PresenterInterface.KYCV3ViewContractInterface view,
                          KYCV3GatewayInterface gateway,
                          FileDownloadGateway fileDownloadGateway,
                          LoginV2InteractorInterface.Login2GatewayInterface loginGateway,
                          boolean userSubmittedPersonalInfoSuccessfully, String userId, String userPwd) {
        // The initial flag lets onCustomerDetailFormReady jump straight to the penny test confirm
        // view for a returning user.
        this.userSubmittedPersonalInfoSuccessfully = userSubmittedPersonalInfoSuccessfully;
        this.compositeDisposable = new CompositeDisposable();

        this.view = view;
        this.gateway = gateway;
        this.loginGateway = loginGateway;
        this.fileDownloadGateway = fileDownloadGateway;

        this.customerDetailForm = new MutableLiveData<>();
        this.customerDetailForm1Button = new MutableLiveData<>();
        this.customerDetailForm2Button = new MutableLiveData<>();
        this.customerDetailForm3Button = new MutableLiveData<>();
        this.alternateIdRelatedViewResetLiveData = new MutableLiveData<>();
        this.alternateIDNumberFieldEnableLiveData = new MutableLiveData<>();
        this.passportImageLiveData = new MutableLiveData<>();
        this.passportImageLoadingLiveData = new MutableLiveData<>();
        this.alternateIDImageLiveData = new MutableLiveData<>();
        this.alternateIDImageRequiredLiveData = new MutableLiveData<>();
        this.alternateIDImageLoadingLiveData = new MutableLiveData<>();
        this.alternateIDIssueVisibilityDateRequireLiveData = new MutableLiveData<>();
        this.alternateIDExpiryDateVisibilityLiveData = new MutableLiveData<>();
        this.customerDetailViewSubscriptions = new CompositeDisposable();

        this.customerDetailErrorLiveDataDTO = new CustomerDetailErrorLiveDataDTO();
        pennyTestMessageLiveData = new MutableLiveData<>();
        selectedBankNameLiveData = new MutableLiveData<>();
        enteredBanAccountLiveData = new MutableLiveData<>();
        selectedBankIconLiveData = new MutableLiveData<>();
        anotherIdPictureLabeliveData = new MutableLiveData<>();
        anotherIdExpDateLiveData = new MutableLiveData<>();
        anotherIdIssuedDateLiveData = new MutableLiveData<>();
        customerKoreanLiveData = new MutableLiveData<>();
        penntestReferenceSubmissionLiveData = new MutableLiveData<>();
        penntestReferenceErrorMessageLiveData = new MutableLiveData<>();

        // Alternate-ID and passport field subjects get their first value in
        // onReceivingKycRelatedData, based on whether the user is a Korean native.
        alternateIdRelatedFieldValidationSubject = BehaviorSubject.create();
        passportRelatedFieldValidationSubject = BehaviorSubject.create();
        // Defaults to valid because no alternate ID is selected at first, so no alternate image is
        // required.
        alternateIdImageValidationSubject = BehaviorSubject.createDefault(true);
        // No default, so page 3 validity stays unknown until the KYC data or an image event
        // supplies a value.
        passportImageValidationSubject = BehaviorSubject.create();
        // Page flags start false, so the combined submit stream in onCustomerDetailFormReady emits
        // at once with every button disabled.
        form1ValidationSubject = BehaviorSubject.createDefault(false);
        form2ValidationSubject = BehaviorSubject.createDefault(false);
        form3ValidationSubject = BehaviorSubject.createDefault(false);

        this.userId = userId;
        this.userPwd = userPwd;
    }

    /**
     * Disposing both containers stops pending requests and field listeners, so no callback touches
     * the view after clearing. A container already disposed drops anything added to it later.
     */
    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
        customerDetailViewSubscriptions.dispose();
        super.onCleared();
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onViewNotReady() {

    }


    @Override
    public void onCustomerDetailFormReady(CustomerDetailFragment.Form1ViewBindings form1Binding,
                                          CustomerDetailFragment.Form2ViewBindings form2Binding,
                                          CustomerDetailFragment.Form3ViewBindings form3Binding) {

        // The alternate ID image starts as not required; validateAlternateIDRelatedFieldData
        // switches it on once the alternate ID data is complete.
        alternateIDImageRequiredLiveData.setValue(false);

        /**
         * Enabling Submit button
         * */
        customerDetailViewSubscriptions.add(
                Observable
                        .combineLatest(
                                form1ValidationSubject,
                                form2ValidationSubject,
                                form3ValidationSubject,
                                (form1Valid, form2Valid, form3Valid) -> {
                                    // Combines the three page flags. The page 2 button also needs
                                    // page 1 to be valid. The combined result (all three valid)
                                    // goes to CustomerDetailFormViewBindingObserver, which sets
                                    // the page 3 button.
                                    customerDetailForm1Button.setValue(form1Valid);
                                    // For example, form1Valid false and form2Valid true gives
                                    // false here, even if setUpForm2Validation set true a moment
                                    // before.
                                    customerDetailForm2Button.setValue(form1Valid && form2Valid);
                                    return form1Valid && form2Valid && form3Valid;

                                })
                        .subscribeWith(new CustomerDetailFormViewBindingObserver())
        );

        /**
         * Form1 View Validation
         * */
        customerDetailViewSubscriptions.add(setUpForm1Validation(form1Binding).subscribe(form1ValidationSubject::onNext));

        /**
         * Form2 View Validation
         * */
        customerDetailViewSubscriptions.add(setUpForm2Validation(form2Binding).subscribe(form2ValidationSubject::onNext));

        /**
         * Form3  View Validation
         * */
        customerDetailViewSubscriptions.add(setUpForm3Validation().subscribe(form3ValidationSubject::onNext));

        // Merged alternate ID field results feed the subject that setUpForm2Validation combines,
        // so page 2 validity updates whenever any alternate ID field changes.
        customerDetailViewSubscriptions.add(setupAlternateIDRelatedFieldValidation(form2Binding).subscribe(alternateIdRelatedFieldValidationSubject::onNext));

        // Passport number and date validity goes into the same page 2 combination through its
        // subject.
        customerDetailViewSubscriptions.add(setupPassportRelatedFieldValidation(form2Binding).subscribe(passportRelatedFieldValidationSubject::onNext));

        // Image change events from page 3 overwrite the image validity subjects directly, which
        // setUpForm3Validation combines.
        customerDetailViewSubscriptions.add(form3Binding.getAlternateIdDocChangeEvent().subscribe(alternateIdImageValidationSubject::onNext));

        customerDetailViewSubscriptions.add(form3Binding.getPassporIdDocChangeEvent().subscribe(passportImageValidationSubject::onNext));

        // The referral code binding may be absent, so it is only wired when present. The method
        // reference reads validator right away, so it must already exist.
        if (form2Binding.getReferralCodeChangeEvent() != null) {
            customerDetailViewSubscriptions.add(form2Binding.getReferralCodeChangeEvent().subscribe(validator::validateReferralCode));
        }


        // A user who has already submitted personal info skips the form and goes straight to the
        // penny test confirmation.
        if (userSubmittedPersonalInfoSuccessfully) {
            view.navigateToPennyTestConfirmView();
        }
    }


    @Override
    public void onPennyTestFormReady(boolean isOnNewIntentCall) {
        // Each call adds another subscription to compositeDisposable for the reference input.
        setupPennyTestValidationFormValidation();

    }

    /**
     * Validate the penny test reference as it is entered
     */
    private void setupPennyTestValidationFormValidation() {
        // Every change to the reference field is validated on arrival, and the result drives the
        // submit flag.
        compositeDisposable.add(view.getPennyTestViewContract().getPennyTestReferenceViewBindings().subscribeWith(new DisposableObserver<CharSequence>() {

            @Override
            public void onNext(CharSequence charSequence) {
                // The validator also stores the text as the reference later sent by
                // perfromPennyTest, and sets or clears the error message.
                penntestReferenceSubmissionLiveData.setValue(validator.validatePennyTestReference(charSequence));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Handle KYC related data received from server
     */
    private void onReceivingKycRelatedData(KYCRelatedDataDTO data) {
        // Countries come from the gateway and genders are built locally, so both lists are
        // attached before seeding and upper-casing the data.
        data.setNativeCountriesList(gateway.getNativeCountryList(view.getContext()));

        // Gender options use ids "M" and "F", with localized display text.
        List<IDTextDTO> genderList = new ArrayList<>();
        genderList.add(new IDTextDTO("M", getStringfromStringId(R.string.male_text)));
        genderList.add(new IDTextDTO("F", getStringfromStringId(R.string.female_text)));
        data.setGenderList(genderList);

        // Seeding and upper-casing happen before the validator wraps the object, so every
        // validation starts from the normalized data.
        data.seedInitialData();
        data.formatToUpperCase();
        validator = new CustomerDetailViewValidator(data);
        // Korean natives skip passport checks: passport fields and image count as valid, while the
        // alternate ID section starts invalid. Non-natives get the reverse start values.
        boolean isUserKoreanNative = validator.getKycRelatedDataDTO().isUserOfKoreanNative();
        customerKoreanLiveData.setValue(isUserKoreanNative);
        passportRelatedFieldValidationSubject.onNext(isUserKoreanNative);
        passportImageValidationSubject.onNext(isUserKoreanNative);
        alternateIdRelatedFieldValidationSubject.onNext(!isUserKoreanNative);
        // Published after the subjects are seeded so the view renders the form once its validity
        // sources have values.
        customerDetailForm.setValue(data);

        // Previously uploaded document images are fetched last and attached to the same data
        // object.
        handleDocImages(data);

    }

    private void handleDocImages(KYCRelatedDataDTO data) {
        // Each image path that is non-null and non-empty starts its own download.
        if (data.arePicturesAvailable()){

            if (data.getPictures().getPassportPicture()!=null && data.getPictures().getPassportPicture().length()>0){
                // After a 300 ms delay the download runs on io. The map step writes the body to a
                // temp file and posts a thumbnail from that thread, so postValue is used there.
                // The loading flag is cleared in doFinally after the switch to the main thread.
                compositeDisposable.add(
                        fileDownloadGateway.downloadFile(data.getPictures().getPassportPicture())
                                .doOnSubscribe(disposable -> passportImageLoadingLiveData.postValue(true))
                                .delaySubscription(300L,TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .map(response -> {
                                    File generatedFile = fileDownloadGateway.writeToFile(response,fileDownloadGateway.getTempFile(view.getContext(),"AlternateIdDoc"));
                                    passportImageLiveData.postValue(ImageUtils.generateThumbnailFromImageFile(generatedFile.getAbsolutePath(),THUMBNAIL_WIDTH,THUMBNAIL_HEIGHT));
                                    return generatedFile;
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(()-> passportImageLoadingLiveData.setValue(false))
                                .subscribeWith(new DisposableObserver<File>() {
                                    @Override
                                    public void onNext(File file) {
                                        // The downloaded file is attached to the pictures DTO so a
                                        // later submit can include it. On error no file is
                                        // attached, and only the loading flag is reset.
                                        data.getPictures().setPassportImageAsFile(file);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                })
                );
            }

            // Same pipeline as the passport image, but it fills the alternate ID thumbnail,
            // loading flag and file.
            if (data.getPictures().getAnotherIDPicture()!=null && data.getPictures().getAnotherIDPicture().length()>0){
                compositeDisposable.add(
                        fileDownloadGateway.downloadFile(data.getPictures().getAnotherIDPicture())
                                .doOnSubscribe(disposable -> alternateIDImageLoadingLiveData.postValue(true))
                                .delaySubscription(300L,TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .map(response -> {
                                    File generatedFile = fileDownloadGateway.writeToFile(response,fileDownloadGateway.getTempFile(view.getContext(),"PassportIdDoc"));
                                    alternateIDImageLiveData.postValue(ImageUtils.generateThumbnailFromImageFile(generatedFile.getAbsolutePath(),THUMBNAIL_WIDTH,THUMBNAIL_HEIGHT));
                                    return generatedFile;
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(()-> alternateIDImageLoadingLiveData.setValue(false))
                                .subscribeWith(new DisposableObserver<File>() {
                                    @Override
                                    public void onNext(File file) {
                                        data.getPictures().setAlternateIDImageAsFile(file);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                })
                );
            }
        }
    }

    /**
     * Validate and returns whether all fields in form 1 are valid or not
     */
    private Observable<Boolean> setUpForm1Validation(CustomerDetailFragment.Form1ViewBindings form1Bindings) {
        // combineLatest emits only after each of the seven field streams has emitted at least
        // once. After that, any field change recomputes the whole page.
        return Observable
                .combineLatest(
                        form1Bindings
                                .getFullNameTextChangeEvent()
                                .map(charSequence -> validator.validateFullName(charSequence.toString())),

                        form1Bindings
                                .getGenderChangeEvent()
                                .map(idTextDTO -> validator.validateGender(idTextDTO)),

                        form1Bindings
                                .getDobChangeEvent()
                                .map(charSequence -> validator.validatedob(charSequence.toString())),

                        form1Bindings
                                .getEmailChangeEvent()
                                .map(charSequence -> validator.validateEmail(charSequence.toString())),

                        form1Bindings
                                .getCityChangeEvent()
                                .map(idTextDTO -> validator.validateCity(idTextDTO)),

                        form1Bindings
                                .getAddressChangeEvent()
                                .map(charSequence -> validator.validateKoreaAddress(charSequence.toString())),

                        form1Bindings
                                .getOccupationChangeEvent()
                                .map(idTextDTO -> validator.validateOccupation(idTextDTO)),


                        (isFullNameValid, isGenderValid, isDkobValid, isEmailValid, isCityValid, isAddressValid, isOccupationValid) -> {
                            // The page is valid only if all seven fields are valid. For example, a
                            // valid name with an empty email gives false.
                            boolean isFormValid = isFullNameValid && isEmailValid && isAddressValid && isDkobValid && isGenderValid && isCityValid && isOccupationValid;
                            // Besides setting its own button, an invalid page 1 also disables page
                            // 2, because page 2 cannot be submitted without page 1.
                            customerDetailForm1Button.setValue(isFormValid);
                            if (!isFormValid) {
                                customerDetailForm2Button.setValue(false);
                            }
                            return isFormValid;
                        });
    }

    /**
     * Validate and returns whether all fields in form 2 are valid or not
     */
    private Observable<Boolean> setUpForm2Validation(CustomerDetailFragment.Form2ViewBindings form2Binding) {

        // A list-based combineLatest is used so the three direct fields and two section subjects
        // can be combined in one call. The results come back as an Object array in the order the
        // sources were added.
        List<Observable<Boolean>> form2ValidationObservables = new ArrayList<>();
        form2ValidationObservables.add(form2Binding.getPrimaryBankChangeEvent().map(idTextDTO -> validator.validateBank(idTextDTO)));
        form2ValidationObservables.add(form2Binding.getPrimarnyBankAccountNoChangeEvent().map(charSequence -> validator.validateBankAccountNo(charSequence.toString())));
        form2ValidationObservables.add(form2Binding.getGMEBranchChangeEvent().map(idTextDTO -> validator.validateGmeBranch(idTextDTO)));
        // The alternate ID and passport sections enter as subjects rather than field streams, so
        // their values can also be pushed from onReceivingKycRelatedData.
        form2ValidationObservables.add(alternateIdRelatedFieldValidationSubject);
        form2ValidationObservables.add(passportRelatedFieldValidationSubject);

        return Observable.combineLatest(form2ValidationObservables, isValidObjects -> {
            // The array indexes match the order of form2ValidationObservables above. Reordering
            // the adds would swap these meanings.
            boolean isBankValid = (boolean) isValidObjects[0];
            boolean isBankAccountValid = (boolean) isValidObjects[1];
            boolean isBranchValid = (boolean) isValidObjects[2];
            boolean isAlternateRelatedFieldValid = (boolean) isValidObjects[3];
            boolean isPassportRelatedFieldValid = (boolean) isValidObjects[4];
            boolean isFormValid = isBankValid && isBankAccountValid && isBranchValid
                    && isAlternateRelatedFieldValid && isPassportRelatedFieldValid;
            customerDetailForm2Button.setValue(isFormValid);
            return isFormValid;
        });
    }

    private Observable<Boolean> setupAlternateIDRelatedFieldValidation(CustomerDetailFragment.Form2ViewBindings form2Binding) {
        // merge, not combineLatest, so the latest single event decides the section value. Each
        // validator call re-checks all alternate ID fields through
        // validateAlternateIDRelatedFieldData.
        return Observable.merge(
                form2Binding.getAlternateIDNoChangeEvent().map(charSequence -> {

                    boolean isFormValid = validator.validateAlternateIdNo(charSequence.toString());
                    // Once the number has the full 14 characters and a type is chosen, a server
                    // check is fired from inside the stream, once for each event that meets this
                    // condition.
                    if (validator.hasRequiredDataForAlternatIdVerificationFromServer()) {
                        validateAlternateIDFromServer();
                    }
                    return isFormValid;
                }),

                form2Binding.getAlternateIDIssuedDateChangeEvent().map(charSequence -> validator.validateAlternateIDIssuedDate(charSequence.toString())),

                form2Binding.getAlternateIDExpiryDateChangeEvent().map(charSequence -> validator.validateAlternateIDExpiryDate(charSequence.toString())),

                form2Binding.getAlternateIdTypeChangeEvent().map(idTypeDTO -> {

                    // Changing the type can also complete the data needed for the server check, so
                    // the same trigger is repeated here.
                    boolean isFormValid = validator.validateAlternateIdType(idTypeDTO);
                    if (validator.hasRequiredDataForAlternatIdVerificationFromServer()) {
                        validateAlternateIDFromServer();
                    }
                    return isFormValid;
                })

        );
    }


    /**
     * Setup Passport related field validation
     */
    private Observable<Boolean> setupPassportRelatedFieldValidation(CustomerDetailFragment.Form2ViewBindings form2Binding) {
        // Valid only when the number, issue date and expiry date are all valid. For Korean natives
        // each of the three validators returns true at once.
        return Observable.combineLatest(
                form2Binding.getPassportNumberChangeEvent().map(charSequence -> validator.validatePassportNo(charSequence.toString())),
                form2Binding.getPassportIssuedDateChangeEvent().map(charSequence -> validator.validatePassportIssuedDate(charSequence.toString())),
                form2Binding.getPassportExpiryDateChangeEvent().map(charSequence -> validator.validatePassportExpiryDate(charSequence.toString())),
                (isPassportNoValid, isPassportIssueDateValid, isPassportExpiryDateValid) -> isPassportNoValid && isPassportIssueDateValid && isPassportExpiryDateValid
        );
    }

    /**
     * validate and returns whether all fields in form3 are valid or not
     */
    private Observable<Boolean> setUpForm3Validation() {
        // Page 3 needs both document images valid. For Korean natives the passport side is seeded
        // true, and without an alternate ID type the other side defaults true.
        return Observable.combineLatest(passportImageValidationSubject, alternateIdImageValidationSubject, (isPassportImageValid, isalternateIdImageValid) -> isPassportImageValid && isalternateIdImageValid);
    }

    @Override
    public void requestPennyTestFromServer(String isResendRequest) {
        // isResendRequest is passed through to the server and to PennyTestRequestObserver, where
        // "N" marks a first request.
        compositeDisposable.add(
                gateway.requestForPennyTest(gateway.getBasicAuth(view.getContext()), gateway.getUserID(),isResendRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new PennyTestRequestObserver(isResendRequest))
        );
    }

    @Override
    public LiveData<String> getPennyTestReferenceErrorLiveData() {
        return penntestReferenceErrorMessageLiveData;
    }

    @Override
    public void perfromPennyTest() {
        // Sends the reference last stored by validatePennyTestReference together with the account
        // and ID numbers the gateway supplies.
        compositeDisposable.add(
                gateway.postDataForPennyTest(gateway.getAuth(), gateway.getBankAccountNumber(), validator.getEnteredPennyTestReference(), gateway.getUserIDNumber())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new PennyTestResultObserver(view.getContext()))
        );

    }

    @Override
    public void redirectToAddAutoDebitScreen() {
        // Resolves the bank by the stored bank id and pairs it with the entered account number to
        // open the auto-debit screen.
        AddPrimaryAccounAsAutoDebitActivity.Param param = new AddPrimaryAccounAsAutoDebitActivity.Param(validator.getKycRelatedDataDTO().getSelectedBankFromBankId(validator.getKycRelatedDataDTO().getPrimaryInformation().getBankId()),
                validator.getKycRelatedDataDTO().getPrimaryInformation().getBankAccount());
        view.redirectToKFTCAddScreen(param);
    }

    @Override
    public void onAnotherIDSampleClicked() {
        // Without primary information, or when the type id matches no known type, no sample is
        // shown.
        if (validator.getKycRelatedDataDTO().getPrimaryInformation() != null) {
            IDTypeDTO selectedIdType = validator.getKycRelatedDataDTO().getSelectedIdTYpeFromId(validator.getKycRelatedDataDTO().getPrimaryInformation().getAnotherIDType());
            if (selectedIdType == null) {
                return;
            }

            // The sample image and label are chosen by the type's text. A type outside the three
            // known names shows nothing.
            if (ID_TYPE_ALIEN_REGISTRATION_CARD.equalsIgnoreCase(selectedIdType.getText())) {
                view.getCustomerDetailViewContract().showAlternatedIdSample(R.drawable.id_for, getStringfromStringId(R.string.alien_id_text));
            } else if (ID_TYPE_DRIVING_LICENSE.equalsIgnoreCase(selectedIdType.getText())) {
                view.getCustomerDetailViewContract().showAlternatedIdSample(R.drawable.id_kor_drive, getStringfromStringId(R.string.driving_id_text));
            } else if (ID_TYPE_NATIONAL_ID_CARD.equalsIgnoreCase(selectedIdType.getText())) {
                view.getCustomerDetailViewContract().showAlternatedIdSample(R.drawable.id_kor, getStringfromStringId(R.string.national_id_text));
            }

        }
    }

    @Override
    public List<IDTextDTO> getAvailableOccupationList() {
        // Option lists are read from the data wrapped by the validator, so they are available only
        // after the KYC data response.
        return validator.getKycRelatedDataDTO().getOccupationList();
    }

    @Override
    public void skipPennyTest() {
        // Skipping ends the penny test flow the same way a completed test does.
        view.onPennyTestCompleted();
    }

    @Override
    public void checkImageStatus(int requestCode, int resultCode, File imageFile) {
        // A null file ends with a toast, and no validation or thumbnail is done.
        if (imageFile == null) {
            view.showToastMessage(getStringfromStringId(R.string.no_image_available_text));
            return;
        }
        // Request codes 1 and 3 carry the passport image, 2 and 4 the alternate ID image
        switch (requestCode) {
            // Camera and gallery results are handled the same way for each document: only
            // RESULT_OK stores the file, builds the thumbnail and reopens page 3. Other result
            // codes and unknown request codes return without any change.
            case CustomerDetailFragment.CAMERA_REQUEST_PASSPORT:
                if (resultCode == Activity.RESULT_OK) {
                    // The file is stored in the pictures DTO and checked there, but the image
                    // validity subjects are not updated here. They are fed by the page 3 image
                    // events and validateAlternateIdType.
                    validator.validatePassportImage(imageFile);
                    passportImageLiveData.setValue(ImageUtils.generateThumbnailFromImageFile(imageFile.getAbsolutePath(), THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT));
                    view.getCustomerDetailViewContract().showForm3();
                }
                return;

            case CustomerDetailFragment.CAMERA_REQUEST_ALTERNATE_ID:
                if (resultCode == Activity.RESULT_OK) {
                    validator.validateAlternateIDImage(imageFile);
                    alternateIDImageLiveData.setValue(ImageUtils.generateThumbnailFromImageFile(imageFile.getAbsolutePath(), THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT));
                    view.getCustomerDetailViewContract().showForm3();
                }
                return;

            case CustomerDetailFragment.GALLERY_REQUEST_ALTERNATE_ID:
                if (resultCode == Activity.RESULT_OK) {
                    validator.validateAlternateIDImage(imageFile);
                    alternateIDImageLiveData.setValue(ImageUtils.generateThumbnailFromImageFile(imageFile.getAbsolutePath(), THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT));
                    view.getCustomerDetailViewContract().showForm3();
                }
                return;
            case CustomerDetailFragment.GALLERY_REQUEST_PASSPORT:
                if (resultCode == Activity.RESULT_OK) {
                    validator.validatePassportImage(imageFile);
                    passportImageLiveData.setValue(ImageUtils.generateThumbnailFromImageFile(imageFile.getAbsolutePath(), THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT));
                    view.getCustomerDetailViewContract().showForm3();
                }
                return;
        }
    }

    @Override
    public boolean hasUserSubmittedPersonalInfo() {
        return userSubmittedPersonalInfoSuccessfully;
    }


    @Override
    public LiveData<KYCRelatedDataDTO> getCustomerDetailRelatedFormLiveData() {
        return customerDetailForm;
    }

    @Override
    public CustomerDetailErrorLiveDataDTO getCustomerDetailRelatedFormErrorLiveData() {
        // Returns the error holder itself; each field error inside it is observed separately.
        return customerDetailErrorLiveDataDTO;
    }

    @Override
    public LiveData<Boolean> getForm1SubmissionReadyLiveData() {
        return customerDetailForm1Button;
    }

    @Override
    public LiveData<Boolean> getForm2SubmissionReadyLiveData() {
        return customerDetailForm2Button;
    }

    @Override
    public LiveData<Boolean> getForm3SubmissionReadyLiveData() {
        return customerDetailForm3Button;
    }

    @Override
    public LiveData<Boolean> getForm2AlternateIdNumberFieldAccessLiveData() {
        // Holds the last result of validateAlternateIdType, or false after the type is cleared.
        return alternateIDNumberFieldEnableLiveData;
    }

    @Override
    public LiveData<Bitmap> getPassportImageLiveData() {
        return passportImageLiveData;
    }

    @Override
    public LiveData<Boolean> getPassportImageLoadingLiveData() {
        return passportImageLoadingLiveData;
    }

    @Override
    public LiveData<Bitmap> getAlternateImageLiveData() {
        return alternateIDImageLiveData;
    }

    @Override
    public LiveData<Boolean> getAlternateImageRequiredLiveData() {
        // Follows validateAlternateIDRelatedFieldData: true only when a known alternate ID type
        // has all its required fields filled.
        return alternateIDImageRequiredLiveData;
    }

    @Override
    public LiveData<Boolean> getAlternateImageLoadingLiveData() {
        return alternateIDImageLoadingLiveData;
    }

    @Override
    public LiveData<Boolean> getAlternateIdIssueDateRequireLiveData() {
        return alternateIDIssueVisibilityDateRequireLiveData;
    }


    @Override
    public LiveData<Boolean> getAlternateIdExpiryDateRequireLiveData() {
        return alternateIDExpiryDateVisibilityLiveData;
    }

    @Override
    public LiveData<Boolean> getIsCustomerKoreanLiveData() {
        return customerKoreanLiveData;
    }

    @Override
    public LiveData<String> getPennyTestMessageLiveData() {
        return pennyTestMessageLiveData;
    }

    @Override
    public LiveData<String> getSelectedBankNameLiveData() {
        return selectedBankNameLiveData;
    }

    @Override
    public LiveData<String> getEnteredBankAccountNoLiveData() {
        return enteredBanAccountLiveData;
    }

    @Override
    public LiveData<Integer> getSelectedBankIconCodeLiveData() {
        return selectedBankIconLiveData;
    }

    @Override
    public LiveData<Boolean> getPennyTestReferenceSubmissionLiveData() {
        return penntestReferenceSubmissionLiveData;
    }

    @Override
    public LiveData<String> getPictureLabelForAnotherIDLiveData() {
        return anotherIdPictureLabeliveData;
    }

    @Override
    public LiveData<String> getAlternateIDIssuedDateLiveData() {
        return anotherIdIssuedDateLiveData;
    }

    @Override
    public LiveData<String> getAlternateIDExpiryDateLiveData() {
        return anotherIdExpDateLiveData;
    }

    @Override
    public LiveData<Boolean> getAlternateIdRelatedViewResetLiveData() {
        return alternateIdRelatedViewResetLiveData;
    }

    @Override
    public void getKycRelatedData() {
        // The "kyc" argument names the data set requested. The observer handles progress and
        // creates the validator on success.
        compositeDisposable.add(gateway.getKycRelatedData(gateway.getBasicAuth(view.getContext()), gateway.getUserID(), "kyc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new KycRelatedDataObserver(view.getContext())));
    }

    @Override
    public List<IDTextDTO> getAvailableCityList() {
        return validator.getKycRelatedDataDTO().getCityList();
    }

    @Override
    public List<IDTextDTO> getAvailableGenderList() {
        return validator.getKycRelatedDataDTO().getGenderList();
    }

    @Override
    public List<IDTypeDTO> getAvailableIdTypeList() {
        return validator.getKycRelatedDataDTO().getIdTypeList();
    }

    @Override
    public List<IDTextDTO> getAvailableBankList() {
        return validator.getKycRelatedDataDTO().getBankList();
    }

    @Override
    public List<IDTextDTO> getAvailableBranchList() {
        return validator.getKycRelatedDataDTO().getGmeBranchList();
    }

    @Override
    public void sendFullKYCDataUpdate() {
        // The follow-up is chosen before the upload, based on whether both real-time ID checks
        // succeeded so far. Both flags start true, so only a failed server reply leads to the
        // alert path.
        Runnable task = validator.isRealtimeIDVerificationSuccess() ? () -> view.showPennyTestScreen() : () -> view.showPennyTestAlertAndDismiss();
        // Uses the user id from the gateway, not the stored login id.
        postKYCFormToServer(validator.getKycRelatedDataDTO().getFullFormPostData(gateway.getUserID()), task);
    }

    private void postKYCFormToServer(KYCRequestDataDTO postData, Runnable postTaskRunnable) {
        // The request's type field is handed to the observer, because type "2" triggers extra
        // post-submit steps.
        compositeDisposable.add(gateway.submitKYCForm(gateway.getAuth(), postData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new KYCFormUploadObserver(postData.getType(), postTaskRunnable))
        );

    }

    @Override
    public void validatePassportNumberFromServer() {
        // Sends the passport number currently held in the data. The result only sets the passport
        // verification flag.
        compositeDisposable.add(gateway.validateParameters(ID_TYPE_PASSPORT, validator.getKycRelatedDataDTO().getPrimaryInformation().getPassportNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new IDTypeValidationObserver(ID_TYPE_PASSPORT, validator.getKycRelatedDataDTO().getPrimaryInformation().getPassportNumber()))
        );
    }

    @Override
    public void validateAlternateIDFromServer() {
        // The server expects the type's text, so the stored type id is resolved first. An unknown
        // id skips the check.
        IDTypeDTO selectedAlternateIdType = validator.getKycRelatedDataDTO().getSelectedIdTYpeFromId(validator.getKycRelatedDataDTO().getPrimaryInformation().getAnotherIDType());
        if (selectedAlternateIdType == null) return;
        compositeDisposable.add(gateway.validateParameters(selectedAlternateIdType.getText(), validator.getKycRelatedDataDTO().getPrimaryInformation().getAnotherIDNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new IDTypeValidationObserver(selectedAlternateIdType.getText(), validator.getKycRelatedDataDTO().getPrimaryInformation().getAnotherIDNumber()))
        );
    }

    @Override
    public void sendForm1KYCUpdate() {
        // A successful page 1 upload moves the view to page 2.
        postKYCFormToServer(validator.getKycRelatedDataDTO().getForm1PostData(gateway.getUserID()), () -> {
             view.getCustomerDetailViewContract().showForm2();
        });
    }

    @Override
    public void sendForm2KYCUpdate() {
        // A successful page 2 upload moves the view to page 3.
        postKYCFormToServer(validator.getKycRelatedDataDTO().getForm2PostData(gateway.getUserID()), () -> {
            view.getCustomerDetailViewContract().showForm3();
        });

    }

    private String getAnotherIdTranslatedLable(String rawLabel) {
        // Null or empty input gives an empty label.
        if (rawLabel == null || rawLabel.length() == 0) return "";
        // Matching is by lower-case substring, so "Alien Registration Card" contains "alien" and
        // maps to the localized alien ID label.
        String rawTextLoweCase = rawLabel.toLowerCase();
        if (rawTextLoweCase.contains("alien")) {
            return getStringfromStringId(R.string.alien_id_text);
        } else if (rawTextLoweCase.contains("national")) {
            return getStringfromStringId(R.string.national_id_text);
        } else if (rawTextLoweCase.contains("driving")) {
            return getStringfromStringId(R.string.driving_id_text);
        } else {
            // Types that match none of the keywords keep the server's own text.
            return rawLabel;
        }
    }




    private void getNewAccessToken(Runnable task) {
        // Logs in again with the stored credentials and the Google ad id.
        // AccessTokenGenerationObserver runs the task whatever the outcome, except when the
        // response body is null.
        compositeDisposable.add(
                loginGateway.loginUser(loginGateway.getBasicAuth(view.getContext()), userId, userPwd, GoogleAdService.getGoogleAdId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new AccessTokenGenerationObserver(task))
        );
    }


    /**
     * Class to store Form Related Error and Enable or Disable Live Data as per changes in live data DTO
     */
    public class CustomerDetailViewValidator {

        /**
         * The single data object every validator method writes into, shared with the upload and
         * image code of the outer class.
         */
        KYCRelatedDataDTO kycRelatedDataDTO;
        /**
         * Both verification flags start true and change only when IDTypeValidationObserver gets a
         * server reply. A later success resets the flag to true.
         */
        private boolean isRealTimePassportVerified;
        private boolean isAlternatedIDVerified;
        /**
         * Last reference typed in the penny test field, sent by perfromPennyTest.
         */
        private String enteredPennyTestReference;

        public CustomerDetailViewValidator(KYCRelatedDataDTO kycRelatedDataDTO) {
            this.kycRelatedDataDTO = kycRelatedDataDTO;
            isRealTimePassportVerified = true;
            isAlternatedIDVerified = true;
        }

        public KYCRelatedDataDTO getKycRelatedDataDTO() {
            return kycRelatedDataDTO;
        }

        public String getEnteredPennyTestReference() {
            return enteredPennyTestReference;
        }

        /**
         * Same data as sendFullKYCDataUpdate builds directly from the DTO.
         */
        public KYCRequestDataDTO getKYCFullFormPostData(String userId) {
            return kycRelatedDataDTO.getFullFormPostData(userId);
        }


        /**
         * Name related Validation and data set
         * Updates FULL NAME Error Live Data accordingly
         */
        private boolean validateFullName(String fullName) {
            // Each personal-field validator creates the personal info object when missing, so the
            // first field event never finds it null.
            if (kycRelatedDataDTO.getPersonalInformation() == null) {
                kycRelatedDataDTO.setPersonalInformation(new PersonalInfoDTO());
            }
            // The value is stored before it is checked, so even an invalid entry is kept in the
            // data that will be uploaded.
            kycRelatedDataDTO.getPersonalInformation().setFullName(fullName);
            kycRelatedDataDTO.logFormSubmissionData();
            // Validity comes from the DTO's own rule. The error text is cleared with null on
            // success and set from a string resource otherwise.
            if (kycRelatedDataDTO.getPersonalInformation().isFullNameValid()) {
                customerDetailErrorLiveDataDTO.setValueToFullNameError(null);
                return true;
            } else {
                customerDetailErrorLiveDataDTO.setValueToFullNameError(getStringfromStringId(R.string.empty_field_error_text));
                return false;
            }
        }

        /**
         * gender related Validation and data set
         * Updates GENDER Error Live Data accordingly
         */
        private boolean validateGender(IDTextDTO gender) {
            if (kycRelatedDataDTO.getPersonalInformation() == null) {
                kycRelatedDataDTO.setPersonalInformation(new PersonalInfoDTO());
            }
            // Only the option's id is stored, for example "M" for the male entry built in
            // onReceivingKycRelatedData.
            kycRelatedDataDTO.getPersonalInformation().setGender(gender.getId());

            kycRelatedDataDTO.logFormSubmissionData();

            if (kycRelatedDataDTO.getPersonalInformation().isGenderValid()) {
                customerDetailErrorLiveDataDTO.setValueToGenderError(null);
                return true;
            } else {
                customerDetailErrorLiveDataDTO.setValueToGenderError(getStringfromStringId(R.string.empty_field_error_text));
                return false;
            }
        }

        /**
         * dob related Validation and data set
         * Updates DOB Error Live Data accordingly
         */
        private boolean validatedob(String dob) {
            if (kycRelatedDataDTO.getPersonalInformation() == null) {
                kycRelatedDataDTO.setPersonalInformation(new PersonalInfoDTO());
            }
            kycRelatedDataDTO.getPersonalInformation().setDob(dob);
            kycRelatedDataDTO.logFormSubmissionData();
            if (kycRelatedDataDTO.getPersonalInformation().isDOBValid()) {
                customerDetailErrorLiveDataDTO.setValueToDOBError(null);
                return true;
            } else {
                customerDetailErrorLiveDataDTO.setValueToDOBError(getStringfromStringId(R.string.empty_field_error_text));
                return false;
            }
        }

        /**
         * email related Validation and data set
         * Updates Email Error Live Data accordingly
         */
        private boolean validateEmail(String email) {
            if (kycRelatedDataDTO.getPersonalInformation() == null) {
                kycRelatedDataDTO.setPersonalInformation(new PersonalInfoDTO());
            }
            kycRelatedDataDTO.getPersonalInformation().setEmail(email);
            kycRelatedDataDTO.logFormSubmissionData();
            if (kycRelatedDataDTO.getPersonalInformation().isEmailValid()) {
                customerDetailErrorLiveDataDTO.setValueToEmailError(null);
                return true;
            } else {
                // Email uses its own error text instead of the generic empty-field message.
                customerDetailErrorLiveDataDTO.setValueToEmailError(getStringfromStringId(R.string.email_valid_error));
                return false;
            }
        }

        /**
         * Korean related Validation and data set
         * Updates Korea Address Error Live Data accordingly
         */
        private boolean validateKoreaAddress(String address) {
            if (kycRelatedDataDTO.getPersonalInformation() == null) {
                kycRelatedDataDTO.setPersonalInformation(new PersonalInfoDTO());
            }
            kycRelatedDataDTO.getPersonalInformation().setAddress(address);
            kycRelatedDataDTO.logFormSubmissionData();
            if (kycRelatedDataDTO.getPersonalInformation().isAddressValid()) {
                customerDetailErrorLiveDataDTO.setValueToKoreanAddressError(null);
                return true;
            } else {
                customerDetailErrorLiveDataDTO.setValueToKoreanAddressError(getStringfromStringId(R.string.empty_field_error_text));
                return false;
            }
        }

        public boolean validateBank(IDTextDTO bank) {
            // Primary-info validators likewise create that object on demand before storing the
            // value.
            if (kycRelatedDataDTO.getPrimaryInformation() == null) {
                kycRelatedDataDTO.setPrimaryInformation(new PrimaryInformationDTO());
            }
            kycRelatedDataDTO.getPrimaryInformation().setBankId(bank.getId());
            kycRelatedDataDTO.logFormSubmissionData();
            if (kycRelatedDataDTO.getPrimaryInformation().isBankValid()) {
                customerDetailErrorLiveDataDTO.setValueToBankError(null);
                // A valid bank also publishes its display name and icon resource, and these stay
                // at the last valid bank.
                selectedBankNameLiveData.setValue(bank.getText());
                selectedBankIconLiveData.setValue(bank.getResourceId());
                return true;
            } else {
                customerDetailErrorLiveDataDTO.setValueToBankError(getStringfromStringId(R.string.empty_field_error_text));
                return false;
            }
        }

        public boolean validateBankAccountNo(String bankAccountNo) {
            if (kycRelatedDataDTO.getPrimaryInformation() == null) {
                kycRelatedDataDTO.setPrimaryInformation(new PrimaryInformationDTO());
            }
            kycRelatedDataDTO.getPrimaryInformation().setBankAccount(bankAccountNo);
            kycRelatedDataDTO.logFormSubmissionData();
            if (kycRelatedDataDTO.getPrimaryInformation().isBankAccountValid()) {
                customerDetailErrorLiveDataDTO.setValueToAccountNoError(null);
                // Only a valid account number is published to enteredBanAccountLiveData, so that
                // LiveData keeps the last valid number.
                enteredBanAccountLiveData.setValue(bankAccountNo);
                return true;
            } else {
                customerDetailErrorLiveDataDTO.setValueToAccountNoError(getStringfromStringId(R.string.empty_field_error_text));
                return false;
            }
        }

        public boolean validatePassportNo(String passportNo) {
            // Korean natives need no passport, so the check returns true without storing the value
            // or touching errors.
            if (validator.getKycRelatedDataDTO().isUserOfKoreanNative()) return true;
            if (kycRelatedDataDTO.getPrimaryInformation() == null) {
                kycRelatedDataDTO.setPrimaryInformation(new PrimaryInformationDTO());
            }
            kycRelatedDataDTO.getPrimaryInformation().setPassportNumber(passportNo);
            kycRelatedDataDTO.logFormSubmissionData();
            if (kycRelatedDataDTO.getPrimaryInformation().isPassportNoValid()) {
                customerDetailErrorLiveDataDTO.setValueToPassportNoError(null);
                // The view's passport number focus listener is enabled only while the number is
                // valid.
                view.getCustomerDetailViewContract().enablePassportNumberFocusChangeListener(true);
                return true;
            } else {
                customerDetailErrorLiveDataDTO.setValueToPassportNoError(getStringfromStringId(R.string.empty_field_error_text));
                view.getCustomerDetailViewContract().enablePassportNumberFocusChangeListener(false);
                return false;
            }
        }

        public boolean validatePassportIssuedDate(String issuedDate) {
            // Passport dates follow the same rule as the number: always valid for Korean natives,
            // checked by the DTO for everyone else.
            if (validator.getKycRelatedDataDTO().isUserOfKoreanNative()) return true;
            if (kycRelatedDataDTO.getPrimaryInformation() == null) {
                kycRelatedDataDTO.setPrimaryInformation(new PrimaryInformationDTO());
            }
            kycRelatedDataDTO.getPrimaryInformation().setPassportIssueDate(issuedDate);
            kycRelatedDataDTO.logFormSubmissionData();
            if (kycRelatedDataDTO.getPrimaryInformation().isPassportIssuedDateValid()) {
                customerDetailErrorLiveDataDTO.setValueToPassportIssuedDateError(null);
                return true;
            } else {
                customerDetailErrorLiveDataDTO.setValueToPassportIssuedDateError(getStringfromStringId(R.string.empty_field_error_text));
                return false;
            }
        }

        public boolean validatePassportExpiryDate(String expiryDate) {
            if (validator.getKycRelatedDataDTO().isUserOfKoreanNative()) return true;
            if (kycRelatedDataDTO.getPrimaryInformation() == null) {
                kycRelatedDataDTO.setPrimaryInformation(new PrimaryInformationDTO());
            }
            kycRelatedDataDTO.getPrimaryInformation().setPassportExpiryDate(expiryDate);
            kycRelatedDataDTO.logFormSubmissionData();
            if (kycRelatedDataDTO.getPrimaryInformation().isPassportExpiryDateValid()) {
                customerDetailErrorLiveDataDTO.setValueToPassportExpiryDateError(null);
                return true;
            } else {
                customerDetailErrorLiveDataDTO.setValueToPassportExpiryDateError(getStringfromStringId(R.string.empty_field_error_text));
                return false;
            }
        }

        /**
         * Re-checks the whole alternate ID section after any one of its fields changes, sets or
         * clears the number error, and updates the image-required flag. Without primary
         * information it returns true.
         */
        private boolean validateAlternateIDRelatedFieldData() {
            /**
             * try to Generate Error on Alternated ID related fields as per their change
             * */
            boolean isAllAlternateIdRelatedDataAvailable = true;
            if (kycRelatedDataDTO.getPrimaryInformation() != null) {
                String alternateIdType = kycRelatedDataDTO.getPrimaryInformation().getAnotherIDType();
                String alternateIdExpiryDate = kycRelatedDataDTO.getPrimaryInformation().getAnotherIDExpiryDate();
                String alternateIDIssueDate = kycRelatedDataDTO.getPrimaryInformation().getAnotherIDIssueDate();
                String alternateIdNo = kycRelatedDataDTO.getPrimaryInformation().getAnotherIDNumber();

                // An empty type means no alternate ID is used: the dependent fields are hidden and
                // cleared, their errors removed, the number field disabled, the view told to
                // reset, and the section counts as valid.
                if (alternateIdType == null || alternateIdType.length() == 0) {
                    alternateIDIssueVisibilityDateRequireLiveData.setValue(false);
                    alternateIDExpiryDateVisibilityLiveData.setValue(false);
                    alternateIDNumberFieldEnableLiveData.setValue(false);
                    alternateIDImageRequiredLiveData.setValue(false);
                    customerDetailErrorLiveDataDTO.setValueToAnotherIdNoError(null);
                    customerDetailErrorLiveDataDTO.setValueToAnotherIDIssuedDateError(null);
                    customerDetailErrorLiveDataDTO.setValueToAnotherIDExpiryDateError(null);
                    // All four stored values become empty strings, so stale numbers or dates from
                    // a previous type are not submitted.
                    if (validator.getKycRelatedDataDTO().getPrimaryInformation() != null) {
                        validator.getKycRelatedDataDTO().getPrimaryInformation().setAnotherIDType("");
                        validator.getKycRelatedDataDTO().getPrimaryInformation().setAnotherIDNumber("");
                        validator.getKycRelatedDataDTO().getPrimaryInformation().setAnotherIDIssueDate("");
                        validator.getKycRelatedDataDTO().getPrimaryInformation().setAnotherIDExpiryDate("");
                    }

                    alternateIdRelatedViewResetLiveData.setValue(true);


                    return true;
                }

                // The stored value is an id, so the type text is looked up. An unknown id gives
                // null, which falls to the last branch and fails.
                IDTypeDTO alternateIdTypeDTO = kycRelatedDataDTO.getSelectedIdTYpeFromId(alternateIdType);
                String alternateIdTypeText = alternateIdTypeDTO != null ? alternateIdTypeDTO.getText() : null;

                // Any earlier number error is cleared first, so only a length error found below
                // remains.
                customerDetailErrorLiveDataDTO.setValueToAnotherIdNoError(null);
                // A driving licence needs expiry date, issue date and a number of exactly 14
                // characters. For example, an 11-character number fails and shows the
                // licence-specific error.
                if (ID_TYPE_DRIVING_LICENSE.equalsIgnoreCase(alternateIdTypeText)) {

                    if (alternateIdExpiryDate == null || alternateIdExpiryDate.length() == 0) {
                        isAllAlternateIdRelatedDataAvailable = false;
                    }

                    if (alternateIDIssueDate == null || alternateIDIssueDate.length() == 0) {
                        isAllAlternateIdRelatedDataAvailable = false;
                    }

                    if (alternateIdNo == null || alternateIdNo.length() == 0) {
                        isAllAlternateIdRelatedDataAvailable = false;
                    } else if (alternateIdNo.length() != ID_CARD_VALID_LENGTH) {
                        isAllAlternateIdRelatedDataAvailable = false;
                        customerDetailErrorLiveDataDTO.setValueToAnotherIdNoError(getStringfromStringId(R.string.driving_id_number_error_text));
                    }


                } else if (ID_TYPE_ALIEN_REGISTRATION_CARD.equalsIgnoreCase(alternateIdTypeText)) {
                    // An alien registration card has the same three requirements as a licence,
                    // with its own number error text.
                    if (alternateIdExpiryDate == null || alternateIdExpiryDate.length() == 0) {
                        isAllAlternateIdRelatedDataAvailable = false;
                    }

                    if (alternateIDIssueDate == null || alternateIDIssueDate.length() == 0) {
                        isAllAlternateIdRelatedDataAvailable = false;
                    }

                    if (alternateIdNo == null || alternateIdNo.length() == 0) {
                        isAllAlternateIdRelatedDataAvailable = false;
                    } else if (alternateIdNo.length() != ID_CARD_VALID_LENGTH) {
                        isAllAlternateIdRelatedDataAvailable = false;
                        customerDetailErrorLiveDataDTO.setValueToAnotherIdNoError(getStringfromStringId(R.string.alien_id_number_error_text));
                    }

                } else if (ID_TYPE_NATIONAL_ID_CARD.equalsIgnoreCase(alternateIdTypeText)) {
                    // A national ID needs only the issue date and a 14-character number. Its
                    // expiry date is not checked.
                    if (alternateIDIssueDate == null || alternateIDIssueDate.length() == 0) {
                        isAllAlternateIdRelatedDataAvailable = false;
                    }

                    if (alternateIdNo == null || alternateIdNo.length() == 0) {
                        isAllAlternateIdRelatedDataAvailable = false;
                    } else if (alternateIdNo.length() != ID_CARD_VALID_LENGTH) {
                        isAllAlternateIdRelatedDataAvailable = false;
                        customerDetailErrorLiveDataDTO.setValueToAnotherIdNoError(getStringfromStringId(R.string.national_id_number_error_text));
                    }
                } else {
                    // A type that is not one of the three known names cannot pass, and no number
                    // error is shown for it.
                    isAllAlternateIdRelatedDataAvailable = false;
                    customerDetailErrorLiveDataDTO.setValueToAnotherIdNoError(null);
                }
                // The alternate image becomes required exactly when the section data is complete.
                alternateIDImageRequiredLiveData.setValue(isAllAlternateIdRelatedDataAvailable);
            }
            return isAllAlternateIdRelatedDataAvailable;
        }

        /**
         * Set Another ID type and validate value updates
         * also used as resetter for all another ID type realted fields
         */
        public boolean validateAlternateIdType(IDTypeDTO alternateIdType) {
            // Handles three cases: a null type is an error, an empty id clears the alternate ID,
            // and a real type applies its rules. The result also enables or disables the number
            // field.
            boolean isFormValid = false;
            if (kycRelatedDataDTO.getPrimaryInformation() == null) {
                kycRelatedDataDTO.setPrimaryInformation(new PrimaryInformationDTO());
            }
            // A null selection shows the choose-another-type error, stores an empty type and
            // leaves the section invalid.
            if (alternateIdType == null) {
                customerDetailErrorLiveDataDTO.setValueToAnotherIdTypeError(getStringfromStringId(R.string.select_different_id_type));
                kycRelatedDataDTO.getPrimaryInformation().setAnotherIDType("");
            } else if (alternateIdType.getId() == null || alternateIdType.getId().length() == 0) {
                // Clearing the type resets the image side: the image becomes valid, the label
                // becomes empty and any stored alternate picture is dropped. The re-check below
                // then takes its empty-type reset path.
                kycRelatedDataDTO.getPrimaryInformation().setAnotherIDType(null);
                alternateIdImageValidationSubject.onNext(true);
                anotherIdPictureLabeliveData.setValue(getAnotherIdTranslatedLable(""));
                if (kycRelatedDataDTO.getPictures() != null) {
                    kycRelatedDataDTO.getPictures().setAlternateIDImageAsFile(null);
                    kycRelatedDataDTO.getPictures().setAnotherIDPicture("");
                }

                isFormValid = validateAlternateIDRelatedFieldData();

            } else {

                // With a real type, page 3 validity depends on whether a valid alternate image is
                // already attached.
                boolean isValidAlternateIdImage = (kycRelatedDataDTO.getPictures() != null) ? kycRelatedDataDTO.getPictures().hasValidAlternateImage() : false;
                alternateIdImageValidationSubject.onNext(isValidAlternateIdImage);
                kycRelatedDataDTO.getPrimaryInformation().setAnotherIDType(alternateIdType.getId());
                anotherIdPictureLabeliveData.setValue(getAnotherIdTranslatedLable(alternateIdType.getText()));
                // The three known ID types use number mask 1; any other type uses mask 0.
                if (ID_TYPE_ALIEN_REGISTRATION_CARD.equalsIgnoreCase(alternateIdType.getText()) ||
                        ID_TYPE_NATIONAL_ID_CARD.equalsIgnoreCase(alternateIdType.getText()) ||
                        ID_TYPE_DRIVING_LICENSE.equalsIgnoreCase(alternateIdType.getText())
                ) {
                    view.getCustomerDetailViewContract().updateAnotherIdNumberMask(1);
                } else {
                    view.getCustomerDetailViewContract().updateAnotherIdNumberMask(0);
                }

                // For a type the DTO accepts, both date fields are hidden first and then shown
                // again only if the type lists them as dependent. This way a field needed by the
                // previous type does not stay visible.
                if (kycRelatedDataDTO.getPrimaryInformation().isAnotherIDTypeValid()) {
                    /**
                     * make ui view gone before updating
                     * */
                    alternateIDIssueVisibilityDateRequireLiveData.setValue(false);
                    alternateIDExpiryDateVisibilityLiveData.setValue(false);

                    for (String dependentField : alternateIdType.getDependent()) {
                        if ("docIssueDate".equalsIgnoreCase(dependentField)) {
                            alternateIDIssueVisibilityDateRequireLiveData.setValue(true);
                        } else if ("docExpiryDate".equalsIgnoreCase(dependentField)) {
                            alternateIDExpiryDateVisibilityLiveData.setValue(true);
                        }
                    }
                    // The full section check then decides validity with the new type and any
                    // values already entered.
                    isFormValid = validateAlternateIDRelatedFieldData();
                } else {
                    customerDetailErrorLiveDataDTO.setValueToAnotherIdTypeError(getStringfromStringId(R.string.select_different_id_type));
                }
            }
            // The number field stays disabled until the section passes; an invalid type leaves it
            // disabled too.
            alternateIDNumberFieldEnableLiveData.setValue(isFormValid);
            return isFormValid;
        }

        /**
         * Set Another Id Number and validate value updates
         */
        public boolean validateAlternateIdNo(String alternateIdNo) {
            // Assumes primary information already exists, because the setter is called on it
            // directly.
            kycRelatedDataDTO.getPrimaryInformation().setAnotherIDNumber(alternateIdNo);
            // A number the DTO rejects gets the generic empty-field error. Otherwise the full
            // section check decides, including the 14-character length.
            if (kycRelatedDataDTO.getPrimaryInformation().isAnotherIDNoValid()) {
                return validateAlternateIDRelatedFieldData();
            } else {
                customerDetailErrorLiveDataDTO.setValueToAnotherIdNoError(getStringfromStringId(R.string.empty_field_error_text));
                return false;
            }
        }

        /**
         * Set Another Id Number Issued Date and validate value updates
         */
        public boolean validateAlternateIDIssuedDate(String issuedDate) {
            if (kycRelatedDataDTO.getPrimaryInformation() == null) {
                kycRelatedDataDTO.setPrimaryInformation(new PrimaryInformationDTO());
            }
            // Dates are stored first, then the whole section is re-checked, so a date change can
            // make the section valid or invalid.
            kycRelatedDataDTO.getPrimaryInformation().setAnotherIDIssueDate(issuedDate);
            return validateAlternateIDRelatedFieldData();
        }

        /**
         * Set Another Id Number Expiry Date and validate value updates
         */
        public boolean validateAlternateIDExpiryDate(String expiryDate) {
            if (kycRelatedDataDTO.getPrimaryInformation() == null) {
                kycRelatedDataDTO.setPrimaryInformation(new PrimaryInformationDTO());
            }
            kycRelatedDataDTO.getPrimaryInformation().setAnotherIDExpiryDate(expiryDate);
            return validateAlternateIDRelatedFieldData();
        }

        public boolean validatePassportImage(File imageFile) {
            if (kycRelatedDataDTO.getPictures() == null) {
                kycRelatedDataDTO.setPictures(new PicturesDTO());
            }
            // The file is stored before it is checked; an invalid image shows a toast and leaves
            // the stored file in place.
            kycRelatedDataDTO.getPictures().setPassportImageAsFile(imageFile);
            kycRelatedDataDTO.logFormSubmissionData();
            if (kycRelatedDataDTO.getPictures().isPassportImageFileValid()) {
                return true;
            } else {
                view.showToastMessage("Invalid Passport ID Image");
                return false;
            }
        }

        public boolean validateAlternateIDImage(File imageFile) {
            if (kycRelatedDataDTO.getPictures() == null) {
                kycRelatedDataDTO.setPictures(new PicturesDTO());
            }
            kycRelatedDataDTO.getPictures().setAlternateIDImageAsFile(imageFile);
            kycRelatedDataDTO.logFormSubmissionData();
            if (kycRelatedDataDTO.getPictures().isAlternateIDImageFileValid()) {
                return true;
            } else {
                view.showToastMessage("Invalid Alternate ID Image");
                return false;
            }
        }

        public boolean validateCity(IDTextDTO city) {
            if (kycRelatedDataDTO.getPersonalInformation() == null) {
                kycRelatedDataDTO.setPersonalInformation(new PersonalInfoDTO());
            }
            // City, branch and occupation store only the selected option's id, like gender.
            kycRelatedDataDTO.getPersonalInformation().setCity(city.getId());
            kycRelatedDataDTO.logFormSubmissionData();
            if (kycRelatedDataDTO.getPersonalInformation().isCityValid()) {
                customerDetailErrorLiveDataDTO.setValueToCityError(null);
                return true;
            } else {
                customerDetailErrorLiveDataDTO.setValueToCityError(getStringfromStringId(R.string.empty_field_error_text));
                return false;
            }
        }

        public boolean validateGmeBranch(IDTextDTO branch) {
            if (kycRelatedDataDTO.getPrimaryInformation() == null) {
                kycRelatedDataDTO.setPrimaryInformation(new PrimaryInformationDTO());
            }
            kycRelatedDataDTO.getPrimaryInformation().setBranchId(branch.getId());
            kycRelatedDataDTO.logFormSubmissionData();
            if (kycRelatedDataDTO.getPrimaryInformation().isBranchValid()) {
                customerDetailErrorLiveDataDTO.setValueToBranchError(null);
                return true;
            } else {
                customerDetailErrorLiveDataDTO.setValueToBranchError(getStringfromStringId(R.string.empty_field_error_text));
                return false;
            }
        }

        public boolean validateOccupation(IDTextDTO occupation) {
            if (kycRelatedDataDTO.getPersonalInformation() == null) {
                kycRelatedDataDTO.setPersonalInformation(new PersonalInfoDTO());
            }
            kycRelatedDataDTO.getPersonalInformation().setOccupation(occupation.getId());
            kycRelatedDataDTO.logFormSubmissionData();
            if (kycRelatedDataDTO.getPersonalInformation().isOccupationValid()) {
                customerDetailErrorLiveDataDTO.setValueToOccupationError(null);
                return true;
            } else {
                customerDetailErrorLiveDataDTO.setValueToOccupationError(getStringfromStringId(R.string.empty_field_error_text));
                return false;
            }
        }

        public boolean validateReferralCode(CharSequence referralCode) {
            // A null referral code is stored as an empty string; the referral code never blocks
            // submission.
            referralCode = (referralCode == null) ? "" : referralCode;
            kycRelatedDataDTO.getPrimaryInformation().setRefferalCode(referralCode.toString());
            return true;
        }

        public boolean validatePennyTestReference(CharSequence charSequence) {
            // The reference is stored whatever its length, so perfromPennyTest sends the latest
            // text typed.
            enteredPennyTestReference = charSequence + "";
            // isFormValid here is true when the input is wrong, so the method returns its
            // negation. For example, "123" gives false with an error, and "1234" gives true with
            // the error cleared.
            boolean isFormValid = charSequence == null || charSequence.length() != 4;
            if (isFormValid) {
                penntestReferenceErrorMessageLiveData.setValue(getStringfromStringId(R.string.penny_test_code_error_text));
            } else {
                penntestReferenceErrorMessageLiveData.setValue(null);
            }
            return !isFormValid;
        }

        public boolean hasRequiredDataForAlternatIdVerificationFromServer() {
            boolean isDataAvailable = false;
            PrimaryInformationDTO primaryInformation = kycRelatedDataDTO.getPrimaryInformation();
            if (primaryInformation != null) {
                String anotherIdNumber = kycRelatedDataDTO.getPrimaryInformation().getAnotherIDNumber();
                String anotherIdType = kycRelatedDataDTO.getPrimaryInformation().getAnotherIDType();

                // The server check needs a number of exactly 14 characters and a non-empty type
                // id.
                if (anotherIdNumber != null && anotherIdNumber.length() == ID_CARD_VALID_LENGTH && anotherIdType != null && anotherIdType.length() > 0) {
                    isDataAvailable = true;
                }
            }

            return isDataAvailable;
        }

        public boolean isRealtimeIDVerificationSuccess() {
            // Both the passport and the alternate ID checks must not have failed. If a check never
            // ran, it still counts as success.
            return isRealTimePassportVerified && isAlternatedIDVerified;
        }
    }

    /**
     * observer to handle Button state on submission following any customer detail form changes
     */

    public class CustomerDetailFormViewBindingObserver extends DisposableObserver<Boolean> {

        /**
         * Receives the combined validity of all three pages and uses it as the page 3 submit flag.
         */
        @Override
        public void onNext(Boolean isFormValid) {
            customerDetailForm3Button.setValue(isFormValid);
        }

        @Override
        public void onError(Throwable e) {
            // An error in the combined stream disables the final submit.
            customerDetailForm3Button.setValue(false);
        }

        @Override
        public void onComplete() {

        }
    }


    /**
     * Observer for the KYC related data request
     * observer handles error and success case from server
     */
    public class KycRelatedDataObserver extends CommonObserverResponse<KYCRelatedDataDTO> {

        public KycRelatedDataObserver(Context context) {
            super(context);
        }

        @Override
        protected Type getDataType() {
            // Tells the shared response observer to parse the body's data field as
            // KYCRelatedDataDTO.
            return TypeToken.getParameterized(KYCRelatedDataDTO.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<KYCRelatedDataDTO> response) {
            // Error code "0" means success. Any other code shows the server message and closes the
            // KYC view when the dialog is dismissed.
            if (response.getErrorCode().equalsIgnoreCase("0")) {

                onReceivingKycRelatedData(response.getData());
                // The forms are loaded only after the validator exists, because their wiring reads
                // through it.
                view.lazyLoadForms();

            } else {
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, aVoid -> {
                    view.exitView();
                });
            }
        }

        @Override
        protected void onFailed(int errorCode, String message) {
            // A 401 clears stored user data before the network error dialog is shown.
            if (errorCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(errorCode, message);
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
     * Observer for KYC form submissions to server
     * observer handles error and success case from server
     */
    public class KYCFormUploadObserver extends CommonObserverResponse<MessageResponseDataModel> {
        /**
         * Runs after a successful upload to move the flow on, for example to the next page.
         */
        Runnable task;
        /**
         * Submission type from the request. "2" marks the final submission, which triggers extra
         * steps.
         */
        String formSubmissionType;

        public KYCFormUploadObserver(String type, Runnable task) {
            super(view.getContext());
            this.task = task;
            formSubmissionType = type;
        }


        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> messageResponse) {
            if (messageResponse != null) {

                if (messageResponse.getErrorCode().equalsIgnoreCase("0")) {
                    // A final submission marks personal info as submitted, posts the KYC-complete
                    // ad event, and runs the task after a re-login when credentials are stored.
                    if (formSubmissionType.equalsIgnoreCase("2")) {

                        userSubmittedPersonalInfoSuccessfully = true;
                        KakaoAdService.postKYCCompleteEvent(view.getContext());

                        // With both credentials present, the task is handed to getNewAccessToken
                        // and run from its observer, after the new login is saved.
                        if (userId != null && userId.length() > 0 && userPwd != null && userPwd.length() > 0) {
                            getNewAccessToken(task);
                        } else {
                            if (task != null) {
                                task.run();
                            }
                        }


                    } else {
                        if (task != null) {
                            task.run();
                        }
                    }


                } else {
                    // A server-side rejection resets the submitted flag and shows the server
                    // message without running the task.
                    userSubmittedPersonalInfoSuccessfully = false;
                    view.showPopUpMessage(messageResponse.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                }
            }
        }

        @Override
        protected void onFailed(int errorCode, String message) {
            // A transport failure also resets the submitted flag, so a returning-user check will
            // not skip the form.
            userSubmittedPersonalInfoSuccessfully = false;
            if (errorCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(errorCode, message);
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
     * Records the server's verdict on a passport or alternate ID number in the validator's
     * verification flags, which sendFullKYCDataUpdate reads.
     */
    public class IDTypeValidationObserver extends CommonObserverResponse<MessageResponseDataModel> {
        private final String selectedIdType;

        public IDTypeValidationObserver(String selectedIdType, String idNumber) {
            super(view.getContext());
            this.selectedIdType = selectedIdType;

        }


        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> response) {
            // The keyboard is hidden on every reply, whether the number passed or failed.
            view.hideKeyBoard();
            if (response.getErrorCode().equalsIgnoreCase("0")) {
                // Replies are told apart by the type name sent: "Passport" updates the passport
                // flag, and any other name updates the alternate ID flag.
                if (ID_TYPE_PASSPORT.equalsIgnoreCase(selectedIdType)) {
                    validator.isRealTimePassportVerified = true;

                } else {
                    // A passing alternate ID also clears the number error.
                    customerDetailErrorLiveDataDTO.setValueToAnotherIdNoError(null);
                    validator.isAlternatedIDVerified = true;
                }

            } else {
                // A rejected number marks the flag false without showing an error. The effect
                // appears when the final submit picks the alert path.
                if (ID_TYPE_PASSPORT.equalsIgnoreCase(selectedIdType)) {
                    validator.isRealTimePassportVerified = false;
                } else {
                    validator.isAlternatedIDVerified = false;
                }
            }
        }

        @Override
        protected void onFailed(int errorCode, String message) {
            if (errorCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(errorCode, message);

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
     * Completes the post-submit re-login, then runs the pending navigation task in every outcome
     * the code handles.
     */
    public class AccessTokenGenerationObserver extends CommonObserverDirectResponse<LoginV2DataApiResponse> {

        private final Runnable task;

        public AccessTokenGenerationObserver(Runnable task) {
            super(view.getContext());
            this.task = task;

        }

        @Override
        protected void onFailed(int errorCode, String message) {
            // A failed login still runs the task, so the flow continues with the existing session.
            if (task != null) {
                task.run();
            }
        }

        @Override
        protected void onSuccess(LoginV2DataApiResponse directResponse) {
            // A null response body ends here, and the task is not run.
            if (directResponse != null) {
                if (directResponse.getData() != null && directResponse.getErrorCode().equalsIgnoreCase("0")) {
                    // On a good login the user info is saved first. The success popup appears
                    // after the save emits, and the task runs when that popup is dismissed.
                    loginGateway.saveUserInfo(directResponse.getData())
                            .subscribe(integer -> {
                                view.showPopUpMessage("Register success", CustomAlertDialog.AlertType.SUCCESS, aVoid -> {
                                    if (task != null) {
                                        task.run();
                                    }

                                });
                            });

                } else {
                    // A login reply without data or with a non-zero code still lets the flow
                    // continue.
                    if (task != null) {
                        task.run();
                    }
                }

            }
        }

        @Override
        protected void showProgressBar() {

        }

        @Override
        protected void hideProgressBar() {

        }
    }

    /**
     * Handles the reply to a penny test request and moves the view to the confirmation step on
     * success.
     */
    public class PennyTestRequestObserver extends CommonObserverResponse<MessageResponseDataModel> {

        /**
         * Copy of the resend argument; "N" marks the first request.
         */
        private final String isResendREquest;

        public PennyTestRequestObserver(String isResendRequest) {
            super(view.getContext());
            this.isResendREquest = isResendRequest;
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> response) {
            if (response.getErrorCode().equalsIgnoreCase("0")) {
                // On a first request the user sees the server message in a dialog first. The
                // message is published and the confirm view opened after the dialog is dismissed.
                if ("N".equalsIgnoreCase(isResendREquest)) {
                    view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.SUCCESS, aVoid -> {
                        pennyTestMessageLiveData.setValue(response.getMsg());
                        view.navigateToPennyTestConfirmView();
                    });
                } else {
                    // A resend skips the dialog and updates the message and view at once.
                    pennyTestMessageLiveData.setValue(response.getMsg());
                    view.navigateToPennyTestConfirmView();
                }
            } else {
                // A rejected request shows the message and then ends the penny test flow.
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, aVoid -> {
                    view.onPennyTestCompleted();
                });
            }
        }

        @Override
        protected void onFailed(int errorCode, String message) {
            // A 401 clears user data and logs out after the alert. A -1 code is shown as no
            // internet, and other codes as a generic failure. Both of those end the penny test
            // flow.
            if (errorCode == 401) {
                gateway.clearAllUserData();
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT, aVoid -> {
                    view.logout();
                });
            } else if (errorCode == -1) {
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.NO_INTERNET, aVoid -> {
                    view.onPennyTestCompleted();
                });
            } else {
                view.showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, aVoid -> {
                    view.onPennyTestCompleted();
                });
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
     * Handles the result of submitting the penny test reference.
     */
    public class PennyTestResultObserver extends CommonObserverResponse<MessageResponseDataModel> {

        public PennyTestResultObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> response) {
            // Success shows the server message and completes the penny test when it is dismissed.
            // Any other code shows the verification-pending dialog instead.
            if (response.getErrorCode().equalsIgnoreCase("0")) {
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.SUCCESS, aVoid -> {
                    view.onPennyTestCompleted();
                });
            } else {
                view.showVerificationPendingDialogAndDismiss();
            }
        }

        @Override
        protected void onFailed(int errorCode, String message) {
            // A 401 clears stored user data before the network error dialog is shown.
            if (errorCode == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(errorCode, message);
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
