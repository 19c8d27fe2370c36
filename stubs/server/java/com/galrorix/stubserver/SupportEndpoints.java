package com.galrorix.stubserver;

/** Stand-in server endpoints of live chat and video call with support (issue 13), and the state they keep. */
public final class SupportEndpoints {

    private final StubServer s;

    SupportEndpoints(StubServer s) {
        this.s = s;
    }
}
