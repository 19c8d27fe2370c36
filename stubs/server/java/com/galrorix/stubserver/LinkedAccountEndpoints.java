package com.galrorix.stubserver;

/** Stand-in server endpoints of linked accounts, inbound remittance and domestic transfers (issue 9), and the state they keep. */
public final class LinkedAccountEndpoints {

    private final StubServer s;

    LinkedAccountEndpoints(StubServer s) {
        this.s = s;
    }
}
