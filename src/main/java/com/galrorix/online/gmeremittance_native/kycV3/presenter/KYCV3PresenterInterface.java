/*
 * Defines the contract between the KYC screens and the object that drives them, plus the view-side
 * callbacks that this object invokes. The presenter side exposes form state, validation errors,
 * images and penny test progress as LiveData for fragments to observe. Views report actions back
 * through the void methods. The nested KYCV3ViewContractInterface is implemented by KYCV3Activity,
 * which reaches this presenter through its KYCV3ViewModel. It calls getKycRelatedData once the
 * view model exists, and hasUserSubmittedPersonalInfo when deciding whether back navigation may
 * return to the first page.
 */
package com.galrorix.online.gmeremittance_native.kycV3.presenter;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import com.galrorix.online.gmeremittance_native.addautodebitV2.view.AddPrimaryAccounAsAutoDebitActivity;
import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.kycV3.model.IDTextDTO;
import com.galrorix.online.gmeremittance_native.kycV3.model.IDTypeDTO;
import com.galrorix.online.gmeremittance_native.kycV3.model.KYCRelatedDataDTO;
import com.galrorix.online.gmeremittance_native.kycV3.view.personal.CustomerDetailFragment;
import com.galrorix.online.gmeremittance_native.kycV3.view.personal.viewdto.CustomerDetailErrorLiveDataDTO;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface KYCV3PresenterInterface extends BasePresenterInterface {
    /**
     * KYCV3Activity calls this from onCreate, right after the view model is built, so it runs
     * again each time the activity is created.
     */
    void getKycRelatedData();

    LiveData<Boolean> getIsCustomerKoreanLiveData();

    /**
     * When this is true, KYCV3Activity stops the back button and the page 1 indicator from
     * returning the pager to the customer detail page. Back then finishes the activity instead.
     */
    boolean hasUserSubmittedPersonalInfo();

    CustomerDetailErrorLiveDataDTO getCustomerDetailRelatedFormErrorLiveData();

    LiveData<Bitmap> getAlternateImageLiveData();

    void checkImageStatus(int requestCode, int resultCode, File imageFile);

    /**
     * Receives the view bindings of all three customer detail forms at once.
     */
    void onCustomerDetailFormReady(CustomerDetailFragment.Form1ViewBindings form1ViewBindings, CustomerDetailFragment.Form2ViewBindings form2ViewBindings, CustomerDetailFragment.Form3ViewBindings form3ViewBindings);

    LiveData<Bitmap> getPassportImageLiveData();

    LiveData<Boolean> getPassportImageLoadingLiveData();

    LiveData<Boolean> getForm1SubmissionReadyLiveData();

    LiveData<Boolean> getForm2SubmissionReadyLiveData();

    LiveData<Boolean> getForm3SubmissionReadyLiveData();

    LiveData<Boolean> getPennyTestReferenceSubmissionLiveData();

    LiveData<String> getPennyTestReferenceErrorLiveData();

    LiveData<String> getPennyTestMessageLiveData();

    void onAnotherIDSampleClicked();

    void validateAlternateIDFromServer();

    void validatePassportNumberFromServer();

    /**
     * The activity passes "Y" here both when the penny test screen is requested and after an OK
     * result comes back from request code ADD_KFTC_REQUEST.
     */
    void requestPennyTestFromServer(String referenceID);

    void onPennyTestFormReady(boolean isEnabled);

    void perfromPennyTest();

    void skipPennyTest();

    void sendForm1KYCUpdate();

    void sendForm2KYCUpdate();

    void sendFullKYCDataUpdate();

    List<IDTypeDTO> getAvailableIdTypeList();

    List<IDTextDTO> getAvailableBankList();

    LiveData<String> getEnteredBankAccountNoLiveData();

    LiveData<String> getSelectedBankNameLiveData();

    LiveData<Integer> getSelectedBankIconCodeLiveData();

    List<IDTextDTO> getAvailableGenderList();

    List<IDTextDTO> getAvailableCityList();

    List<IDTextDTO> getAvailableBranchList();

    List<IDTextDTO> getAvailableOccupationList();

    LiveData<Boolean> getAlternateImageRequiredLiveData();

    LiveData<Boolean> getAlternateImageLoadingLiveData();

    LiveData<Boolean> getAlternateIdRelatedViewResetLiveData();

    LiveData<Boolean> getAlternateIdIssueDateRequireLiveData();

    LiveData<Boolean> getAlternateIdExpiryDateRequireLiveData();

    LiveData<Boolean> getForm2AlternateIdNumberFieldAccessLiveData();

    LiveData<String> getAlternateIDExpiryDateLiveData();

    LiveData<String> getAlternateIDIssuedDateLiveData();

    LiveData<String> getPictureLabelForAnotherIDLiveData();

    LiveData<KYCRelatedDataDTO> getCustomerDetailRelatedFormLiveData();

    void redirectToAddAutoDebitScreen();

    /**
     * Callbacks the presenter uses to drive the activity. The two nested contracts are implemented
     * by the customer detail and penny test fragments.
     */
    interface KYCV3ViewContractInterface extends BaseContractInterface {
        interface KYCV3CustomerDetailViewContractInterface extends BaseContractInterface {
            void scrollToPassportNumberView();

            void scrollToAnotherIdView();

            void enablePassportNumberFocusChangeListener(boolean shouldEnable);

            void showAlternatedIdSample(
                    int alternateIdType,
                    String idSampleText
            );

            void showForm2();

            void showForm3();


            void updateAnotherIdNumberMask(int maskingType);
        }

        interface PennyTestViewContractInterface extends BaseContractInterface {
            Observable<CharSequence> getPennyTestReferenceViewBindings();
        }

        /**
         * KYCV3Activity returns its fragment field here, which stays null until lazyLoadForms has
         * built the pager. Callers must not use it before that.
         */
        KYCV3CustomerDetailViewContractInterface getCustomerDetailViewContract();

        PennyTestViewContractInterface getPennyTestViewContract();

        /**
         * In KYCV3Activity this does not switch pages by itself. It asks the presenter to request
         * the penny test from the server.
         */
        void showPennyTestScreen();

        void navigateToPennyTestConfirmView();

        /**
         * KYCV3Activity finishes with RESULT_OK here. Both dismissal dialogs below also end up
         * calling it.
         */
        void onPennyTestCompleted();

        /**
         * The activity opens the add auto-debit screen for a result. Its OK result later triggers
         * another penny test request.
         */
        void redirectToKFTCAddScreen(AddPrimaryAccounAsAutoDebitActivity.Param param);

        /**
         * The activity builds the view pager and both fragments only when this is called, so the
         * presenter decides when the forms appear.
         */
        void lazyLoadForms();

        /**
         * In KYCV3Activity the dialog's positive button completes the flow, and its message text
         * opens customer support instead.
         */
        void showVerificationPendingDialogAndDismiss();

        void showPennyTestAlertAndDismiss();
    }
}
