/*
 * Declares no fields or methods. KYCView3Fragment returns a new empty instance from
 * getView3RelatedData.
 */
package com.galrorix.online.gmeremittance_native.kycV2.view.view3;

public class KYCView3VModel {
}
