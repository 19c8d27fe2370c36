/*
 * Watches a WebRTC peer connection and decides when the local description can be reported.
 * onLocalDescription fires at most once, at whichever comes first: ICE gathering reaching
 * COMPLETE, 500 ms with no new candidate, or 10 s after gathering starts. Both timeouts run on a
 * single Timer and fake a COMPLETE event through onIceGatheringChange. The object's lock guards
 * the shared flags and tasks. Remote streams go to the callback until clearCallback detaches it.
 */
package io.torberen.torberen_android_framework;

import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

class PeerConnectionObserver implements PeerConnection.Observer {

    interface PeerConnectionCallback {
        void onRemoteMediaStream(String sessionId, MediaStream stream);
        void onLocalDescription(String sessionId);
    }

    // region private
    private String           gatheringState = "none";
    private String           sessionId = null;
    /**
     * Once cancelled, a Timer cannot schedule again. That is why every path that cancels it also
     * sets descriptionSent, and every path that schedules checks descriptionSent first.
     */
    private Timer            timer = new Timer();
    private TimerTask        gatheringTimeoutTask = null;
    private TimerTask        iceCandidateTimeoutTask = null;
    private PeerConnectionCallback callback = null;
    private boolean          descriptionSent = false;
    /**
     * True when the description was reported because a timer fired rather than because of a real
     * COMPLETE state.
     */
    private boolean          gatheringTimedOut = false;
    /**
     * Counts every non-null candidate, including those that arrive after the description was
     * reported.
     */
    private int              candidateCount = 0;
    // endregion

    // region getters
    public int getCandidateCount() {
        return candidateCount;
    }

    public boolean isGatheringTimedOut() {
        return gatheringTimedOut;
    }
    // endregion

    PeerConnectionObserver(String _sessionId, PeerConnectionCallback _callback) {
        sessionId = _sessionId;
        callback = _callback;
    }

    /**
     * Pending timeouts are cancelled by this call and the description counts as sent, so nothing
     * is reported afterwards.
     */
    synchronized void clearCallback() {
        callback = null;
        descriptionSent = true;
        timer.cancel();
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {

    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        SCLogger.d("Peerconnectionlistener", "onIceConnectionChange : " + iceConnectionState.name());
    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {
    }

    @Override
    public synchronized void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        gatheringState = iceGatheringState.toString();
        SCLogger.d("Peerconnectionlistener","onIceGatheringChange : " + gatheringState);
        if (iceGatheringState == PeerConnection.IceGatheringState.GATHERING) {
            // Only the first GATHERING event arms the 10 s timeout; later ones find the task
            // already set.
            if (gatheringTimeoutTask == null && !descriptionSent) {
                gatheringTimeoutTask = new TimerTask() {
                    public void run() {
                        gatheringTimedOut = true;
                        // Runs on the Timer thread. Because the method is synchronized, the faked
                        // COMPLETE waits for any callback in progress.
                        onIceGatheringChange(PeerConnection.IceGatheringState.COMPLETE);
                        gatheringTimeoutTask = null;
                    }
                };
                timer.schedule(gatheringTimeoutTask, 10000);
            }
        }
        // descriptionSent makes completion one-shot: a real COMPLETE after a timeout, or a second
        // timeout, changes nothing.
        if (iceGatheringState == PeerConnection.IceGatheringState.COMPLETE && !descriptionSent) {
            descriptionSent = true;
            // Cancelling the Timer discards every scheduled task; the task fields are also cleared
            // below so no stale references remain.
            timer.cancel();
            if (iceCandidateTimeoutTask != null) {
                iceCandidateTimeoutTask.cancel();
                iceCandidateTimeoutTask = null;
            }
            if (gatheringTimeoutTask != null) {
                gatheringTimeoutTask.cancel();
                gatheringTimeoutTask = null;
            }
            if (callback != null) {
                callback.onLocalDescription(sessionId);
            }
        }
    }

    @Override
    public synchronized void onIceCandidate(IceCandidate iceCandidate) {
        if (iceCandidate != null) {
            SCLogger.d("Peerconnectionlistener", "new Ice Candidate : " + iceCandidate.toString());
            candidateCount++;
        }
        // After the description is reported, candidates are only counted.
        if (descriptionSent) {
            return;
        }
        // Each candidate restarts the 500 ms window. Example: candidates at 0, 300 and 700 ms and
        // none after give completion near 1200 ms, unless a real COMPLETE or the 10 s timeout
        // comes first.
        if (iceCandidateTimeoutTask != null) {
            iceCandidateTimeoutTask.cancel();
            iceCandidateTimeoutTask = null;
        }
        iceCandidateTimeoutTask = new TimerTask() {
            @Override
            public void run() {
                gatheringTimedOut = true;
                onIceGatheringChange(PeerConnection.IceGatheringState.COMPLETE);
                iceCandidateTimeoutTask = null;
            }
        };
        timer.schedule(iceCandidateTimeoutTask, 500);
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        // Once clearCallback has run, new remote streams are dropped.
        if (callback != null) {
            callback.onRemoteMediaStream(sessionId, mediaStream);
        }
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {

    }

    @Override
    public void onRenegotiationNeeded() {

    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {

    }
}
