/*
 * Holds the title, body and type of one home-screen notice, plus two view flags (focus and
 * privileged view) that the constructor always starts at false. HomeNotificationHandler creates
 * these objects and sets focus for some notice types.
 */
package com.galrorix.online.gmeremittance_native.homeV2.model;

import com.galrorix.online.gmeremittance_native.homeV2.presenter.HomeNotificationHandler;

public class HomeNotificationViewDTO {
    private String title;

    private String messageBody;
    private HomeNotificationHandler.HomeNoticeViewTypeEnum noticeViewType;

    private boolean isFocused;

    private boolean shouldShowPrivilegedView;

    public HomeNotificationViewDTO(String title, String messageBody, HomeNotificationHandler.HomeNoticeViewTypeEnum noticeViewType) {
        this.title = title;
        this.messageBody = messageBody;
        this.noticeViewType = noticeViewType;
        // Both flags start false, so a notice is unfocused and uses the normal view until a setter
        // changes it; the handler sets focus right after construction.
        isFocused=false;
        shouldShowPrivilegedView = false;
    }

    public String getTitle() {
        return title;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public HomeNotificationHandler.HomeNoticeViewTypeEnum getNoticeViewType() {
        return noticeViewType;
    }

    public boolean shouldShowPrivilegedView() {
        return shouldShowPrivilegedView;
    }

    public void setShouldShowPrivilegedView(boolean shouldShowPrivilegedView) {
        this.shouldShowPrivilegedView = shouldShowPrivilegedView;
    }
    public boolean isFocused() {
        return isFocused;
    }

    /**
     * Can be changed after construction; the handler uses this to mark only certain notice types
     * as focused.
     */
    public void setFocused(boolean focused) {
        isFocused = focused;
    }
}
