package com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd;

import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.DropDownDTO;

/**
 * One relation of the recipient to the sender. The id is sent to the server and the text is shown.
 */
public class RelationDetailModel extends DropDownDTO {
}
