package com.galrorix.online.gmeremittance_native.recipientV2.model.recipientlisting;

import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;

/**
 * Response to listing the recipients: the server's error code ("0" on success), its message and
 * the recipients with the auto-debit accounts under "Data".
 */
public class GetAllRecipientApiResponse extends GenericResponseDataModel<RecipientRelatedData> {
}
