/*
 * Declares the contract between the add/edit recipient presenter and its view. The presenter side
 * accepts form values and load requests. The nested view interface receives per-field error
 * messages, loaded related data, prefilled values for editing and navigation callbacks. Each error
 * setter is called with a message to show an error and with null to clear it.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.presenter.recipientadd;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.CountryDetailModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.DistrictDetailModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.ProvinceDetailModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.ReceiverIdType;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.RecipientRelatedModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.RelationDetailModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.TransferDetailModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientlisting.RecipientInfoModel;

public interface RecipientAddV2PresenterInterface extends BasePresenterInterface {
    /**
     * Takes the raw form values; the implementation validates them first, so selections may be
     * null here and problems are reported through the view's setErrorOn methods.
     */
    void addRecipient(String firstName, String middleName, String lastName, CountryDetailModel countryDetailModel, ProvinceDetailModel province, DistrictDetailModel district, String address, RelationDetailModel relationDetailModel, String countryCode, String mobileNumber, String emailId, TransferDetailModel purposeDetailModel, String city, String idNumber, String postalCode, ReceiverIdType receiverIdType);

    String getMobilePrefixFromCountryCode(String code);

    /**
     * Loads related data for an empty form; prepareRecipientForEdit loads the same data and also
     * prefills an existing recipient.
     */
    void getAllData();

    void prepareRecipientForEdit(RecipientInfoModel recipientInfo);

    interface RecipientAddV2ContractInterface extends BaseContractInterface {
        void setErrorOnFirstName(String message);
        void setErrorOnLastName(String message);
        void setErrorOnAddress(String message);
        void setErrorOnCity(String message);
        void setErrorOnProvince(String message);
        void setErrorOnDistrict(String message);
        void setErrorOnCountry(String message);
        void setErrorOnIdNumber(String message);

        void setErrorOnMobileNumber(String message);
        void setErrorOnRelation(String message);
        void setErrorOnTransferReason(String message);
        void setErrorOnIdType(String message);

        /**
         * Called after a successful add, right after the server message is toasted.
         */
        void returnToCallingActivityForSucess();

        void showRelatedData(RecipientRelatedModel relatedModel);

        /**
         * Receives the mobile number with the country prefix stripped when the country was
         * matched, and null for any selection whose id was not found in the lists.
         */
        void showDataForEditing(
                String firstName,
                String middleName,
                String lastName,
                CountryDetailModel countryDetailModel,
                ProvinceDetailModel province,
                DistrictDetailModel district,
                String address,
                RelationDetailModel relationDetailModel,
                String mobileNumber,
                String emailId,
                TransferDetailModel purposeDetailModel,
                String city,
                String idNumber,
                ReceiverIdType selctedReceiverIdTypeModel
        );
    }
}
