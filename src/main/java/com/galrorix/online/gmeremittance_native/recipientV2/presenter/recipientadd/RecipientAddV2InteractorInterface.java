package com.galrorix.online.gmeremittance_native.recipientV2.presenter.recipientadd;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.RecipientRelatedDataApiResponse;

import io.reactivex.Observable;

public interface RecipientAddV2InteractorInterface extends BaseInteractorInterface {

    /**
     * Gateway contract for the add-recipient screen: the form's lookup lists, the save request and
     * the local table of mobile prefixes.
     */
    interface RecipientAddV2GatewayInterface extends PrivilegedGatewayInterface {
        Observable<RecipientRelatedDataApiResponse> getRelatedDataFromServer(String token);

        /**
         * The parameters after transferReason come in the order id, city, idNumber, idtype.
         */
        Observable<RecipientRelatedDataApiResponse> addRecipientAndSendToServer(String token, String channel, String firstName, String middleName, String lastName, String country, String state, String district, String address, String relation, String mobileNum, String email, String transferReason, String id, String city, String idNumber, String idtype);

        String getMobilePrefixFromCountryCode(String countryCode);
    }
}
