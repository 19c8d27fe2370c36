/*
 * Builds the home-screen notification view that matches a DTO's notice type and fills it with the
 * DTO's title and message body. getNotificationView returns null for a null DTO or for any type
 * without a case, so callers must handle null. Each helper creates its view with the
 * single-argument constructor, which inflates and binds the layout, and then sets the two texts.
 */
package com.galrorix.online.gmeremittance_native.homeV2.view.notifications;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.homeV2.model.HomeNotificationViewDTO;

public class HomeNotificiationViewFactory {


    public static NotificaitonBaseView getNotificationView(HomeNotificationViewDTO dto, Context context){

        if(dto == null){
            return null;
        }



        // Four types map to views; for example, AUTO_DEBIT_FILLUP_REQUIRED gives an
        // AutoDebitRenewNotificationView and PENNY_TEST_REQUIRED a
        // PennyTestNotCompletedNotificationView.
        switch (dto.getNoticeViewType()){
            case KYC_NOT_VERIFIED:{
                return getKycNotVerifiedView(dto, context);
            }
            case KYC_NOT_SUBMITTED:{
                return getKycNotSubmittedView(dto, context);
            }
            case PENNY_TEST_REQUIRED:{
                return getPennyTestNotCompletedView(dto, context);
            }
            case AUTO_DEBIT_FILLUP_REQUIRED:{
                return getAutoDebitRenewView(dto, context);
            }
            // Every other notice type yields null instead of a view.
            default:
                return null;
        }
    }

    /**
     * The DTO strings go straight to TextView.setText through setTitle and setMessage.
     */
    private static AutoDebitRenewNotificationView getAutoDebitRenewView(HomeNotificationViewDTO dto, Context context) {
        AutoDebitRenewNotificationView view = new AutoDebitRenewNotificationView(context);
        view.setTitle(dto.getTitle());
        view.setMessage(dto.getMessageBody());
        return view;
    }

    private static KYCNotSubmittedNotificationView getKycNotSubmittedView(HomeNotificationViewDTO dto, Context context) {
        KYCNotSubmittedNotificationView view = new KYCNotSubmittedNotificationView(context);
        view.setTitle(dto.getTitle());
        view.setMessage(dto.getMessageBody());
        return view;
    }

    private static KYCNotVerifiedNotificationView getKycNotVerifiedView(HomeNotificationViewDTO dto, Context context) {

        KYCNotVerifiedNotificationView view = new KYCNotVerifiedNotificationView(context);
        view.setTitle(dto.getTitle());
        view.setMessage(dto.getMessageBody());

        return view;
    }

    private static PennyTestNotCompletedNotificationView getPennyTestNotCompletedView(HomeNotificationViewDTO dto, Context context) {

        PennyTestNotCompletedNotificationView view = new PennyTestNotCompletedNotificationView(context);

        view.setTitle(dto.getTitle());
        view.setMessage(dto.getMessageBody());

        return view;

    }

    /**
     * Creates a DocumentReuploadNotificationView and copies the title and message body into it, as
     * the other helpers do.
     */
    private static DocumentReuploadNotificationView getDocumentReuploadNotificationView(HomeNotificationViewDTO dto, Context context) {

        DocumentReuploadNotificationView view = new DocumentReuploadNotificationView(context);

        view.setTitle(dto.getTitle());
        view.setMessage(dto.getMessageBody());

        return view;

    }
}
