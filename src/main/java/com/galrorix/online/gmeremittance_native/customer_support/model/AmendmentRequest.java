/*
 * Request body for a transaction amendment. Gson serializes it under the names in the annotations
 * rather than the field names, so gme_control_no is sent as "gmeControlNumber" and
 * amendment_request as "reason".
 */
package com.galrorix.online.gmeremittance_native.customer_support.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmendmentRequest{

	@SerializedName("gmeControlNumber")
	@Expose
	public String gme_control_no;

	@SerializedName("reason")
	@Expose
	public String amendment_request;

	@SerializedName("subject")
	@Expose
	public String subject;

	@SerializedName("userId")
	@Expose
	public String userId;

	/**
	 * Parameters come in the order subject, control number, request text, user id, which differs
	 * from the field order. All four are strings, so a misordered call still compiles.
	 */
	public AmendmentRequest(String subject, String gme_control_no, String amendment_request, String userId) {
		this.subject = subject;
		this.gme_control_no = gme_control_no;
		this.amendment_request = amendment_request;
		this.userId = userId;
	}
}
