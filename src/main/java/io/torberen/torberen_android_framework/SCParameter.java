/*
 * Holds the state of one call or session as plain package-visible fields that other code in the
 * package reads and writes directly. The constructor resets the state and stamps createdAt, and
 * parameterType is the only field fixed at construction. log() writes a short summary through
 * SCLogger at debug level.
 */
package io.torberen.torberen_android_framework;

import java.util.Date;
import java.util.TimerTask;

class SCParameter {
    Date createdAt;

    /**
     * Every flag starts false and every reference null, except state "NONE" and socketPath and
     * userAgent, which start as empty strings.
     */
    SCParameter(int parameterType) {
        pushData = null;
        // Taken once here, so later changes to the fields do not update it.
        createdAt = new Date();
        callId = null;
        connected = false;
        ended = false;
        video = false;
        roomName = null;
        bidId = null;
        active = false;
        state = "NONE";
        callerName = null;
        callInfo = null;
        ready = false;
        paused = false;
        muted = false;
        started = false;
        customClientIdentifier = null;
        appName = null;
        torberenIdentifier = null;
        socketPath = "";
        forced = false;
        userAgent = "";
        pingTimer = null;
        externalParameter = null;
        this.parameterType = parameterType;
    }

    void log() {
        SCLogger.d("SCParameter", toString());
    }

    public String toString() {
        // A fresh instance prints three lines: SCParameter, then Bid_id = null, then NONE.
        return "SCParameter\nBid_id = " + this.bidId + "\n" + this.state;
    }

    protected Torberen_External_Parameter externalParameter = null;
    String parkKey;
    String userName;
    boolean connected;
    boolean ended;
    /**
     * Final, so an instance cannot change its type after construction.
     */
    final int parameterType;
    String roomName;
    String bidId;
    boolean active;
    String state;
    String callerName;
    CallParams callInfo;
    String appName;
    Boolean video;
    PushData pushData;
    boolean ready;
    boolean paused;
    boolean onHold;
    boolean muted;
    boolean started;
    String torberenIdentifier;
    String callId;
    String socketPath;
    boolean forced;
    String userAgent;
    TimerTask pingTimer;
    String sessionToken;
    String customClientIdentifier;
}
