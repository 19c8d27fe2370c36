/*
 * Declares what the support presenter offers the screen and what it needs back. The contract adds
 * subject control on top of BaseContractInterface, and each of the three methods takes the int
 * request type that selects cancellation, amendment or general handling.
 */
package com.galrorix.online.gmeremittance_native.supportV2.presenter;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;

public interface SupportActivityV2PresenterInterface extends BasePresenterInterface {

    public interface SupportActivityV2ContractInterface extends BaseContractInterface {

        void updateSubject(String subject);

        void disableSubjectView(boolean isDisabled);
    }

    void generateApporpirateView(int requestType);

    /**
     * Returns true when the fields that the type requires are present. On false, a toast for the
     * first missing field has already been shown.
     */
    boolean validateSubject(int support_type, String control, String tranid, String subject, String message);

    void sendMessage(int type, String control_no, String tran_id, String message, String subject);
}
