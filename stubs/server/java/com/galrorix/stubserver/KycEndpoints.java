package com.galrorix.stubserver;

/** Stand-in server endpoints of identity verification (KYC), penny test and document re-upload (issue 7), and the state they keep. */
public final class KycEndpoints {

    private final StubServer s;

    KycEndpoints(StubServer s) {
        this.s = s;
    }
}
