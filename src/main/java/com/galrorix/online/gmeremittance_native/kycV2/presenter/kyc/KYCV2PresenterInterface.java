/*
 * Defines how the three-page KYC flow and its presenter talk to each other. The presenter loads
 * reference data, validates each page through that page's own validator, takes captured images and
 * sends the result. The nested view contracts run the other way: through them the presenter fills
 * lists, sets selections, shows field errors, enables buttons and reads each page's input back as
 * a view model.
 */
package com.galrorix.online.gmeremittance_native.kycV2.presenter.kyc;

import android.content.Context;
import android.graphics.Bitmap;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.customwidgets.genderdialog.Gender;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Bank;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.IdType;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Occupation;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Province;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.SourceOfFund;
import com.galrorix.online.gmeremittance_native.kycV2.view.view1.KYCView1VModel;
import com.galrorix.online.gmeremittance_native.kycV2.view.view2.KYCView2VModel;
import com.galrorix.online.gmeremittance_native.kycV2.view.view3.KYCView3VModel;

import java.io.File;
import java.util.List;

/**
 * Pages can reach this presenter through KYCV2ActionListener.getPresenter.
 */
public interface KYCV2PresenterInterface extends BasePresenterInterface {

    /**
     * Returns nothing, so the loaded lists can reach the pages only through the view contracts'
     * setKycRelatedData methods.
     */
    void getKycRelatedData();

    void validateAllFormsAndRequestForPennyTest();

    /**
     * One entry point serves every image slot: the capture's request and result codes arrive with
     * the file, and page three's contract has five image setters to fill.
     */
    void checkImageStatus(int requestCode, int resultCode, File imageFile);

    @Deprecated
    void checkImageStatus(int requestCode, int resultCode, Bitmap profile);

    void prepareToSendData();

    void validatePassportRealtime();

    /**
     * Each page gets its own validator, so a page checks its fields without depending on the other
     * pages.
     */
    KYCForm1Validator getKYCForm1Validator();

    KYCForm2Validator getKYCForm2Validator();

    KYCForm3Validator getKYCForm3Validator();

    /**
     * Checks page three's images one file at a time. validateAllOnForm3Visible returns nothing, so
     * its verdict can reach the view only through a callback such as enableForm3Button.
     */
    interface KYCForm3Validator {
        boolean validateSelfie(File selfieImageFile);

        boolean validateFrontDoc(File frontSideDocFile);

        boolean validateBackDoc(File backSideDocFile);

        boolean validatePassport(File passportImageFile);

        boolean validatePassbook(File passBookFile);

        void validateAllOnForm3Visible();
    }

    /**
     * Page two checks take model objects for list choices and plain strings for typed values,
     * including the issue and expiry dates, so date parsing belongs to the implementation.
     */
    interface KYCForm2Validator {
        boolean validatePrimaryBank(Bank bank);

        boolean validatePrimaryAccountNumber(String accNo);

        boolean validateIdType(IdType idType);

        boolean validateVerificationIdNumber(String verificationIdNumber);

        boolean validateSelectedIssueDate(String selectedIssueDate);

        boolean validateSelectedExpiryDate(String selectedExpiryDate);

        boolean validateSourceOfFund(SourceOfFund sourceOfFund);
    }

    /**
     * Page one checks a single full name string, while the page one view contract has separate
     * error setters for first, middle and last name.
     */
    interface KYCForm1Validator {
        boolean validateFullname(String fullname);

        boolean validateEmailAddress(String email);

        boolean validateGender(Gender ge);

        boolean validateNativeCountry(NativeCountry nc);

        boolean validateOccupation(Occupation occ);

        boolean validateProvince(Province prov);

        boolean validateAddress(String address);

        boolean validateDOB(String dob);
    }

    /**
     * Host screen contract: it hands out the three page contracts, switches between them, closes
     * the flow and opens the penny test screen.
     */
    interface KYCV2ContractInterface extends BaseContractInterface {
        KYCView1ContractInterface getView1Contract();

        KYCView2ContractInterface getView2Contract();

        KYCView3ContractInterface getView3Contract();

        void lazyInstatiateViewForKyc();

        void showView1();
        void showView2();
        void showView3();

        void closeViewWithSucess();

        Context getContext();

        Context getViewContext();

        void showPennyTestView();

        /**
         * Page three has five image slots, each set with a decoded Bitmap, and its entered data is
         * read back as a KYCView3VModel.
         */
        interface KYCView3ContractInterface {
            void setFrontImage(Bitmap b);

            void setBackImage(Bitmap b);

            void setPassportImage(Bitmap b);

            void setSelfieImage(Bitmap b);

            void setPassbookImage(Bitmap b);

            void enableForm3Button(boolean enable);

            KYCView3VModel getView3RelatedData();
        }

        /**
         * Besides lists, selections and per-field errors, the presenter can change the ID number
         * input mask by an int type and attach or detach ID number listeners with a boolean.
         */
        interface KYCView2ContractInterface {
            void setKycRelatedData(List<Bank> banks, List<IdType> types, List<SourceOfFund> sourceOfFunds);

            void updateVerificationTypeDependentView(List<String> currentExpanded);

            void updatePrimaryBank(String primaryBank);

            void updateVerificationIdType(String selectedIdType);

            void updateSourceOfFund(String selectedSourceOfFund);

            void updateIssuedDate(String selectedIssueDate);

            void updateExpiryDate(String selectedExpiryDate);

            void enableForm1Button(boolean enable);

            void registerVerificationIdNumberListenersForPassport(boolean register);

            void clearIdTypeRelatedData();

            KYCView2VModel getView2RelatedData();

            void setErrorOnPrimaryBank(String errorMsg);

            void setErrorOnAccountNo(String errorMsg);

            void setErrorOnVerificationType(String errorMsg);

            void setErrorOnVerificationId(String errorMsg);

            void setErrorOnIssueDate(String errorMsg);

            void setErrorOnExpiryDate(String errorMsg);

            void setErrorOnSourceOfFund(String errorMsg);

            void updateVerificationIdNumberMask(int maskType);

            void updateVerificationIdNumber(String vidNumber);

            void registerVerificationNumberTextWatcher(boolean register);
        }

        /**
         * Page one receives its three lists in one call and has one error setter per field.
         */
        interface KYCView1ContractInterface {
            void setKycRelatedData(List<NativeCountry> nc, List<Occupation> occ, List<Province> prv);

            void updateSelectedNativeCountry(String selectedNativeCountry);

            void updateSelectedOccupation(String selectedOccupation);

            void updateSelectedProvince(String selectedProvince);

            void updateSelectedGender(String selectedGender);

            void updateDOB(String dob);

            void enableForm1Button(boolean enable);

            KYCView1VModel getView1RelatedData();

            void setErrorOnNativeCountry(String msg);

            void setErrorOnFirstName(String msg);

            void setErrorOnLasName(String msg);

            void setErrorOnOccupation(String msg);

            void setErrorOnProvince(String msg);

            void setErrorOnAddress(String msg);

            void setErrorOnDob(String msg);

            void setErrorOnMiddleName(String msg);

            void setErrorOnMobileNumber(String msg);

            void setErrorOnEmail(String msg);

            void setErrorOnGender(String msg);
        }
    }


}
