package com.galrorix.stubserver;

/** Stand-in server endpoints of start and account access (issue 5): sign-in, register, password reset, terms, settings, PIN, membership deletion, and the state they keep. */
public final class AccountEndpoints {

    private final StubServer s;

    AccountEndpoints(StubServer s) {
        this.s = s;
    }
}
