package com.galrorix.stubserver;

/** Stand-in server endpoints of rewards, reward points, loan calculator, notices and push messages (issue 12), and the state they keep. */
public final class RewardEndpoints {

    private final StubServer s;

    RewardEndpoints(StubServer s) {
        this.s = s;
    }
}
