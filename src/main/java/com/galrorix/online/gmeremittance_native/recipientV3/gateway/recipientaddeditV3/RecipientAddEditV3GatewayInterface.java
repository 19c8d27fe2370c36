/*
 * Declares the data access needed to add and edit recipients: synchronous local lookups that take
 * a Context or country code, and remote calls that return raw ResponseBody streams wrapped in
 * Observables for the caller to parse. Remote calls carry an authorization token or header plus a
 * sender or customer id.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.gateway.recipientaddeditV3;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.DynamicValidationModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.ValidationRuleModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.ReceiverInfoV3Model;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface RecipientAddEditV3GatewayInterface extends PrivilegedGatewayInterface {
    //get data from local datasource
    Observable<List<NativeCountry>> getNativeCountryList(Context context);

    /**
     * Returns the prefix directly instead of through an Observable, so callers get it on the
     * calling thread.
     */
    String getMobilePrefixFromCountryCode(String countryCode);

    /**
     * The mocked lookups return plain values built with a Context, while the matching remote calls
     * return an unparsed ResponseBody.
     */
    List<CountryServiceModel> getMockedCountryServiceDetail(Context context);

    List<ValidationRuleModel> getMockedValidationRuleList(Context context);

    DynamicValidationModel getMockedAllValidationRuleList(Context context);

    //get data from remote data source

    Observable<ResponseBody> getCountryServiceDetail(String authorizationHeader, String senderId);

    /**
     * Rules are requested for one receiver country and service type together.
     */
    Observable<ResponseBody> getDynamicValidationRules(String token, String senderId,
                                                       String countryId, String serviceType);

    /**
     * Every field is passed as a String, including the amount.
     */
    Observable<ResponseBody> validateAccountFromServer(String token, String idType, String idNumber,
                                                       String customerFirstName, String customerLastName, String receiverFirstName,
                                                       String receiverLastName, String country,
                                                       String accountType, String issuerCode,
                                                       String accountNo,
                                                       String amount, String bankCode,
                                                       String branchId, String payoutPartner, String processId,
                                                       String bankId, String receiverCountryId, String deliveryMethodId);


    /**
     * Add and edit send the same recipient model; edit also takes the receiverId of the record
     * being changed.
     */
    Observable<ResponseBody> addRecipient(String authorizationHeader, String customerId, ReceiverInfoV3Model data);

    Observable<ResponseBody> editRecipient(String authorizationHeader, String customerId, String receiverId, ReceiverInfoV3Model data);

}
