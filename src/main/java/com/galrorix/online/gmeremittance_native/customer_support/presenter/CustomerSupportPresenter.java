/*
 * Drives the customer support screens. On a menu click it closes the menu and opens the chosen
 * channel; on a form submit it checks the inputs, shows progress and passes itself to the model as
 * the listener. The model's callbacks come back here: each one hides the progress, then either
 * shows a success dialog and clears the form or shows an error dialog. Each constructor sets
 * exactly one view, and sets the model only for the form views. An instance must therefore receive
 * only the clicks and callbacks for the view it was built with, because the other view fields stay
 * null.
 */
package com.galrorix.online.gmeremittance_native.customer_support.presenter;

import com.galrorix.online.gmeremittance_native.customer_support.CustomerSupportContract;
import com.galrorix.online.gmeremittance_native.utils.https.APIRequestErrorReturn;

import java.io.IOException;

public class CustomerSupportPresenter implements CustomerSupportContract.IPresenter,
        CustomerSupportContract.IListener{

    private CustomerSupportContract.IView view;
    private CustomerSupportContract.ISFView isfView;
    private CustomerSupportContract.IGEView igeView;
    private CustomerSupportContract.ITAView itaView;

    private CustomerSupportContract.IModel model;

    /**
     * Menu-only presenter: no model is set, so the submit methods must not be called on it.
     */
    public CustomerSupportPresenter(CustomerSupportContract.IView view) {
        this.view = view;
    }

    public CustomerSupportPresenter(CustomerSupportContract.ISFView isfView, CustomerSupportContract.IModel model) {
        this.isfView = isfView;
        this.model = model;
    }

    public CustomerSupportPresenter(CustomerSupportContract.IGEView igeView, CustomerSupportContract.IModel model) {
        this.igeView = igeView;
        this.model = model;
    }

    public CustomerSupportPresenter(CustomerSupportContract.ITAView itaView, CustomerSupportContract.IModel model) {
        this.itaView = itaView;
        this.model = model;
    }

    /**
     * Each channel handler closes the menu dialog first, so the menu is not left open behind the
     * channel it starts.
     */
    @Override
    public void onSupportViaEmailClicked(){
        view.dismissDialog();
        view.handleSendEmail();
    }
    @Override
    public void onSupportCallClicked(){
        view.dismissDialog();
        view.handleCall();
    }
    @Override
    public void onLiveCallClicked(){
        view.dismissDialog();
        view.handleTorbeRen();
    }
    @Override
    public void onSupportLiveChatClicked(){
        view.dismissDialog();
        view.handleLiveChat();
    }
    @Override
    public void onCancelClicked(){
        view.dismissDialog();
    }

    @Override
    public void onSubmitClickedSupport() {
        // Both fields must be non-empty, and isEmpty does not trim, so a subject of only spaces
        // passes. Progress is shown before the call because the model may answer straight away
        // with onNoInternetConnection, which hides it again.
        if(!isfView.getSubject().isEmpty() && !isfView.getMessage().isEmpty()){
            isfView.showProgress(true);
            model.sendFeedback(this, isfView.prepareRequestBodySuggestionFeedback());
        }
        else{
            isfView.showGeneralDialog("Empty Fields","Please Fill All the Fields to Submit", "OTHER_ERROR");
        }
    }

    @Override
    public void onSubmitClickedGeneralEnquiry() {
        if(!igeView.getSubject().isEmpty() && !igeView.getMessage().isEmpty()){
            igeView.showProgress(true);
            model.sendGeneralEnquiry(this, igeView.prepareRequestBodyGeneralEnquiry());
        }
        else{
            igeView.showGeneralDialog("Incomplete Input","Please Fill All the Fields to Submit", "OTHER_ERROR");
        }
    }

    @Override
    public void onSubmitClickedTransactionAmendment() {
        // All three fields are required. As with the other forms, leaving any one empty shows the
        // "Incomplete Input" dialog and sends nothing.
        if(!itaView.getSubject().isEmpty() && !itaView.getGMEControlNo().isEmpty()
                && !itaView.getAmendmentRequest().isEmpty()){
            itaView.showProgress(true);
            model.sendTransactionAmendment(this, itaView.prepareRequestBodyAmendmentRequest());
        }
        else{
            itaView.showGeneralDialog("Incomplete Input","Please Fill All the Fields to Submit", "OTHER_ERROR");
        }
    }

    @Override
    public void onFeedbackSuccess() {
        isfView.showProgress(false);
        isfView.showDialog("Thank you for suggestions/feedback.",
                "We are always seeking to make things better for our customers.");
        // Fields are cleared only on success, so a failed send keeps the user's input for a retry.
        isfView.clearFields();
    }

    @Override
    public void onFeedbackUnknown(APIRequestErrorReturn message) {
        isfView.showProgress(false);
        // The message here is the server's msg text from a reply whose error code was not "0".
        isfView.showGeneralDialog("Oops! Something went wrong", message.message, "OTHER_ERROR");
    }

    @Override
    public void onFeedbackError(Throwable message) {
        isfView.showProgress(false);
        // An IOException is shown as "Connection Lost" rather than its own text. Any other error
        // shows its getMessage, which a Throwable may leave null.
        if(message instanceof IOException){
            isfView.showGeneralDialog("Error","Connection Lost", "ERROR");
        }
        else{
            isfView.showGeneralDialog("Error",message.getMessage(), "ERROR");
        }
    }

    @Override
    public void onGeneralEnquirySuccess() {
        igeView.showProgress(false);
        igeView.showDialog("Thank you for contacting us.",
                "We will assess your requirements and be in touch with" +
                        " you shortly.");
        igeView.clearFields();
    }

    @Override
    public void onGeneralEnquiryUnknown(APIRequestErrorReturn message) {
        igeView.showProgress(false);
        igeView.showGeneralDialog("Oops! Something went wrong", message.message, "OTHER_ERROR");
    }

    @Override
    public void onGeneralEnquiryError(Throwable message) {
        igeView.showProgress(false);
        if(message instanceof IOException){
            igeView.showGeneralDialog("Error","Connection Lost", "ERROR");
        }
        else{
            igeView.showGeneralDialog("Error",message.getMessage(), "ERROR");
        }
    }

    @Override
    public void onTransactionAmendmentSuccess() {
        itaView.showProgress(false);
        itaView.showDialog("Thank you for contacting us.",
                "We will assess your requirements and be in touch with" +
                        " you shortly.");
        itaView.clearFields();
    }

    @Override
    public void onTransactionAmendmentUnknown(APIRequestErrorReturn message) {
        itaView.showProgress(false);
        itaView.showGeneralDialog("Oops! Something went wrong", message.message, "OTHER_ERROR");
    }

    @Override
    public void onTransactionAmendmentError(Throwable message) {
        itaView.showProgress(false);
        if(message instanceof IOException){
            itaView.showGeneralDialog("Error","Connection Lost", "ERROR");
        }
        else{
            itaView.showGeneralDialog("Error",message.getMessage(), "ERROR");
        }
    }

    @Override
    public void onNoInternetConnection(String from) {
        // The keys must match the strings SuggestionModel passes. An unrecognised key falls to the
        // empty default and leaves the progress indicator showing.
        switch (from){
            case "GENERAL_ENQUIRY":
                igeView.showProgress(false);
                igeView.showGeneralDialog("", "", "INTERNET");
                break;
            case "TRANSACTION_AMENDMENT":
                itaView.showProgress(false);
                itaView.showGeneralDialog("", "", "INTERNET");
                break;
            case "SUGGESTION_FEEDBACK":
                isfView.showProgress(false);
                isfView.showGeneralDialog("", "", "INTERNET");
                break;
            default:
        }
    }
}
