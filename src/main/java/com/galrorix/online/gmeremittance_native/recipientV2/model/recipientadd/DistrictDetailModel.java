package com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd;

import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.DropDownDTO;

/**
 * One district of a province on the recipient form. The id is sent to the server and the text is shown.
 */
public class DistrictDetailModel extends DropDownDTO {
}
