/*
 * Holds one MutableLiveData<String> per customer-detail form field, so a validator can post an
 * error message for each field and the screen can observe each field's message separately. Each
 * field pairs a setValueTo...Error writer with a get...LiveData reader that returns the same
 * object typed as read-only LiveData, so observers cannot write back. The setters call setValue,
 * which LiveData requires on the main thread and which delivers the new message to the observers
 * that are active at that moment.
 */
package com.galrorix.online.gmeremittance_native.kycV3.view.personal.viewdto;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class CustomerDetailErrorLiveDataDTO {
  /**
   * Every field starts with no value, so an observer attached before any setter call receives
   * nothing until the first message or null is set.
   */
  private MutableLiveData<String> fullNameError = new MutableLiveData<>();
  private MutableLiveData<String> genderError = new MutableLiveData<>();
  private MutableLiveData<String> dateOfBirthError = new MutableLiveData<>();
  private MutableLiveData<String> emailError = new MutableLiveData<>();
  private MutableLiveData<String> koreaAddresssError = new MutableLiveData<>();
  private MutableLiveData<String> cityError = new MutableLiveData<>();
  private MutableLiveData<String> bankNameError = new MutableLiveData<>();
  private MutableLiveData<String> bankAccounNoError = new MutableLiveData<>();
  private MutableLiveData<String> passportNoError = new MutableLiveData<>();
  private MutableLiveData<String> passportIssuedDateError = new MutableLiveData<>();
  private MutableLiveData<String> passportExpiryDateError = new MutableLiveData<>();
  private MutableLiveData<String> anotherIdTypeError = new MutableLiveData<>();
  private MutableLiveData<String> anotherIdNumberError = new MutableLiveData<>();
  private MutableLiveData<String> anotherIdExpiryDateError = new MutableLiveData<>();
  private MutableLiveData<String> anotherIdIssuedDateError = new MutableLiveData<>();
  private MutableLiveData<String> branchError = new MutableLiveData<>();
  private MutableLiveData<String> referralCodeError = new MutableLiveData<>();
  private MutableLiveData<String> occupationError=new MutableLiveData<>();

  /**
   * Returns the same instance that the setter writes to, so an observer registered here sees every
   * later setValueToFullNameError call.
   */
  public LiveData<String> getFullNameErrorLiveData(){
    return  fullNameError;
  }
  /**
   * A null errorMsg is stored and dispatched like any other value, so observers must handle null
   * as a case of its own.
   */
  public void setValueToFullNameError(String errorMsg){

    fullNameError.setValue(errorMsg);
  }

  public LiveData<String> getGenderErrorLiveData(){
    return  genderError;
  }

  public void setValueToGenderError(String errorMsg){

    genderError.setValue(errorMsg);
  }

  /**
   * Writes the field that getDateOfBirthErrorLiveData reads. The setter and getter names differ
   * here, so pair them by field.
   */
  public  void setValueToDOBError(String errorMsg){
    dateOfBirthError.setValue(errorMsg);
  }

  public  void setValueToEmailError(String errorMsg){
    emailError.setValue(errorMsg);
  }

  /**
   * Writes koreaAddresssError, which getKoreaAddresLiveData exposes.
   */
  public void setValueToKoreanAddressError(String errorMsg){

    koreaAddresssError.setValue(errorMsg);
  }

  /**
   * Writes bankNameError, which getBankNameErrorLiveData reads.
   */
  public void setValueToBankError(String errorMsg){
    bankNameError.setValue(errorMsg);
  }

  /**
   * Writes bankAccounNoError, which getBankAccounNoErrorLiveData reads.
   */
  public void setValueToAccountNoError(String errorMsg){
    bankAccounNoError.setValue(errorMsg);
  }

  public void setValueToPassportNoError(String errorMsg){
    passportNoError.setValue(errorMsg);
  }

  public void setValueToPassportIssuedDateError(String errorMsg){
    passportIssuedDateError.setValue(errorMsg);
  }

  public void setValueToPassportExpiryDateError(String errorMsg) {
    passportExpiryDateError.setValue(errorMsg);
  }

  public void  setValueToAnotherIdTypeError(String errorMsg){
    anotherIdTypeError.setValue(errorMsg);
  }

  /**
   * Writes anotherIdNumberError, which getAnotherIdNumberErrorLiveData exposes.
   */
  public void setValueToAnotherIdNoError(String errorMsg){
    anotherIdNumberError.setValue(errorMsg);
  }

  public void setValueToAnotherIDIssuedDateError(String errorMsg){
    anotherIdIssuedDateError.setValue(errorMsg);
  }

  public void setValueToAnotherIDExpiryDateError(String errorMsg){
    anotherIdExpiryDateError.setValue(errorMsg);
  }

  public void setValueToBranchError(String errorMsg){

    branchError.setValue(errorMsg);
  }

  public void setValueToOccupationError(String errorMsg){
    occupationError.setValue(errorMsg);
  }

  /**
   * Writes referralCodeError, which getReferralCodeErrorLiveData exposes.
   */
  public   void setValueToReferralError(String errorMsg){
    referralCodeError.setValue(errorMsg);
  }

  /**
   * setValue dispatches synchronously, so an active observer of getCityErrorLiveData runs before
   * this method returns.
   */
  public void setValueToCityError(String errorMsg){
    cityError.setValue(errorMsg);
  }








  public LiveData<String> getDateOfBirthErrorLiveData(){
    return  dateOfBirthError;
  }

  public LiveData<String> getEmailErrorLiveData(){
    return  emailError;
  }

  public LiveData<String> getKoreaAddresLiveData(){
    return  koreaAddresssError;
  }

  public LiveData<String> getBankNameErrorLiveData(){
    return bankNameError;
  }

  public LiveData<String> getBankAccounNoErrorLiveData(){
    return bankAccounNoError;
  }

  public LiveData<String> getPassportNoErrorLiveData(){
    return passportNoError;
  }

  public LiveData<String> getPassportIssuedDateErrorLiveData(){
    return passportIssuedDateError;
  }

  public LiveData<String> getPassportExpiryDateErrorLiveData(){
    return passportExpiryDateError;
  }


  public LiveData<String> getAnotherIdTypeErrorLiveData(){
    return anotherIdTypeError;
  }

  public LiveData<String> getAnotherIdNumberErrorLiveData(){
    return anotherIdNumberError;
  }
  public LiveData<String> getBranchErrorLiveData(){
    return branchError;
  }

  public LiveData<String> getReferralCodeErrorLiveData(){
    return referralCodeError;
  }

  public LiveData<String> getCityErrorLiveData(){
    return  cityError;
  }

  /**
   * Setting the same message twice still notifies observers again, because LiveData does not
   * compare the new value with the old one.
   */
  public LiveData<String> getOccupationErrorLiveData(){
    return  occupationError;
  }
}
