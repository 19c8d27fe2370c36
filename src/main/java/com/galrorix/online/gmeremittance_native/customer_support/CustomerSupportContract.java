/*
 * Defines the MVP contract for the customer support screens: one menu view that sends the user to
 * a support channel, three form views (feedback, general enquiry, transaction amendment), a model
 * that posts the forms, and a listener through which the model reports each outcome. The presenter
 * implements both IPresenter and IListener, so it drives the views on clicks and also receives the
 * model's results. All three form views extend IBase, so validation and error dialogs go through
 * the same showGeneralDialog call.
 */
package com.galrorix.online.gmeremittance_native.customer_support;

import com.galrorix.online.gmeremittance_native.customer_support.model.AmendmentRequest;
import com.galrorix.online.gmeremittance_native.customer_support.model.Suggestion;
import com.galrorix.online.gmeremittance_native.utils.https.APIRequestErrorReturn;

public class CustomerSupportContract {

    /**
     * Each form has three callbacks: Success when the server returns error code "0", Unknown for
     * any other code together with the server's message, and Error when the request itself fails.
     */
    public interface IListener {
        void onFeedbackSuccess();
        void onFeedbackUnknown(APIRequestErrorReturn message);
        void onFeedbackError(Throwable message);

        void onGeneralEnquirySuccess();
        void onGeneralEnquiryUnknown(APIRequestErrorReturn message);
        void onGeneralEnquiryError(Throwable message);

        void onTransactionAmendmentSuccess();
        void onTransactionAmendmentUnknown(APIRequestErrorReturn message);
        void onTransactionAmendmentError(Throwable message);

        /**
         * The from argument names the form being sent, so the receiver can pick the matching view.
         * The keys in use are "SUGGESTION_FEEDBACK", "GENERAL_ENQUIRY" and
         * "TRANSACTION_AMENDMENT".
         */
        void onNoInternetConnection(String from);
    }

    /**
     * Menu view: the handle methods open each support channel, and the presenter calls
     * dismissDialog before each of them.
     */
    public interface IView {
        void showWriteFeedbackDialog();
        void dismissDialog();

        void handleSendEmail();
        void handleCall();
        void handleTorbeRen();
        void handleLiveChat();
    }

    public interface IModel {
        void sendFeedback(IListener listener, Suggestion postData);
        void sendGeneralEnquiry(IListener listener, Suggestion postData);
        void sendTransactionAmendment(IListener listener, AmendmentRequest postData);
    }

    public interface ISFView extends IBase {
        void showDialog(String title, String message);
        void clearFields();
        void closePage();
        Suggestion prepareRequestBodySuggestionFeedback();
        void showProgress(boolean isProgress);
        void showToast(String message);
        String getSubject();
        String getMessage();
    }

    public interface IGEView extends IBase {
        void showDialog(String title, String message);
        void clearFields();
        void closePage();
        Suggestion prepareRequestBodyGeneralEnquiry();
        void showProgress(boolean isProgress);
        String getSubject();
        String getMessage();

        /**
         * Redeclares the IBase method with the same signature, so implementers see no difference.
         */
        @Override
        void showGeneralDialog(String title, String message, String dialogType);
    }

    public interface ITAView extends IBase {
        void showDialog(String title, String message);
        void clearFields();
        void closePage();
        AmendmentRequest prepareRequestBodyAmendmentRequest();
        void showProgress(boolean isProgress);
        String getSubject();
        String getGMEControlNo();
        String getAmendmentRequest();
    }

    public interface IBase
    {
        void showGeneralDialog(String title, String message, String dialogType);
    }

    public interface IPresenter {
        void onSubmitClickedSupport();
        void onSubmitClickedGeneralEnquiry();
        void onSubmitClickedTransactionAmendment();

        void onSupportViaEmailClicked();
        void onSupportCallClicked();
        void onLiveCallClicked();
        void onSupportLiveChatClicked();
        void onCancelClicked();
    }
}
