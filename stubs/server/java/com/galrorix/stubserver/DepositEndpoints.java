package com.galrorix.stubserver;

/** Stand-in server endpoints of deposits, pay wallet, convenience-store coupons and mobile top-up (issue 11), and the state they keep. */
public final class DepositEndpoints {

    private final StubServer s;

    DepositEndpoints(StubServer s) {
        this.s = s;
    }
}
