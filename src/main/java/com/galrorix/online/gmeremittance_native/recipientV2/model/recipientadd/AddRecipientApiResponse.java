package com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd;

import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;

/**
 * Response to saving or removing a recipient: the server's error code ("0" on success), its
 * message and the payload under "Data".
 */
public class AddRecipientApiResponse extends GenericResponseDataModel<AddRecipientApiModel> {
}
