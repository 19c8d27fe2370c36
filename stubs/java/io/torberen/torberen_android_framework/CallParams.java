package io.torberen.torberen_android_framework;

/*
 * Stands in for io.torberen.torberen_android_framework.CallParams (the call framework's per-call
 * configuration, not in the tree): what the session request returns (TorberenApiClient), the
 * route the call takes (CallHandler), the verto dialog parameters (VertoSignalingHandler) and the
 * call's media objects (PeerConnectionHandler).
 */

import java.util.ArrayList;

import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

class CallParams {
    // session request
    String callerId;
    String displayName;
    String displayBrand;
    String logId;
    String routeType;
    String login;
    String password;
    String fsAddress;
    final ArrayList<String> iceUrls = new ArrayList<>();
    final ArrayList<String> iceUsernames = new ArrayList<>();
    final ArrayList<String> iceCredentials = new ArrayList<>();

    // route
    String source;
    String destinationNumber;
    String parkingMode;
    String callerTag;
    String callReference;
    String transferTarget;
    String displayNumber;
    long callStartTime = -1;

    // verto dialog
    boolean useStereo = false;
    boolean screenShare = false;
    boolean useCamera = false;
    boolean useMic = true;
    boolean useSpeaker = true;
    boolean dedEnc = false;
    boolean mirrorInput = false;
    String tag;
    String outgoingBandwidth = "default";
    String incomingBandwidth = "default";
    String callerIdName;
    String callerIdNumber;
    String callerNumber;
    String calleeIdName;
    String calleeIdNumber;
    String sdp;

    // media
    PeerConnection connection;
    PeerConnectionObserver observer;
    MediaStream remoteStream;
}
