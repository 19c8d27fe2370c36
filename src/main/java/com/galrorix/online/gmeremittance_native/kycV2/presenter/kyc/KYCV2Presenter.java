/*
 * Runs a three-form KYC registration flow. It checks the user's input field by field, loads the
 * pick-lists, checks ID numbers with the server and uploads the finished application. Three inner
 * validator classes each keep one validity flag per field. Forms 1 and 2 store accepted values in
 * a view model, and form 3 stores the picked image files. After every field change a validator
 * ANDs its flags and reports the result through a listener method of this presenter, which enables
 * or disables that form's button. Form 2 reads the date of birth from form 1, and form 3 re-runs
 * the checks of forms 1 and 2. Every network call is subscribed on the io scheduler, observed on
 * the main thread and held in one CompositeDisposable. getKycRelatedData must run first so the
 * pickers have data, and prepareToSendData reads whatever the validators last stored.
 */
package com.galrorix.online.gmeremittance_native.kycV2.presenter.kyc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.genderdialog.Gender;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Bank;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.IdType;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.KYCRegistrationDataResponse;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.KYCRelatedDataModel;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.KYCRelatedDataResponse;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Occupation;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Province;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.SourceOfFund;
import com.galrorix.online.gmeremittance_native.kycV2.view.view1.KYCView1VModel;
import com.galrorix.online.gmeremittance_native.kycV2.view.view2.KYCView2VModel;
import com.galrorix.online.gmeremittance_native.kycV2.view.view3.KYCView3Fragment;
import com.galrorix.online.gmeremittance_native.utils.ImageUtils;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

/**
 * Implements the three form listener interfaces itself, so each validator below is built with this
 * presenter as its listener and every validity change ends up in one of the
 * onKYCForm*ValidationResult methods.
 */
public class KYCV2Presenter extends BasePresenter implements
		KYCV2PresenterInterface,
		KYCV2InteractorInterface,
		KYCForm1ValidationListener,
		KYCForm2ValidationListener,
		KYCForm3ValidationListener {

	private final KYCV2ContractInterface view;
	/**
	 * Holds every subscription made by this presenter (lookup data, real-time ID check, upload) so
	 * that one dispose call in onViewDestroyed ends them all.
	 */
	CompositeDisposable compositeDisposable;
	private final KYCV2GatewayInterface   gateway;
	private final KYCForm1Validator        kycForm1Validator;
	private final KYCForm2Validator        kycForm2Validator;
	private final KYCForm3Validator        kycForm3Validator;
	/**
	 * Target size handed to ImageUtils.blur when a preview of a picked document or selfie image is
	 * made for the form 3 view.
	 */
	private final int                      thumbnailHeight;
	private final int                      thumbnailWidth;



	/**
	 * Keys looked up in IdType.getDependent(): an ID type whose dependent list contains one of
	 * them needs the user to pick that date.
	 */
	public static final String EXPIRY_DATE_KEY = "docExpiryDate";
	public static final String ISSUE_DATE_KEY = "docIssueDate";
	/**
	 * Compared case-insensitively with IdType.getText(), so these branches apply only when the
	 * server's display text matches one of these strings.
	 */
	private static final String NATIONAL_ID_CARD = "National ID";
	private static final String ALIEN_REGISTRATION_CARD = "Alien Registration Card";
	private static final String DRIVING_LICENSE = "Driving License";
	private static final String PASSPORT_NO = "Passport";

	public KYCV2Presenter(KYCV2ContractInterface view,
	                      KYCV2GatewayInterface gateway,
	                      int thumbnailHeight,
	                      int thumbnailWidth) {
		this.view = view;
		this.compositeDisposable = new CompositeDisposable();
		this.gateway = gateway;
		this.thumbnailHeight = thumbnailHeight;
		this.thumbnailWidth = thumbnailWidth;
		// The validators are inner classes, so they reach the presenter's view, gateway and
		// sibling validators directly. The form 3 validator reads the other two at call time, not
		// here, so the order of construction does not matter.
		this.kycForm1Validator = new KYCForm1Validator(KYCV2Presenter.this);
		this.kycForm2Validator = new KYCForm2Validator(KYCV2Presenter.this);
		this.kycForm3Validator = new KYCForm3Validator(KYCV2Presenter.this);
	}

	@Override
	public void onViewDestroyed() {
		super.onViewDestroyed();
		// Disposing cancels a data, ID check or upload request still running, so its observer
		// never reaches the destroyed view.
		compositeDisposable.dispose();
	}

	@Override
	public KYCV2PresenterInterface.KYCForm1Validator getKYCForm1Validator() {
		return kycForm1Validator;
	}

	@Override
	public KYCV2PresenterInterface.KYCForm2Validator getKYCForm2Validator() {
		return kycForm2Validator;
	}

	@Override
	public KYCV2PresenterInterface.KYCForm3Validator getKYCForm3Validator() {
		return kycForm3Validator;
	}

	/**
	 * A null file shows a toast and returns before any validator runs. Otherwise the request code
	 * picks the image slot, and only a RESULT_OK result stores the file and shows a blurred
	 * preview. Other result codes, and request codes not listed, leave everything unchanged.
	 */
	@Override
	public void checkImageStatus(int requestCode, int resultCode, File bitmapFile) {
		if (bitmapFile == null) {
			view.showToastMessage(getStringfromStringId(view.getContext(), "no_image_available_text"));
			return;
		}
		switch (requestCode) {
			// Request code 1 is handled the same as FRONT_REGID_GALLERY: the file becomes the
			// front document.
			case 1:
				if (resultCode == Activity.RESULT_OK) {
					// The validator runs before the preview is set. Its recheck can already toggle
					// the form 3 button, show a toast or schedule a jump back to form 1 or 2.
					kycForm3Validator.validateFrontDoc(bitmapFile);
					view.getView3Contract()
					    .setFrontImage(
							    ImageUtils.blur(view.getContext(),
							                    bitmapFile.getAbsolutePath(),
							                    thumbnailHeight,
							                    thumbnailWidth)
					    );
				}
				break;
			case KYCView3Fragment.FRONT_REGID_GALLERY:
				if (resultCode == Activity.RESULT_OK) {
					kycForm3Validator.validateFrontDoc(bitmapFile);
					view.getView3Contract()
					    .setFrontImage(
							    ImageUtils.blur(view.getContext(),
							                    bitmapFile.getAbsolutePath(),
							                    thumbnailHeight,
							                    thumbnailWidth)
					    );
				}
				break;
			case KYCView3Fragment.BACK_REGID_CAMERA:
				if (resultCode == Activity.RESULT_OK) {
					kycForm3Validator.validateBackDoc(bitmapFile);
					view.getView3Contract()
					    .setBackImage(
							    ImageUtils.blur(view.getContext(),
							                    bitmapFile.getAbsolutePath(),
							                    thumbnailHeight,
							                    thumbnailWidth)
					    );
				}
				break;
			case KYCView3Fragment.BACK_REGID_GALLERY:
				if (resultCode == Activity.RESULT_OK) {
					kycForm3Validator.validateBackDoc(bitmapFile);
					view.getView3Contract()
					    .setBackImage(
							    ImageUtils.blur(view.getContext(),
							                    bitmapFile.getAbsolutePath(),
							                    thumbnailHeight,
							                    thumbnailWidth)
					    );
				}
				break;
			case KYCView3Fragment.PASSPORTREQ_CAMERA:
				if (resultCode == Activity.RESULT_OK) {
					kycForm3Validator.validatePassport(bitmapFile);
					view.getView3Contract()
					    .setPassportImage(
							    ImageUtils.blur(view.getContext(),
							                    bitmapFile.getAbsolutePath(),
							                    thumbnailHeight,
							                    thumbnailWidth)
					    );
				}
				break;
			case KYCView3Fragment.PASSPORTREQ_GALLERY:
				if (resultCode == Activity.RESULT_OK) {
					kycForm3Validator.validatePassport(bitmapFile);
					view.getView3Contract()
					    .setPassportImage(
							    ImageUtils.blur(view.getContext(),
							                    bitmapFile.getAbsolutePath(),
							                    thumbnailHeight,
							                    thumbnailWidth)
					    );
				}
				break;
			case KYCView3Fragment.PASSBOOKREQ_CAMERA:
				if (resultCode == Activity.RESULT_OK) {
					kycForm3Validator.validatePassbook(bitmapFile);
					view.getView3Contract()
					    .setPassbookImage(
							    ImageUtils.blur(view.getContext(),
							                    bitmapFile.getAbsolutePath(),
							                    thumbnailHeight,
							                    thumbnailWidth)
					    );
				}
				break;
			case KYCView3Fragment.PASSBOOKREQ_GALLERY:
				if (resultCode == Activity.RESULT_OK) {
					kycForm3Validator.validatePassbook(bitmapFile);
					view.getView3Contract()
					    .setPassbookImage(
							    ImageUtils.blur(view.getContext(),
							                    bitmapFile.getAbsolutePath(),
							                    thumbnailHeight,
							                    thumbnailWidth)
					    );
				}
				break;
			// Camera and gallery selfies share one branch, so both end in validateSelfie and
			// setSelfieImage.
			case KYCView3Fragment.SELFIE_REGID_CAMERA:
			case KYCView3Fragment.SELFIE_REGID_GALLERY:
				if (resultCode == Activity.RESULT_OK) {
					kycForm3Validator.validateSelfie(bitmapFile);
					view.getView3Contract()
					    .setSelfieImage(
							    ImageUtils.blur(view.getContext(),
							                    bitmapFile.getAbsolutePath(),
							                    thumbnailHeight,
							                    thumbnailWidth)
					    );
				}
				break;
		}
	}


	@Override
	public void prepareToSendData() {
		// Does not validate again. It sends the models exactly as the last validate calls left
		// them. sendKycForRegistration calls getId() on gender, province, occupation, bank, ID
		// type and source of fund, so all of these must have been chosen first or a
		// NullPointerException follows.
		sendKycForRegistration(kycForm1Validator.getKycView1VModel(),
		                       kycForm2Validator.getKycView2VModel());
	}




	@Override
	public void validateAllFormsAndRequestForPennyTest() {
		// Only switches the view to the penny test screen; no form is checked or sent here.
		view.showPennyTestView();
	}


	/**
	 * Packs the form 1 and form 2 models, the referral code from the view 1 data and four of the
	 * form 3 files into one gateway call. A null issue date is sent as an empty string, while the
	 * expiry date is passed as stored.
	 */
	private void sendKycForRegistration(KYCView1VModel kycView1VModel, KYCView2VModel kycView2VModel) {
		// Subscribing on io keeps the upload off the main thread, and observing on the main thread
		// lets KycUploadObserver touch the view. Adding it to the disposable ties it to the view's
		// lifetime.
		compositeDisposable.add(gateway.sendKycDataForVerification(
				gateway.getAuth(),
				gateway.getUserID(),
				kycView1VModel.getFirstName(),
				kycView1VModel.getMiddleName(),
				kycView1VModel.getLastName(),
				kycView1VModel.getMobileNumber(),
				kycView1VModel.getEmail(),
				kycView1VModel.getGender().getId(),
				view.getView1Contract().getView1RelatedData().getReferralCode(),
				"",
				kycView1VModel.getAddress(),
				kycView1VModel.getProvince().getId(),
				kycView1VModel.getOccupation().getId(),
				kycView1VModel.getDob(),
				kycView2VModel.getPrimaryBank().getId(),
				kycView2VModel.getAccNo(),
				kycView2VModel.getVerificationType().getId(),
				kycView2VModel.getVerficationId(),
				kycView2VModel.getExpiryDate(),
				kycView2VModel.getIssueDate() == null? "" : kycView2VModel.getIssueDate(),
				kycView2VModel.getSourceOfFund().getId(),
				kycForm3Validator.selfieFile,
				kycForm3Validator.frontdocFile,
				kycForm3Validator.backdocFile,
				kycForm3Validator.passportFile
		)
		                                  .subscribeOn(Schedulers.io())
		                                  .observeOn(AndroidSchedulers.mainThread())
		                                  .subscribeWith(new KycUploadObserver(view.getContext()))
		);
	}

	@Override
	public void getKycRelatedData() {
		// The 200 ms delay holds back the response before the observer sees it. observeOn comes
		// after delay, so the observer still runs on the main thread.
		compositeDisposable.add(gateway.getKYCRelatedData(gateway.getAuth())
		                               .delay(200, TimeUnit.MILLISECONDS)
		                               .subscribeOn(Schedulers.io())
		                               .observeOn(AndroidSchedulers.mainThread())
		                               .subscribeWith(new KycRelatedDataObserver(view.getContext()))
		);
	}

	@Override
	public void validatePassportRealtime() {
		// Re-checks the current ID type and number as stored in the form 2 model, so a
		// verification type must already be selected or getVerificationType() returns null here.
		performRealTimeIDNumberValidation(kycForm2Validator.getKycView2VModel().getVerificationType().getId(),
		                                  kycForm2Validator.getKycView2VModel().getVerficationId());
	}

	/**
	 * Only null and length 0 count as empty: a string of spaces such as "  " passes every check
	 * that uses this helper.
	 */
	private boolean checkIfEmptyOrNull(String value){
		return  (value==null || value.length() < 1);
	}



	@Override
	public void onKYCForm1ValidationResult(boolean result) {
		// Called every time form 1 rechecks itself, including when the form 3 validator triggers
		// that recheck, so the button always follows the latest combined result.
		view.getView1Contract().enableForm1Button(result);
	}

	@Override
	public void onKYCForm2ValidationResult(boolean result) {
		view.getView2Contract().enableForm1Button(result);
	}

	@Override
	public void onKYCForm3ValidationResult(boolean result) {
		view.getView3Contract().enableForm3Button(result);
	}

	/**
	 * Called from form 2 as soon as a 14-character National ID or alien card number is typed. The
	 * local flag is already true by then, and the observer may turn it false 300 ms later, once
	 * the server answers.
	 */
	private void performRealTimeIDNumberValidation(String verificationTypeID,String verficationId){
		compositeDisposable.add(gateway.validateParameters(
				verificationTypeID,
				verficationId
		)
		                               .delay(300, TimeUnit.MILLISECONDS)
		                               .subscribeOn(Schedulers.io())
		                               .observeOn(AndroidSchedulers.mainThread())
		                               .subscribeWith(new IDTypeValidationObserver(verificationTypeID,verficationId))
		);
	}

	/**
	 * The Bitmap overload has an empty body; image results are processed by the File overload
	 * above.
	 */
	@Deprecated
	@Override
	public void checkImageStatus(int requestCode, int resultCode, Bitmap bitmap) {

	}

	/**
	 * Turns the server's answer about an ID number into form 2's verification ID flag and error
	 * text.
	 */
	public class IDTypeValidationObserver extends CommonObserverResponse<MessageResponseDataModel> {

		private final String selectedIdType;

		public IDTypeValidationObserver(String selectedIdType, String verficationId) {
			// The number argument is not stored; only the ID type is kept by this observer.
			super(view.getContext());
			this.selectedIdType = selectedIdType;
		}

		@Override
		protected void onSuccess(GenericResponseDataModel<MessageResponseDataModel> genericResponseDataModel) {
			if (genericResponseDataModel != null) {
				// Error code "0" means the server accepted the number. Any other code marks the
				// number invalid and shows the server's message under the field.
				if (genericResponseDataModel.getErrorCode().equalsIgnoreCase("0")){
					kycForm2Validator.updateVerificationIdNumberValidationStatus(true, null);
					// updateVerificationIdNumberValidationStatus only sets the flag and the error
					// text, so the aggregate must be recomputed here for the form 2 button to
					// follow the server's result.
					kycForm2Validator.checkAllFieldValidation();
				}else{
					kycForm2Validator.updateVerificationIdNumberValidationStatus(false, genericResponseDataModel.getMsg());
					kycForm2Validator.checkAllFieldValidation();
				}
			}
		}

		@Override
		protected void onFailed(int errorCode, String errorMessage) {
			// A 401 clears all stored user data through the gateway before the network error
			// dialog is shown; the other two observers do the same.
			if (errorCode == 401) {
				gateway.clearAllUserData();
			}
			view.showNetworkErrorDlg(errorCode, errorMessage);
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
	 * Receives the pick-lists for forms 1 and 2 and hands each view its part.
	 */
	public class KycRelatedDataObserver extends CommonObserverResponse<KYCRelatedDataResponse> {

		public KycRelatedDataObserver(Context context) {
			super(context);
		}

		@Override
		protected Type getDataType() {
			// Supplies the Gson type of the payload so the response can be parsed as
			// KYCRelatedDataResponse.
			return TypeToken.get(KYCRelatedDataResponse.class).getType();
		}

		@Override
		protected void onSuccess(GenericResponseDataModel<KYCRelatedDataResponse> genericResponseDataModel) {
			if (genericResponseDataModel != null) {
				if (genericResponseDataModel.getErrorCode().equalsIgnoreCase("0")){
					// update view with all data
					view.lazyInstatiateViewForKyc();
					KYCRelatedDataModel model = genericResponseDataModel.getData().getKycRelatedDataModel();
					// Form 1 gets native countries, occupations and provinces; form 2 gets banks,
					// ID types and sources of fund.
					view.getView1Contract().setKycRelatedData(model.getNativeCountry(),
                                                              model.getOccupation(),
                                                              model.getProvinceList());
					view.getView2Contract().setKycRelatedData(model.getBank(),
                                                              model.getIdType(),
                                                              model.getSourceOfFund());
				}else{
					// show error
					view.showPopUpMessage(genericResponseDataModel.getMsg(), CustomAlertDialog.AlertType.FAILED,new CustomAlertDialog.CustomDialogActionListener() {
						@Override
						public void onCustomDialogActionPressed(CustomAlertDialog.AlertType alertType) {
							view.exitView();
						}
					});
				}
			}
		}

		@Override
		protected void onFailed(int errorCode, String errorMessage) {
			if (errorCode == 401) {
				gateway.clearAllUserData();
			}
			view.showNetworkErrorDlg(errorCode, errorMessage);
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
	 * Handles the result of the final upload.
	 */
	public class KycUploadObserver extends CommonObserverResponse<KYCRegistrationDataResponse> {

		public KycUploadObserver(Context context) {
			super(context);
		}

		@Override
		protected void onSuccess(GenericResponseDataModel<KYCRegistrationDataResponse> genericResponseDataModel) {
			if (genericResponseDataModel != null) {
				if (genericResponseDataModel.getErrorCode().equalsIgnoreCase("0")){
					// On success three values are stored locally, in this order: the submitted
					// flag, penny test status "0" and the sender ID taken from the response's
					// extra field. Then a success alert closes the view when it is pressed.
					gateway.updateKYCSubmittedFlagLocally(true);
					gateway.updatePennyTestStatus("0");
					gateway.saveSenderId(genericResponseDataModel.getExtra());
					view.showPopUpMessage(genericResponseDataModel.getMsg(), CustomAlertDialog.AlertType.SUCCESS, new CustomAlertDialog.CustomDialogActionListener() {
						@Override
						public void onCustomDialogActionPressed(CustomAlertDialog.AlertType alertType) {
							view.closeViewWithSucess();
						}
					});
				}else{
					// On a rejected upload the server message is shown with no action listener, so
					// nothing further is attached to the alert.
					view.showPopUpMessage(genericResponseDataModel.getMsg(),CustomAlertDialog.AlertType.FAILED,null);
				}
			}
		}

		@Override
		protected void onFailed(int errorCode, String errorMessage) {
			if (errorCode == 401) {
				gateway.clearAllUserData();
			}
			view.showNetworkErrorDlg(errorCode, errorMessage);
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
	 * Form 1 rules. Each validate method either clears the model field and shows an error, or
	 * stores the value and clears the error. It then sets the field's flag, recomputes the form's
	 * aggregate and returns that field's flag.
	 */
	public class KYCForm1Validator implements
			KYCV2PresenterInterface.KYCForm1Validator{


		private final KYCForm1ValidationListener listener;
		private boolean isFullNameValid;
		private boolean isEmailAddressValid;
		private boolean isGenderValid;
		private boolean isDOBValid;
		private boolean isNativeCountryValid;
		private boolean isAddressValid;
		private boolean isProvinceValid;
		private boolean isOccupationValid;

		private KYCView1VModel kycView1VModel;

		public KYCForm1Validator(KYCForm1ValidationListener null_listener){
            this.listener = null_listener;
			this.isFullNameValid = false;
			this.isEmailAddressValid = false;
			this.isGenderValid = false;
			this.isDOBValid = false;
			// Native country starts as valid, so form 1 can pass without a country being chosen;
			// only an explicit null selection marks it invalid.
			this.isNativeCountryValid = true;
			this.isAddressValid = false;
			this.isProvinceValid = false;
			this.isOccupationValid = false;
			this.kycView1VModel = new KYCView1VModel();
		}
		@Override
		public boolean validateFullname(String fullname) {
			// Only emptiness is checked, so any non-empty text, even spaces only, is accepted as a
			// first name.
			if (checkIfEmptyOrNull(fullname)){
				view.getView1Contract()
				    .setErrorOnFirstName(getStringfromStringId(view.getContext(), "kyc_first_name_error"));
				// Writing "" on failure keeps a rejected value out of the model, so a later upload
				// never sends it.
				kycView1VModel.setFirstName("");
				isFullNameValid = false;
			}else{
				view.getView1Contract().setErrorOnFirstName(null);
				kycView1VModel.setFirstName(fullname);
				isFullNameValid = true;
			}
			checkAllFieldValidation();
			return isFullNameValid;
		}

		@Override
		public boolean validateEmailAddress(String emailAddress) {
			// An empty address fails before Utils.isValidEmail is asked, and both cases show the
			// same error text.
			if (checkIfEmptyOrNull(emailAddress) || !Utils.isValidEmail(emailAddress)){
				view.getView1Contract()
				    .setErrorOnEmail(getStringfromStringId(view.getContext(), "email_valid_error"));
				kycView1VModel.setEmail("");
				isEmailAddressValid = false;
			}else{
				view.getView1Contract().setErrorOnEmail(null);
				kycView1VModel.setEmail(emailAddress);
				isEmailAddressValid = true;
			}
			checkAllFieldValidation();
			return isEmailAddressValid;
		}

		@Override
		public boolean validateGender(Gender gender) {
			if (gender == null){
				view.getView1Contract()
				    .setErrorOnGender(getStringfromStringId(view.getContext(), "kyc_gender_error"));
				kycView1VModel.setGender(null);
				isGenderValid = false;
			}else{
				isGenderValid = true;
				kycView1VModel.setGender(gender);
				view.getView1Contract().setErrorOnGender(null);
				view.getView1Contract().updateSelectedGender(gender.getText());
			}
			checkAllFieldValidation();
			return isGenderValid;
		}

		@Override
		public boolean validateDOB(String dob) {
			if (checkIfEmptyOrNull(dob)){
				view.getView1Contract()
				    .setErrorOnDob(getStringfromStringId(view.getContext(), "dob_valid_error"));
				kycView1VModel.setDob("");
				// Passing null to updateDOB clears the date shown, so the screen matches the
				// emptied model.
				view.getView1Contract().updateDOB(null);
				isDOBValid = false;
			}else{
				view.getView1Contract().setErrorOnDob(null);
				kycView1VModel.setDob(dob);
				isDOBValid = true;
				view.getView1Contract().updateDOB(dob);
			}
			checkAllFieldValidation();
			return isDOBValid;
		}

		@Override
		public boolean validateNativeCountry(NativeCountry nativeCountry) {
			if (nativeCountry == null){
				view.getView1Contract()
				    .setErrorOnNativeCountry(getStringfromStringId(view.getContext(), "kyc_native_country_error"));
				kycView1VModel.setNativeCountryCode(null);
				view.getView1Contract().updateSelectedNativeCountry(null);
				isNativeCountryValid = false;
			}else{
				view.getView1Contract().setErrorOnNativeCountry(null);
				kycView1VModel.setNativeCountryCode(nativeCountry);
				view.getView1Contract().updateSelectedNativeCountry(nativeCountry.getText());
				isNativeCountryValid = true;
			}
			checkAllFieldValidation();
			return isNativeCountryValid;
		}

		@Override
		public boolean validateAddress(String address) {
			if (checkIfEmptyOrNull(address)){
				view.getView1Contract()
				    .setErrorOnAddress(getStringfromStringId(view.getContext(), "kyc_address_error"));
				kycView1VModel.setAddress("");
				isAddressValid = false;
			}else{
				view.getView1Contract().setErrorOnAddress(null);
				kycView1VModel.setAddress(address);
				isAddressValid = true;
			}
			checkAllFieldValidation();
			return isAddressValid;
		}

		@Override
		public boolean validateProvince(Province province) {
			// A null province clears the model and the shown choice but sets no error text; only
			// the flag keeps the form from passing.
			if (province == null){
				kycView1VModel.setProvince(null);
				isProvinceValid = false;
				view.getView1Contract().updateSelectedProvince(null);
			}else{
				view.getView1Contract().setErrorOnProvince(null);
				kycView1VModel.setProvince(province);
				isProvinceValid = true;
				view.getView1Contract().updateSelectedProvince(province.getText());
			}
			checkAllFieldValidation();
			return isProvinceValid;
		}

		@Override
		public boolean validateOccupation(Occupation occupation) {
			if (occupation == null){
				view.getView1Contract()
				    .setErrorOnOccupation(getStringfromStringId(view.getContext(), "kyc_occupation_error"));
				kycView1VModel.setOccupation(null);
				isOccupationValid = false;
				view.getView1Contract().updateSelectedOccupation(null);
			}else{
				view.getView1Contract().setErrorOnOccupation(null);
				kycView1VModel.setOccupation(occupation);
				isOccupationValid = true;
				view.getView1Contract().updateSelectedOccupation(occupation.getText());
			}
			checkAllFieldValidation();
			return isOccupationValid;
		}

		public KYCView1VModel getKycView1VModel() {
			return kycView1VModel;
		}

		/**
		 * ANDs all eight flags and always notifies the listener, even when nothing changed. The
		 * form 3 validator also calls this, which refreshes the form 1 button as a side effect.
		 */
		private boolean checkAllFieldValidation(){
			boolean isDataValid = ((isAddressValid)
					&& (isFullNameValid)
					&& (isDOBValid)
					&& (isEmailAddressValid)
					&& (isGenderValid)
					&& (isNativeCountryValid)
					&& (isOccupationValid)
					&& (isProvinceValid));
			listener.onKYCForm1ValidationResult(isDataValid);
			if (isDataValid) {
				Log.d("GMEKYC", kycView1VModel.toString());
			}
			return isDataValid;
		}
	}

	/**
	 * Form 2 rules: bank, account number, ID type, ID number, the dates that the ID type needs and
	 * source of fund. It also prefills and remotely checks ID numbers for some types.
	 */
	public class KYCForm2Validator implements
            KYCV2PresenterInterface.KYCForm2Validator{

        private final KYCForm2ValidationListener listener;
        private boolean isPrimaryBankValid;
        private boolean isPrimaryAccountNumberValid;
		private boolean isIdTypeValid;
		private boolean isVerificationIdNumberValid;
		private boolean isSelectedIssueDateValid;
		private boolean isSelectedExpiryDateValid;
		private boolean isSourceOfFundValid;

		private KYCView2VModel kycView2VModel;

        public KYCForm2Validator(KYCForm2ValidationListener null_listener){
            this.listener = null_listener;
            this.isPrimaryBankValid = false;
            this.isPrimaryAccountNumberValid = false;
            this.isIdTypeValid = false;
            this.isVerificationIdNumberValid = false;
            this.isSelectedIssueDateValid = false;
            this.isSelectedExpiryDateValid = false;
            this.isSourceOfFundValid = false;
            this.kycView2VModel = new KYCView2VModel();
        }

		@Override
		public boolean validatePrimaryBank(Bank bank) {
			if (bank == null){
				view.getView2Contract()
				    .setErrorOnPrimaryBank(getStringfromStringId(view.getContext(), "kyc_bank_name_error"));
				isPrimaryBankValid = false;
				view.getView2Contract().updatePrimaryBank(null);
			}else{
				view.getView2Contract().setErrorOnPrimaryBank(null);
				isPrimaryBankValid = true;
				kycView2VModel.setPrimaryBank(bank);
				view.getView2Contract().updatePrimaryBank(bank.getText());
			}
			checkAllFieldValidation();
			return isPrimaryBankValid;
		}

		@Override
		public boolean validatePrimaryAccountNumber(String accountNumber) {
			// Only emptiness is checked for the account number; no format or length rule is
			// applied.
			if (checkIfEmptyOrNull(accountNumber)){
				view.getView2Contract()
				    .setErrorOnAccountNo(getStringfromStringId(view.getContext(), "kyc_account_number_error"));
				isPrimaryAccountNumberValid = false;
			}else{
				view.getView2Contract().setErrorOnAccountNo(null);
				isPrimaryAccountNumberValid = true;
				kycView2VModel.setAccNo(accountNumber);
			}
			checkAllFieldValidation();
			return isPrimaryAccountNumberValid;
		}

		/**
		 * Every ID type change first clears the type-dependent fields and both dates. Then it
		 * prefills the ID number by type and decides which dates still need the user's pick.
		 */
		@Override
		public boolean validateIdType(IdType idType) {
			if (idType == null){
				view.getView2Contract()
				    .setErrorOnVerificationType(getStringfromStringId(view.getContext(), "kyc_verification_id_error"));
				isIdTypeValid = false;
				kycView2VModel.setVerificationType(null);
				view.getView2Contract().updateVerificationIdType(null);
			}else{
				view.getView2Contract().updateVerificationIdType(idType.getText());
				view.getView2Contract().setErrorOnVerificationType(null);
				kycView2VModel.setVerificationType(idType);
				isIdTypeValid = true;
			}
			view.getView2Contract().clearIdTypeRelatedData();
			isSelectedExpiryDateValid = false;
			isSelectedIssueDateValid = false;
			kycView2VModel.setExpiryDate("");
			kycView2VModel.setIssueDate("");

			// nothing depends on an unselected id type
			if (idType == null){
				checkAllFieldValidation();
				return isIdTypeValid;
			}

			// National ID and alien card numbers are prefilled with the YYMMDD part made from the
			// date of birth. For a DOB of 1990-05-17 the field starts as "900517"; without a
			// usable DOB it starts empty.
			if (idType.getText().equalsIgnoreCase(NATIONAL_ID_CARD) ||
					idType.getText().equalsIgnoreCase(ALIEN_REGISTRATION_CARD)){
				view.getView2Contract().updateVerificationIdNumberMask(0);
				String initialVerfificationId = generateInitialForVerificationId();
				if (initialVerfificationId != null){
                    view.getView2Contract().updateVerificationIdNumber(initialVerfificationId);
				}else{
                    view.getView2Contract().updateVerificationIdNumber("");
				}
			}else{
				view.getView2Contract().updateVerificationIdNumberMask(0);
				view.getView2Contract().updateVerificationIdNumber("");
			}

			// A date that the type does not list stays hidden, so it counts as valid; a listed one
			// waits for the user's pick.
			isSelectedIssueDateValid = !idType.getDependent().contains(ISSUE_DATE_KEY);
			isSelectedExpiryDateValid = !idType.getDependent().contains(EXPIRY_DATE_KEY);
			// A National ID never needs an expiry date: the flag is forced true and the stored
			// expiry is blanked, even if the type lists docExpiryDate.
			if (idType.getText().equalsIgnoreCase(NATIONAL_ID_CARD)){
				isSelectedExpiryDateValid = true;
				kycView2VModel.setExpiryDate("");
			}
			// The view receives the full dependent list so it can show the date pickers that this
			// type needs.
			view.getView2Contract().updateVerificationTypeDependentView(idType.getDependent());
			checkAllFieldValidation();
			return isIdTypeValid;
		}

		/**
		 * Sets only the flag and the error text, and does not recompute the form; callers follow
		 * it with checkAllFieldValidation.
		 */
		public void updateVerificationIdNumberValidationStatus(boolean status,String message){
			this.isVerificationIdNumberValid = status;
			if (status){
				view.getView2Contract().setErrorOnVerificationId(null);
			}else{
				view.getView2Contract().setErrorOnVerificationId(message);
			}
		}

		// Builds a YYMMDD prefix from the date of birth (yyyy-MM-dd)
		private String generateInitialForVerificationId(){
			String DOB =  kycForm1Validator.getKycView1VModel().getDob();
			// No DOB yet means no prefix; the caller then puts an empty ID number in the field.
			if (DOB == null)
				return  null;
			try {
				// "1990-05-17" splits into "1990", "05" and "17", giving "90"+"05"+"17" =
				// "900517". A year shorter than four characters makes substring throw, and the
				// catch turns that into null.
				String [] splitter = DOB.split("-");
				if (splitter.length!=3)
					return  null;
				return  splitter[0].substring(2, 4) + splitter[1] + splitter[2];
			}catch (Exception e){
				return  null;
			}
		}

		@Override
		public boolean validateVerificationIdNumber(String verficationId) {
			// An ID number cannot be judged without a chosen type, so it is rejected with the
			// verification type error and the stored number is cleared.
			if (kycView2VModel.getVerificationType() == null || kycView2VModel.getVerificationType().getText() == null){
				view.getView2Contract()
				    .setErrorOnVerificationId(getStringfromStringId(view.getContext(), "kyc_verification_id_error"));
				isVerificationIdNumberValid = false;
				kycView2VModel.setVerficationId("");
			}else{
				validateNumberOrGenerateAppropriateError(verficationId);
			}
			checkAllFieldValidation();
			return isVerificationIdNumberValid;
		}

		private void validateNumberOrGenerateAppropriateError(String verficationId) {
			// National ID and alien card numbers must be exactly 14 characters long. A
			// 13-character entry gets national_no_error_text, while a 14-character one is accepted
			// at once and then sent for the remote check.
			if (kycView2VModel.getVerificationType().getText().equalsIgnoreCase(NATIONAL_ID_CARD)) {
				if ((verficationId.length() == 14)) {
					view.getView2Contract().setErrorOnVerificationId(null);
					isVerificationIdNumberValid = true;
					kycView2VModel.setVerficationId(verficationId);
					performRealTimeIDNumberValidation(kycForm2Validator.getKycView2VModel().getVerificationType().getId(),
					                                  verficationId);
				} else {
					view.getView2Contract().setErrorOnVerificationId(
							getStringfromStringId(view.getContext(), "national_no_error_text"));
					isVerificationIdNumberValid = false;
					kycView2VModel.setVerficationId("");
				}
			} else if (kycView2VModel.getVerificationType().getText().equalsIgnoreCase(ALIEN_REGISTRATION_CARD)) {
				if ((verficationId.length() == 14)) {
					view.getView2Contract().setErrorOnVerificationId(null);
					isVerificationIdNumberValid = true;
					kycView2VModel.setVerficationId(verficationId);
					performRealTimeIDNumberValidation(kycForm2Validator.getKycView2VModel().getVerificationType().getId(),verficationId);
				} else {
					view.getView2Contract().setErrorOnVerificationId(
							getStringfromStringId(view.getContext(), "alien_no_error_text"));
					isVerificationIdNumberValid = false;
					kycView2VModel.setVerficationId("");
				}
			}else{
				// Any other type accepts any non-empty number locally, and the view is told to
				// register its passport listeners. The remote check for these types comes only
				// through validatePassportRealtime.
				if (!checkIfEmptyOrNull(verficationId)){
					view.getView2Contract().setErrorOnVerificationId(null);
					isVerificationIdNumberValid = true;
					kycView2VModel.setVerficationId(verficationId);
					view.getView2Contract().registerVerificationIdNumberListenersForPassport(true);
				}else{
					// An empty number under the Passport type gets its own error text; other types
					// get the generic one.
					if (kycView2VModel.getVerificationType().getText().equalsIgnoreCase(PASSPORT_NO)) {
						view.getView2Contract().setErrorOnVerificationId(
								getStringfromStringId(view.getContext(), "passport_error_text"));
					}else{
						view.getView2Contract()
						    .setErrorOnVerificationId(getStringfromStringId(view.getContext(), "kyc_verification_no_error"));
					}
					isVerificationIdNumberValid = false;
					kycView2VModel.setVerficationId("");
					view.getView2Contract().registerVerificationIdNumberListenersForPassport(false);
				}
			}
		}


		@Override
		public boolean validateSelectedIssueDate(String issueDate) {
			// Only emptiness is checked. Whether this type needs an issue date at all was decided
			// in validateIdType.
			if (checkIfEmptyOrNull(issueDate)){
				isSelectedIssueDateValid = false;
				kycView2VModel.setIssueDate("");
				view.getView2Contract().updateIssuedDate(null);
			}else{
				isSelectedIssueDateValid = true;
				kycView2VModel.setIssueDate(issueDate);
				view.getView2Contract().updateIssuedDate(issueDate);
			}
			checkAllFieldValidation();
			return isSelectedIssueDateValid;
		}

		@Override
		public boolean validateSelectedExpiryDate(String expiryDate) {
			if (checkIfEmptyOrNull(expiryDate)){
				isSelectedExpiryDateValid = false;
				kycView2VModel.setExpiryDate("");
				view.getView2Contract().updateExpiryDate(null);
			}else{
				isSelectedExpiryDateValid = true;
				kycView2VModel.setExpiryDate(expiryDate);
				view.getView2Contract().updateExpiryDate(expiryDate);
			}
			checkAllFieldValidation();
			return isSelectedExpiryDateValid;
		}

		/**
		 * For each date listed in the ID type's dependent list, an empty value sets the error text
		 * and a filled one clears it. Both flags are then overwritten: a date the type does not
		 * list ends up valid. Example: with a dependent list of ["docIssueDate"] and an empty
		 * issue date, the issue flag is false, the expiry flag is true and the method returns
		 * true.
		 */
		private boolean checkErrorInDependentForVerificationType(IdType idType,String issueDate,String expiryDate){
			if (idType == null)
				return false;
			boolean isInvalidDate = false;
			boolean isExpiryError = false;
			for(String dependent : idType.getDependent()){
				if (dependent.equalsIgnoreCase(ISSUE_DATE_KEY)){
					if (checkIfEmptyOrNull(issueDate)){
						// generate error on custom DocIssueDate
						view.getView2Contract()
						    .setErrorOnIssueDate(getStringfromStringId(view.getContext(), "document_issue_date_error_text"));
						isInvalidDate = true;
					}else{
						view.getView2Contract().setErrorOnIssueDate(null);
					}
				}
				if (dependent.equalsIgnoreCase(EXPIRY_DATE_KEY)){
					if (checkIfEmptyOrNull(expiryDate)){
						// generate error on custom DocExpiryDate
						view.getView2Contract()
						    .setErrorOnExpiryDate(getStringfromStringId(view.getContext(), "document_expiry_date_error_text"));
						isExpiryError = true;
					}else{
						view.getView2Contract().setErrorOnExpiryDate(null);
					}
				}
			}
			isSelectedIssueDateValid = !isInvalidDate;
			isSelectedExpiryDateValid = !isExpiryError;
			if (isInvalidDate || isExpiryError)
				return true;
			else
				return false;
		}

		@Override
		public boolean validateSourceOfFund(SourceOfFund sourceOfFund) {
			if (sourceOfFund == null){
				view.getView2Contract()
				    .setErrorOnSourceOfFund(getStringfromStringId(view.getContext(), "kyc_source_of_fund_error"));
				view.getView2Contract().updateSourceOfFund(null);
				kycView2VModel.setSourceOfFund(null);
				isSourceOfFundValid = false;
			}else{
				view.getView2Contract().setErrorOnSourceOfFund(null);
				view.getView2Contract().updateSourceOfFund(sourceOfFund.getText());
				kycView2VModel.setSourceOfFund(sourceOfFund);
				isSourceOfFundValid = true;
			}
			checkAllFieldValidation();
			return isSourceOfFundValid;
		}

		/**
		 * ANDs the seven flags and always reports the result to the listener, which drives the
		 * form 2 button; the form 3 validator calls this too.
		 */
		private boolean checkAllFieldValidation() {
			boolean isDataValid = ((isPrimaryBankValid)
					&& (isPrimaryAccountNumberValid)
					&& (isIdTypeValid)
					&& (isVerificationIdNumberValid)
					&& (isSelectedIssueDateValid)
					&& (isSelectedExpiryDateValid)
					&& (isSourceOfFundValid));
			listener.onKYCForm2ValidationResult(isDataValid);
			if (isDataValid) {
				Log.d("GMEKYC", this.kycView2VModel.toString());
			}
			return isDataValid;
		}

		public KYCView2VModel getKycView2VModel(){
            return this.kycView2VModel;
        }
    }

    /**
     * Form 3 keeps the picked image files for the upload along with one flag per slot.
     */
    public class KYCForm3Validator implements
			KYCV2PresenterInterface.KYCForm3Validator{

		private final KYCForm3ValidationListener listener;

		private boolean isSelfieValid;
		private boolean isFrontdocValid;
		private boolean isBackdocValid;
		private boolean isPassbookValid;
		private boolean isPassportValid;

		private File selfieFile = null;
		private File frontdocFile = null;
		private File backdocFile = null;
		private File passbookFile = null;
		private File passportFile = null;

		public KYCForm3Validator(KYCForm3ValidationListener null_listener){
            this.listener = null_listener;
            // Only the front and back documents start as missing. Selfie, passbook and passport
            // count as valid until a validate call passes null for them.
            this.isSelfieValid = true;
            this.isFrontdocValid = false;
            this.isBackdocValid = false;
            this.isPassbookValid = true;
            this.isPassportValid = true;
        }

		@Override
		public boolean validateSelfie(File currentSelfieFile) {
			this.selfieFile = currentSelfieFile;
			// Passing null both clears the stored file and marks the slot invalid.
			this.isSelfieValid = (currentSelfieFile != null);
			checkAllFieldValidation();
			return isSelfieValid;
		}

		@Override
		public boolean validateFrontDoc(File currentFrontdocFile) {
			this.frontdocFile = currentFrontdocFile;
			this.isFrontdocValid = (currentFrontdocFile != null);
			checkAllFieldValidation();
			return isFrontdocValid;
		}

		@Override
		public boolean validateBackDoc(File currentBackdocFile) {
			this.backdocFile = currentBackdocFile;
			this.isBackdocValid = (currentBackdocFile != null);
			checkAllFieldValidation();
			return isBackdocValid;
		}

		@Override
		public boolean validatePassbook(File currentPassbookFile) {
			this.passbookFile = currentPassbookFile;
			this.isPassbookValid = (currentPassbookFile != null);
			checkAllFieldValidation();
			return isPassbookValid;
		}

		@Override
		public boolean validatePassport(File currentPassportFile) {
			this.passportFile = currentPassportFile;
			this.isPassportValid = (currentPassportFile != null);
			checkAllFieldValidation();
			return isPassportValid;
		}

		/**
		 * Reports the combined result of all three forms without toasts or navigation. The two
		 * calls below also refresh the form 1 and form 2 buttons as a side effect.
		 */
		@Override
		public void validateAllOnForm3Visible() {
			boolean isForm1Valid = kycForm1Validator.checkAllFieldValidation();
			boolean isForm2Valid = kycForm2Validator.checkAllFieldValidation();
			boolean isFormFileValid = isSelfieValid
					&& isFrontdocValid
					&& isBackdocValid
					&& isPassbookValid
					&& isPassportValid;
			if ((isForm1Valid && isForm2Valid && (isFormFileValid))){
				listener.onKYCForm3ValidationResult(true);
			}else{
				listener.onKYCForm3ValidationResult(false);
			}
		}

		/**
		 * Acts only once every image slot is valid; while any is missing, nothing is reported and
		 * the form 3 button keeps its last state. With all images present, form 1 is checked
		 * before form 2, so at most one redirect is scheduled.
		 */
		private void checkAllFieldValidation() {
			boolean isForm1Valid = kycForm1Validator.checkAllFieldValidation();
			boolean isForm2Valid = kycForm2Validator.checkAllFieldValidation();
			boolean isFormFileValid = isSelfieValid
					&& isFrontdocValid
					&& isBackdocValid
					&& isPassbookValid
					&& isPassportValid;
			if ((isFormFileValid)){
				if (!isForm1Valid){
					listener.onKYCForm3ValidationResult(false);
					view.showToastMessage(getStringfromStringId(view.getContext(), "kyc_form_fill_up_number_error"));
					// After a one-second delay the user is sent back to form 1. A plain new
					// Handler() binds to the calling thread's Looper, so this must run on a thread
					// that has one.
					new Handler().postDelayed(view::showView1, 1000);
				}else if (!isForm2Valid){
					listener.onKYCForm3ValidationResult(false);
					view.showToastMessage(getStringfromStringId(view.getContext(), "kyc_form_fill_up_number_error"));
					new Handler().postDelayed(view::showView2, 1000);
				}else{
					// Files and both earlier forms are all valid, so the form 3 button is enabled.
					listener.onKYCForm3ValidationResult(true);
				}
			}
		}
	}
}
