package com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode;

import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;

import java.util.List;

/**
 * Response to an account validation: the error code ("0" when the account is valid), the server's
 * message and the fields the bank corrected under "Data".
 */
public class AccountValidationApiResponse extends GenericResponseDataModel<List<AccountValidationCorrectionData>> {
}
