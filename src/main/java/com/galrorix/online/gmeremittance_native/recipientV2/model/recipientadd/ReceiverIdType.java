package com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd;

import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.DropDownDTO;

/**
 * One kind of identity document of a recipient. The id is sent to the server and the text is shown.
 */
public class ReceiverIdType extends DropDownDTO {
}
