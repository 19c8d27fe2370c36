package com.galrorix.stubserver;

/** Stand-in server endpoints of the home dashboard, branches, profile, support forms, social feed, invite and phone book (issue 6), and the state they keep. */
public final class HomeEndpoints {

    private final StubServer s;

    HomeEndpoints(StubServer s) {
        this.s = s;
    }
}
