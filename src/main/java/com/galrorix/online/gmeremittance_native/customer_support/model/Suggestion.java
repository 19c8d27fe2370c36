/*
 * Gson request body shared by the feedback and general enquiry forms. SuggestionModel posts both
 * through the same sendSuggestion endpoint with this shape.
 */
package com.galrorix.online.gmeremittance_native.customer_support.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Suggestion {

	@SerializedName("message")
	@Expose
	public String message;

	@SerializedName("userId")
	@Expose
	public String userId;

	@SerializedName("subject")
	@Expose
	public String subject;

	@SerializedName("supportType")
	@Expose
	public String supportType;

	/**
	 * Arguments are taken as subject, message, user id, support type. Because all are strings,
	 * swapping the first two would swap them in the JSON without any error.
	 */
	public Suggestion(String subject, String message, String userId, String supportType) {
		this.subject = subject;
		this.message = message;
		this.userId = userId;
		this.supportType = supportType;
	}
}
