package com.galrorix.online.gmeremittance_native.customer_support.model;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.utils.https.RestApi;

/**
 * Holds the Context passed in. It defines no request methods.
 */
public class SuggestionModel {
	private Context context;

	public SuggestionModel(Context context) {
		this.context = context;
		new RestApi(context);
	}
}
