package com.galrorix.stubserver;

/** Stand-in server endpoints of transaction history, statements, wallet withdrawal and smart withdraw (issue 10), and the state they keep. */
public final class HistoryEndpoints {

    private final StubServer s;

    HistoryEndpoints(StubServer s) {
        this.s = s;
    }
}
