/*
 * Posts the support forms over the network and turns each reply into a listener call. Each public
 * send checks connectivity first; when offline it reports onNoInternetConnection with a form key
 * and makes no request. Otherwise it builds a Retrofit call with a bearer token read from stored
 * preferences. It then hands that call to send, along with the form's three callbacks as method
 * references, and send subscribes through RestApi.observe and splits the reply by its error code.
 */
package com.galrorix.online.gmeremittance_native.customer_support.model;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.customer_support.CustomerSupportContract;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.APIRequestErrorReturn;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.RestApi;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import retrofit2.Call;

/**
 * Sends the three support forms; each send ends in one listener callback.
 */
public class SuggestionModel implements CustomerSupportContract.IModel {
	private Context context;

	public SuggestionModel(Context context) {
		this.context = context;
		// The new RestApi instance is not kept; the calls below reach the API through RestApi's
		// static members.
		new RestApi(context);
	}

	@Override
	public void sendFeedback(CustomerSupportContract.IListener listener, Suggestion postData) {
		if (!Utils.isNetworkConnected(context)) {
			listener.onNoInternetConnection("SUGGESTION_FEEDBACK");
			return;
		}
		send(RestApi.apiEndpoints.sendSuggestion(getAuth(), postData),
				listener::onFeedbackSuccess, listener::onFeedbackUnknown, listener::onFeedbackError);
	}

	@Override
	public void sendGeneralEnquiry(CustomerSupportContract.IListener listener, Suggestion postData) {
		if (!Utils.isNetworkConnected(context)) {
			listener.onNoInternetConnection("GENERAL_ENQUIRY");
			return;
		}
		send(RestApi.apiEndpoints.sendSuggestion(getAuth(), postData),
				listener::onGeneralEnquirySuccess, listener::onGeneralEnquiryUnknown, listener::onGeneralEnquiryError);
	}

	@Override
	public void sendTransactionAmendment(CustomerSupportContract.IListener listener, AmendmentRequest postData) {
		if (!Utils.isNetworkConnected(context)) {
			listener.onNoInternetConnection("TRANSACTION_AMENDMENT");
			return;
		}
		send(RestApi.apiEndpoints.sendAmendmentRequest(getAuth(), postData),
				listener::onTransactionAmendmentSuccess, listener::onTransactionAmendmentUnknown, listener::onTransactionAmendmentError);
	}

	/**
	 * A reply with error code "0" runs onSuccess. Any other code, including a missing one, wraps
	 * the server's msg in an APIRequestErrorReturn and passes it to onUnknown. A failed request
	 * goes to onError as its Throwable.
	 */
	private void send(Call<GenericResponseDataModel<MessageResponseDataModel>> call, Action onSuccess,
					  Consumer<APIRequestErrorReturn> onUnknown, Consumer<Throwable> onError) {
		RestApi.observe(() -> call)
				.subscribe(response -> {
					if ("0".equals(response.getErrorCode())) {
						onSuccess.run();
					} else {
						APIRequestErrorReturn errorReturn = new APIRequestErrorReturn();
						errorReturn.message = response.getMsg();
						onUnknown.accept(errorReturn);
					}
				}, onError);
	}

	/**
	 * Reads the access code saved under USER_ACCESS_CODE on every send, so a token stored later is
	 * picked up. With no code saved, only the prefix is sent.
	 */
	private String getAuth() {
		return "Bearer " + GmeApplication.getStorage().getString(PrefKeys.USER_ACCESS_CODE, "");
	}
}
