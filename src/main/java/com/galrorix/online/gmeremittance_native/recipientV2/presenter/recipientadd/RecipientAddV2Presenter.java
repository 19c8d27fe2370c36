/*
 * Drives the add-recipient and edit-recipient screen: it loads recipient-related data through the
 * gateway, validates the form fields, and submits a new recipient. Each network call runs on the
 * IO scheduler, delivers on the Android main thread, and is tracked in one CompositeDisposable
 * that onViewDestroyed disposes. Results go to inner observers that toggle progress, treat
 * errorCode "0" as success, show the server message otherwise, and call gateway.clearAllUserData
 * on HTTP 401. For editing, the related data and the existing recipient are zipped, so the view is
 * filled only after both are available.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.presenter.recipientadd;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.BasePresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.CountryDetailModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.DistrictDetailModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.ProvinceDetailModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.ReceiverIdType;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.RecipientRelatedDataApiResponse;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.RecipientRelatedModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.RelationDetailModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.TransferDetailModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientlisting.RecipientInfoModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no form state of its own: each call takes the values it needs as arguments, and results
 * reach the screen only through the contract interface callbacks.
 */
public class RecipientAddV2Presenter extends BasePresenter implements RecipientAddV2PresenterInterface, RecipientAddV2InteractorInterface {

    private final RecipientAddV2ContractInterface view;
    private final RecipientAddV2GatewayInterface gateway;
    /**
     * Collects every subscription started here, so one dispose cancels any request still in
     * flight; once it is disposed, RxJava disposes anything added later at once, so the presenter
     * cannot issue new requests after onViewDestroyed.
     */
    CompositeDisposable compositeDisposable;

    public RecipientAddV2Presenter(RecipientAddV2ContractInterface view, RecipientAddV2GatewayInterface gateway) {
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
        this.gateway = gateway;

    }

    @Override
    public void getAllData(){
        // Fetches the related data with the stored auth token; the observer passes
        // result.getData() to showRelatedData when errorCode is "0".
        compositeDisposable.add(gateway
                .getRelatedDataFromServer(
                        gateway.getAuth()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RecipientRelatedDataObserver(view.getContext())));
    }

    /**
     * Submits only when validateData passes; otherwise the per-field errors set during validation
     * stay on screen and a generic toast is added.
     */
    @Override
    public void addRecipient(String firstName, String middleName, String lastName, CountryDetailModel countryDetailModel, ProvinceDetailModel province, DistrictDetailModel district, String address, RelationDetailModel relationDetailModel, String countryCode, String mobileNumber, String emailId, TransferDetailModel purposeDetailModel, String city, String docIdNumber, String postalCode, ReceiverIdType idType) {

        if(validateData(firstName, middleName, lastName, countryDetailModel, province, district, address, relationDetailModel, countryCode, mobileNumber, emailId, purposeDetailModel, docIdNumber, postalCode,idType)){

            // Country code and mobile number are joined with no separator, so "12" and "3456"
            // become "123456". A missing province, district or postal code is sent as an empty
            // string, while a missing ID type is sent as null.
            compositeDisposable.add(gateway
            .addRecipientAndSendToServer(
                    gateway.getAuth(),
                    gateway.getUserID() ,
                    firstName,
                    middleName,
                    lastName,
                    countryDetailModel.getId(),
                    province==null?"":province.getId(),
                    district==null?"":district.getId(),
                    address,
                    relationDetailModel.getId(),
                    countryCode + mobileNumber,
                    emailId,
                    purposeDetailModel.getId(),
                    city,
                    docIdNumber,
                    postalCode==null?"":postalCode,
                    idType==null?null:idType.getId()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new AddRecipientObserver(view.getContext())));
        }else{
            view.showToastMessage("Please fill up all required details correctly.");
        }
    }

    /**
     * Each validator is called before the && with the running flag, so every check runs and every
     * field's error is set or cleared in one pass instead of stopping at the first failure. Middle
     * name, email and country code are not checked.
     */
    private boolean validateData(String firstName, String middleName, String lastName, CountryDetailModel countryDetailModel, ProvinceDetailModel province, DistrictDetailModel district, String address, RelationDetailModel relationDetailModel, String countryCode, String mobileNumber, String emailId, TransferDetailModel purposeDetailModel, String docIdNumber, String city, ReceiverIdType idType) {
        boolean successFirstName = validateFirstName(firstName);

        boolean success = successFirstName;

        success = validateLastName(lastName) && success;
        success = validateAddress(address) && success;
        success = validateMobile(mobileNumber) && success;
        success = validateLocation(countryDetailModel, province, district) && success;
        success = validatRelation(relationDetailModel) && success;
        success = validatTransfer(purposeDetailModel) && success;
        success = validateCity(docIdNumber) && success;

        return success;
    }

    private boolean validateIdNumber(String idNumber) {

        if(!checkStringNotEmpty(idNumber)){
            view.setErrorOnIdNumber(getStringfromStringId(view.getContext(),"idnumber_error"));
            return false;
        }

        view.setErrorOnIdNumber(null);
        return true;
    }

    private boolean validateIdType(ReceiverIdType idType){

        if(idType == null){
            view.setErrorOnIdType(getStringfromStringId(view.getContext(),"idtype_error"));
            return false;
        }

        view.setErrorOnIdType(null);
        return true;
    }

    private boolean validateCity(String city) {
        if(!checkStringNotEmpty(city)){
            view.setErrorOnCity(getStringfromStringId(view.getContext(),"city_error"));
            return false;
        }

        view.setErrorOnCity(null);
        return true;

    }

    /**
     * Pattern shared by the string checks: an empty value sets the error text looked up by
     * resource name and returns false, and a non-empty value clears the error by passing null.
     */
    private boolean validateFirstName(String firstName) {

        if(!checkStringNotEmpty(firstName)){
            view.setErrorOnFirstName(getStringfromStringId(view.getContext(),"first_name_error"));
            return false;
        }

        view.setErrorOnFirstName(null);
        return true;
    }

    private boolean validateLastName(String lastName) {

        if(!checkStringNotEmpty(lastName)){
            view.setErrorOnLastName(getStringfromStringId(view.getContext(),"last_name_error"));
            return false;
        }

        view.setErrorOnLastName(null);
        return true;
    }

    private boolean validateAddress(String address) {
        if(!checkStringNotEmpty(address)){
            view.setErrorOnAddress(getStringfromStringId(view.getContext(),"address_error"));
            return false;
        }

        view.setErrorOnAddress(null);
        return true;
    }

    private boolean validateMobile(String mobileNumber) {

        if(!checkStringNotEmpty(mobileNumber)){
            view.setErrorOnMobileNumber(getStringfromStringId(view.getContext(),"mobile_number_error"));
            return false;
        }

        view.setErrorOnMobileNumber(null);
        return true;
    }

    /**
     * Picker-based fields count as missing only when null; any selected model passes.
     */
    private boolean validatRelation(RelationDetailModel relationDetailModel) {

        if(relationDetailModel == null){
            view.setErrorOnRelation(getStringfromStringId(view.getContext(),"relation_error"));
            return false;
        }

        view.setErrorOnRelation(null);
        return true;

    }

    private boolean validatTransfer(TransferDetailModel transferDetailModel) {
        if(transferDetailModel == null){
            view.setErrorOnTransferReason(getStringfromStringId(view.getContext(),"transfer_reason_error"));
            return false;
        }

        view.setErrorOnTransferReason(null);
        return true;
    }

    @Override
    public void prepareRecipientForEdit(RecipientInfoModel recipientInfo){

        // Observable.just emits exactly one item, so zip emits at most one EditableMergedData,
        // pairing the server response with the recipient passed in. Only the server call is moved
        // to the IO scheduler.
        compositeDisposable.add(
                Observable.zip(
                        gateway.getRelatedDataFromServer(
                                gateway.getAuth()
                        )
                        .subscribeOn(Schedulers.io()),
                        Observable.just(recipientInfo),
                        (recipientRelatedDataApiResponse, recipientInfoModel) -> new EditableMergedData(recipientRelatedDataApiResponse, recipientInfoModel)

                ).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new EditableMergedDataObserver(view.getContext()))
        );
    }

    /**
     * Delegates to the gateway; the same lookup is used when stripping the prefix for editing.
     */
    @Override
    public String getMobilePrefixFromCountryCode(String code) {
        return gateway.getMobilePrefixFromCountryCode(code);
    }

    /**
     * A null country sets only the country error and leaves the province and district messages as
     * they were. With a country, province and district are required only when getIsProvienceReq()
     * equals "True" ignoring case, and both are checked so both errors can show together.
     * Otherwise both errors are cleared and the location passes even when they are null.
     */
    private boolean validateLocation(CountryDetailModel countryDetailModel, ProvinceDetailModel province, DistrictDetailModel district) {

        if(!(countryDetailModel==null)){

            view.setErrorOnCountry(null);

            if(countryDetailModel.getIsProvienceReq().equalsIgnoreCase("True")){

                boolean successProvince = true;
                if(!(province == null)){
                    view.setErrorOnProvince(null);

                }else{
                    successProvince = false;
                    view.setErrorOnProvince(getStringfromStringId(view.getContext(), "select_province_error"));
                }

                boolean successDistrict = true;
                if(district !=null){
                    view.setErrorOnDistrict(null);
                }else{
                    successDistrict = false;
                    view.setErrorOnDistrict(getStringfromStringId(view.getContext(), "select_district_error"));
                }

                return  successProvince && successDistrict;
            }

            view.setErrorOnProvince(null);
            view.setErrorOnDistrict(null);
            return true;
        }



        view.setErrorOnCountry(getStringfromStringId(view.getContext(),"select_country_error"));
        return false;
    }


    /**
     * Runs the base cleanup first, then cancels pending requests so no observer calls back into a
     * destroyed view.
     */
    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();

        if(compositeDisposable != null){
            if(!compositeDisposable.isDisposed()){
                compositeDisposable.dispose();
            }
        }
    }

    /**
     * A null result is ignored, so the view gets neither data nor a message.
     */
    private class RecipientRelatedDataObserver extends CommonObserverDirectResponse<RecipientRelatedDataApiResponse>{
        public RecipientRelatedDataObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(RecipientRelatedDataApiResponse result) {
            if(result!=null){
                if(result.getErrorCode().equalsIgnoreCase("0")){
                    view.showRelatedData(result.getData());
                }else{
                    view.showPopUpMessage(result.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                }
            }
        }

        @Override
        protected void onFailed(int status, String message) {
            // HTTP 401 clears stored user data before the error dialog is shown; other statuses
            // only show the dialog. The other two observers follow the same rule.
            if(status == 401){
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(status, message);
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
     * Reuses the related-data response type for the add call; on errorCode "0" it toasts the
     * server message and then returns to the calling screen.
     */
    private class AddRecipientObserver extends CommonObserverDirectResponse<RecipientRelatedDataApiResponse>{
        public AddRecipientObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(RecipientRelatedDataApiResponse result) {
            if(result!=null){
                if(result.getErrorCode().equalsIgnoreCase("0")){
                    view.showToastMessage(result.getMsg());
                    view.returnToCallingActivityForSucess();
                }else{
                    view.showPopUpMessage(result.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                }
            }
        }

        @Override
        protected void onFailed(int status, String message) {
            if(status == 401){
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(status, message);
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
     * With prefix "12", the number "12345" becomes "345", while "34512" is returned unchanged.
     */
    private String removePrefixFromSelectedMobileNumber(String mobileNumber, String countryCode){
        // Only a leading prefix is removed; digits later in the number are kept.
        String prefix = gateway.getMobilePrefixFromCountryCode(countryCode);
        return mobileNumber.startsWith(prefix) ? mobileNumber.substring(prefix.length()) : mobileNumber;
    }

    /**
     * Holder that lets the server response and the recipient being edited arrive together in one
     * onNext from the zip.
     */
    public class EditableMergedData{
        RecipientRelatedDataApiResponse dataApiResponse;
        RecipientInfoModel recipientInfoModel;

        public EditableMergedData(RecipientRelatedDataApiResponse dataApiResponse, RecipientInfoModel recipientInfoModel) {
            this.dataApiResponse = dataApiResponse;
            this.recipientInfoModel = recipientInfoModel;
        }

        public RecipientRelatedDataApiResponse getDataApiResponse() {
            return dataApiResponse;
        }

        public void setDataApiResponse(RecipientRelatedDataApiResponse dataApiResponse) {
            this.dataApiResponse = dataApiResponse;
        }

        public RecipientInfoModel getRecipientInfoModel() {
            return recipientInfoModel;
        }

        public void setRecipientInfoModel(RecipientInfoModel recipientInfoModel) {
            this.recipientInfoModel = recipientInfoModel;
        }
    }

    /**
     * Fills the form for editing by matching the recipient's stored ids against the freshly loaded
     * lists.
     */
    public class EditableMergedDataObserver extends  CommonObserverDirectResponse<EditableMergedData>{

        public EditableMergedDataObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(EditableMergedData result) {
            if(result.getDataApiResponse().getErrorCode().equalsIgnoreCase("0")){

                RecipientRelatedModel recipientRelatedModel = result.getDataApiResponse().getData();
                RecipientInfoModel recipientInfoModel = result.getRecipientInfoModel();

                CountryDetailModel selectedCountry = recipientRelatedModel.getSelectedCountryModelFromList(recipientInfoModel.getCountryId());
                TransferDetailModel selectedTransferModel = recipientRelatedModel.getSelectedTransferModelFromList(recipientInfoModel.getReasonId());
                RelationDetailModel selectedRelationModel = recipientRelatedModel.getSelectedRelationModelFromList(recipientInfoModel.getRelationId());

                ReceiverIdType selctedReceiverIdTypeModel = recipientRelatedModel.getSelectedReceiverIdTypeFromList(recipientInfoModel.getIdType());

                String mobileNumber = recipientInfoModel.getMobileNumber();

                ProvinceDetailModel selectedProvince = null;
                DistrictDetailModel selectedDistrict = null;

                // Province is looked up only inside a found country, and district only inside a
                // found province. If the country is not found, all three stay null and the mobile
                // number is passed on as stored, prefix included.
                if(selectedCountry!=null){
                    selectedProvince = selectedCountry.getSelectedProvinceFromList(recipientInfoModel.getStateId());
                    selectedDistrict = selectedProvince!=null? selectedProvince.getSelectedDistrictFromList(recipientInfoModel.getDistrictId()) :  null;
                    mobileNumber = removePrefixFromSelectedMobileNumber(recipientInfoModel.getMobileNumber(),selectedCountry.getCode());
                }

                view.showDataForEditing(
                        recipientInfoModel.getFirstName(),
                        recipientInfoModel.getMiddleName(),
                        recipientInfoModel.getLastName(),
                        selectedCountry,
                        selectedProvince,
                        selectedDistrict,
                        recipientInfoModel.getAddress(),
                        selectedRelationModel,
                        mobileNumber,
                        recipientInfoModel.getEmail(),
                        selectedTransferModel,
                        recipientInfoModel.getCity(),
                        recipientInfoModel.getIdNumber(),
                        selctedReceiverIdTypeModel

                );

                // The lists are sent after the form values.
                view.showRelatedData(recipientRelatedModel);

            }else{
                // On any errorCode other than "0", the server message is shown and the screen is
                // closed, so the edit form is never left open without its lists.
                view.showToastMessage(result.getDataApiResponse().getMsg());
                view.exitView();
            }
        }

        @Override
        protected void onFailed(int status, String message) {
            if(status == 401){
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(status, message);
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
