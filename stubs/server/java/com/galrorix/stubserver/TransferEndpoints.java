package com.galrorix.stubserver;

/** Stand-in server endpoints of overseas transfers: recipients, sending, receipt, resend, exchange rates and coupons (issue 8), and the state they keep. */
public final class TransferEndpoints {

    private final StubServer s;

    TransferEndpoints(StubServer s) {
        this.s = s;
    }
}
