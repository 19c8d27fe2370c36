package com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd;

/**
 * Payload of the response to saving or removing a recipient. The callers read only the error code
 * and message of the enclosing GenericResponseDataModel, so no field of the payload is mapped.
 */
public class AddRecipientApiModel {
}
