/*
 * Manages one WebRTC peer connection per call, looked up by peer id through getCall, and runs
 * nearly all connection work on the single-thread EXECUTOR so tasks run one after another in the
 * order they were queued. onCreate queues factory setup: network monitoring, audio processing
 * settings, the factory itself and the local audio source and track. buildPeerConnection turns the
 * call's ICE data into a relay-only configuration, attaches the shared local stream and stores the
 * connection in the call info. Negotiation then runs through createOffer, acceptRemoteOffer or
 * setRemoteAnswer, whose SDP observers reorder codecs before setting the local description.
 * closePeerConnection and stopCallMedia tear down one call, while releaseMedia, queued from
 * onDestroy, frees all shared media and the factory.
 */
package io.torberen.torberen_android_framework;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.NetworkMonitor;
import org.webrtc.NetworkMonitorAutoDetect;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoTrack;
import org.webrtc.voiceengine.WebRtcAudioManager;
import org.webrtc.voiceengine.WebRtcAudioUtils;

/**
 * Class managing peer connection outside of the main thread directly related to the call handling
 */
class PeerConnectionHandler extends CallHandler implements NetworkMonitor.NetworkObserver, PeerConnectionObserver.PeerConnectionCallback {
    private VideoCapturer videoCapturer;
    private VideoTrack videoTrack;
    /**
     * Set to "VP8" by initPeerConnectionFactory; while sessionActive is true, the SDP observers
     * move this codec to the front of the video payload list.
     */
    String videoCodec;
    private AudioSource audioSource;
    private AudioTrack audioTrack;
    /**
     * Most recently built connection, overwritten by each buildPeerConnection; disposeConnection
     * clears it only when the same connection is disposed, and releaseMedia disposes whatever is
     * still held.
     */
    private PeerConnection peerConnection = null;
    /**
     * Local audio (and optional video) stream shared by every connection built until releaseMedia
     * sets it to null.
     */
    private MediaStream localStream;
    private PeerConnectionFactory peerConnectionFactory;
    /**
     * Rebuilt by every buildPeerConnection and read by both createOffer and
     * setRemoteOfferAndAnswer, so it reflects the sessionActive value seen at the latest build.
     */
    private MediaConstraints offerConstraints;
    private MediaConstraints audioConstraints;
    /**
     * Single thread on which all peer connection work runs.
     */
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Queues creation of an SDP offer for the call. It needs
     * buildPeerConnection to have stored the connection first; otherwise it only logs an error.
     */
    @Override
    protected void createOffer(final String peerId) {
        SCLogger.d("PeerConectionHandler::CreateOffer","requesting Offer");
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                SCLogger.d("PeerConectionHandler::CreateOffer","thread execute offer");
                // The call is looked up inside the task, so it sees the state after any build or
                // close queued earlier on the same executor.
                SCParameter param = getCall(peerId);
                MediaConstraints peer = offerConstraints;
                LocalDescriptionObserver observer = new LocalDescriptionObserver(peerId);

                // A call can exist with no connection, either before buildPeerConnection has
                // stored one or after closePeerConnection has cleared it; both cases end in a
                // logged call error.
                if (param == null || param.callInfo == null || param.callInfo.connection == null) {
                    logCallError(true,peerId,new Throwable(),"PeerConnection is not settup","peerConnectionHandler::CreateOffer");
                }
                else  param.callInfo.connection.createOffer(observer,peer);
            }
        });
    }


    /**
     * Runs on the calling thread and buildPeerConnectionAsync queues it on EXECUTOR. It returns
     * quietly when no call exists, and when creation fails it logs a call error and leaves
     * callInfo.connection unset. It relies on initPeerConnectionFactory having already set the
     * factory and audio track.
     */
    protected void buildPeerConnection(String peerId) {
        SCLogger.d("TORBEREN_SERVICE","BuildPeerConnection");
        SCParameter param = getCall(peerId);

        if (param == null) return;
        List<PeerConnection.IceServer> iceServers = new LinkedList<>();
        SCLogger.d("TORBEREN_SERVICE","BuildPeerconnection: Build Ices");
        // Each iceUrls entry is either a JSON array of URLs or, when parseJsonArray returns null,
        // one URL string. Usernames and credentials are read at the same index i, so those lists
        // must be at least as long as iceUrls. Example: an entry holding an array of two URLs
        // gives two IceServer entries that share usernames[i] and credentials[i].
        for (int i = 0; i < param.callInfo.iceUrls.size(); i++) {
            JSONArray url = JsonUtils.parseJsonArray(param.callInfo.iceUrls.get(i));
            if (url != null) {
                for (int j = 0; j < url.length(); j++) {
                    if (JsonUtils.getStringAt(url, j) != null) {
                        String stringUrl = JsonUtils.getStringAt(url, j);
                        if (stringUrl != null) {
                            SCLogger.d("TORBEREN_SERVICE","BuildPeerconnection: Build Ice: "+stringUrl);
                            iceServers.add(new PeerConnection.IceServer(stringUrl, param.callInfo.iceUsernames.get(i), param.callInfo.iceCredentials.get(i)));
                        }
                    }
                }
            } else {
                SCLogger.d("TORBEREN_SERVICE","BuildPeerconnection: Build Ice: "+param.callInfo.iceUrls.get(i));
                iceServers.add(new PeerConnection.IceServer(param.callInfo.iceUrls.get(i), param.callInfo.iceUsernames.get(i), param.callInfo.iceCredentials.get(i)));
            }
        }
        SCLogger.d("TORBEREN_SERVICE","BuildPeerconnection: "+" Ices Builded");
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);

        // No TCP candidates, RTCP muxed with RTP, a single gathering round, an ECDSA certificate,
        // and relay transport so that only TURN relay candidates are used.
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE;
        rtcConfig.keyType = PeerConnection.KeyType.ECDSA;
        rtcConfig.iceTransportsType = PeerConnection.IceTransportsType.RELAY;

        MediaConstraints pcConstraints = new MediaConstraints();

        pcConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        // The observer is stored in the call info before the connection is created so that it gets
        // events from the start, and so that the close paths can later clear its callback.
        param.callInfo.observer = new PeerConnectionObserver(peerId, this);
        SCLogger.d("TORBEREN_SERVICE","BuildPeerconnection: "+" peerconnectionFactory create peer");
        PeerConnection connection = peerConnectionFactory.createPeerConnection(rtcConfig, pcConstraints, param.callInfo.observer);
        // A native handle of 0 is treated the same as a null result, meaning the factory did not
        // build a usable connection.
        if (connection == null || 0 == connection.getNativePeerConnection()) {
            SCLogger.d("PeerConnectionHandler::BuildPeerconnection", "Peer has not be build correctly");
            logCallError(true,peerId,null,"peerConnection failed to be created","PeerConnectionHandler::BuildPeerconnection");
            return;
        }
        peerConnection = connection;
        // The local stream is built once and reused by later connections until releaseMedia
        // clears it. The video track is added only when the stream is first built, param.video
        // is set and a video track exists.
        if (localStream == null) {
            // Uses the audioTrack made in initPeerConnectionFactory; because factory setup is
            // queued first in onCreate, it has run before any build queued later on the same
            // executor.
            localStream = peerConnectionFactory.createLocalMediaStream("ARDAMS");
            localStream.addTrack(audioTrack);
            SCLogger.d("TORBEREN_SERVICE","BuildPeerconnection: "+" peer configured");            if (param.video && videoTrack != null)
                localStream.addTrack(videoTrack);
        }
        // Every connection gets the same stream instance, which is why disposeConnection detaches
        // it before disposing the connection.
        connection.addStream(localStream);
        SCLogger.d("TORBEREN_SERVICE","BuildPeerconnection: "+" Media configured");
        offerConstraints = new MediaConstraints();
        offerConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        // Remote video is requested in offers and answers only when sessionActive is true at build
        // time.
        if (sessionActive)
            offerConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        else
            offerConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"));
        SCLogger.d("TORBEREN_SERVICE","BuildPeerconnection: "+" peer Created");
        // Publishing the connection is the final step; createOffer and the SDP tasks treat a null
        // connection as not ready and skip or log.
        param.callInfo.connection = connection;
    }

    /**
     * Hook called once the local description has been gathered; does nothing here.
     * @param peerId peer id for the call we are concerned with
     */
    void sendLocalDescription(String peerId) {

    }

    @Override
    protected void buildPeerConnectionAsync(final String peerId) {
        // Builds the peer connection on the executor thread.
        EXECUTOR.execute(() -> buildPeerConnection(peerId));
    }

    /**
     * Close the peerconnection of a call on the executor thread
     * @param peerId peerIdfor the call.
     */
    void closePeerConnection(final String peerId, final boolean keep) {
        // Teardown order: drop the remote stream reference, dispose the connection, stop the
        // observer from forwarding late events, and finally null both fields so later tasks find
        // no connection. A repeated close finds the connection null and returns.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                SCParameter param = PeerConnectionHandler.this.getCall(peerId);

                if (param == null || param.callInfo.connection == null) return;
                if (param.callInfo.remoteStream != null) param.callInfo.remoteStream = null;
                disposeConnection(param.callInfo.connection);
                if (param.callInfo.observer != null) param.callInfo.observer.clearCallback();
                param.callInfo.observer = null;
                param.callInfo.connection = null;
            }
        });
   }

    /**
     * stop a connection with the peerId
     * @param param the sncall obeject with details about the peercall
     */
    @Override
    void stopCallMedia(final SCParameter param, final boolean keep) {
        // Same teardown as closePeerConnection, but it works on the SCParameter it is given rather
        // than one found by peer id.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                if (param == null || param.callInfo == null || param.callInfo.connection == null) return;
                if (param.callInfo.remoteStream != null) param.callInfo.remoteStream = null;
                disposeConnection(param.callInfo.connection);
                if (param.callInfo.observer != null) param.callInfo.observer.clearCallback();
                param.callInfo.observer = null;
                param.callInfo.connection = null;
            }
        });
    }

    /**
     * Closes and releases a connection on the executor thread. The shared local stream is detached
     * first so that it survives for later connections.
     */
    private void disposeConnection(PeerConnection connection) {
        // Detaching the shared stream first keeps it available for other current and later
        // connections.
        if (localStream != null) connection.removeStream(localStream);
        connection.dispose();
        // The field is compared by identity so that closing an older call does not clear the
        // reference to a newer connection.
        if (peerConnection == connection) peerConnection = null;
    }

    /**
     * Moves the payload type of the named codec to the front of the first audio or video m= line,
     * leaving the rest in their old order. Example: "m=audio 9 UDP/TLS/RTP/SAVPF 111 103 104" with
     * "a=rtpmap:103 ISAC/16000" becomes "m=audio 9 UDP/TLS/RTP/SAVPF 103 111 104". The input comes
     * back unchanged when no matching m= line or rtpmap line is found.
     */
    private static String preferCodec(String sdp, String codec, boolean isAudio) {
        String[] lines = sdp.split("\r\n");
        int mLineIndex = -1;
        String codecRtpMap = null;
        // Group 1 captures the payload number, and the codec name must be followed by one or more
        // "/number" parts, such as "/16000" or "/48000/2".
        String regex = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
        Pattern codecPattern = Pattern.compile(regex);
        String mediaDescription = "m=video ";

        if (isAudio) {
            mediaDescription = "m=audio ";
        }
        // Scanning stops once both a wanted m= line and a matching rtpmap line have been seen; the
        // rtpmap search is not limited to that m= section.
        for (int i = 0; (i < lines.length) && (mLineIndex == -1 || codecRtpMap == null); i++) {
            if (lines[i].startsWith(mediaDescription)) {
                mLineIndex = i;
                continue;
            }
            Matcher codecMatcher = codecPattern.matcher(lines[i]);

            if (codecMatcher.matches()) {
                codecRtpMap = codecMatcher.group(1);
            }
        }
        if (mLineIndex == -1) {
            return sdp;
        }
        if (codecRtpMap == null) {
            return sdp;
        }
        // An m= line reads "m=<media> <port> <proto> <payloads...>", so more than three parts
        // means at least one payload; the first three parts are kept, then the chosen payload,
        // then the remaining payloads without it.
        String[] origLineParts = lines[mLineIndex].split(" ");

        if (origLineParts.length > 3) {
            StringBuilder newMLine = new StringBuilder();
            int origPartIndex = 0;

            newMLine.append(origLineParts[origPartIndex++]).append(" ");
            newMLine.append(origLineParts[origPartIndex++]).append(" ");
            newMLine.append(origLineParts[origPartIndex++]).append(" ");
            newMLine.append(codecRtpMap);
            for (; origPartIndex < origLineParts.length; origPartIndex++) {
                if (!origLineParts[origPartIndex].equals(codecRtpMap)) {
                    newMLine.append(" ").append(origLineParts[origPartIndex]);
                }
            }
            lines[mLineIndex] = newMLine.toString();
            SCLogger.d(codec,"Change media description: " + lines[mLineIndex]);
        } else {
            SCLogger.d("codec","Wrong SDP media description format: " + lines[mLineIndex]);
        }
        // Every line, including the last, is rejoined with a trailing CRLF, even when the m= line
        // had the wrong format and was left as it was.
        StringBuilder newSdpDescription = new StringBuilder();

        for (String line : lines) {
            newSdpDescription.append(line).append("\r\n");
        }
        return newSdpDescription.toString();

    }

    /**
     * Queues the full media teardown in releaseMedia behind any pending tasks.
     */
    void releaseMediaAsync() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                releaseMedia();
            }
        });
    }

    /**
     * Adds a bitrate parameter for the first payload whose rtpmap names the codec. Video uses
     * x-google-start-bitrate in kbps, and audio uses maxaveragebitrate in bits per second, so 32
     * becomes 32000. Example: "a=fmtp:111 minptime=10;useinbandfec=1" becomes "a=fmtp:111
     * minptime=10;useinbandfec=1; maxaveragebitrate=32000". Without a matching rtpmap the SDP
     * comes back unchanged.
     */
    private static String setCodecBitrate(String codec, boolean isVideo, String sdp, int bitrateKbps) {
        String[] lines = sdp.split("\r\n");
        int rtpmapLineIndex = -1;
        boolean sdpFormatUpdated = false;
        String codecRtpMap = null;
        String regex = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
        Pattern codecPattern = Pattern.compile(regex);

        for (int i = 0; i < lines.length; i++) {
            Matcher codecMatcher = codecPattern.matcher(lines[i]);
            if (codecMatcher.matches()) {
                codecRtpMap = codecMatcher.group(1);
                rtpmapLineIndex = i;
                break;
            }
        }
        if (codecRtpMap == null) {
            return sdp;
        }
        // Only an fmtp line for that payload whose first parameter has the form key=digits is
        // extended; if none matches, a new fmtp line is inserted later.
        regex = "^a=fmtp:" + codecRtpMap + " \\w+=\\d+.*[\r]?$";
        codecPattern = Pattern.compile(regex);
        for (int i = 0; i < lines.length; i++) {
            Matcher codecMatcher = codecPattern.matcher(lines[i]);
            if (codecMatcher.matches()) {
                if (isVideo) {
                    lines[i] += "; " + "x-google-start-bitrate" + "=" + bitrateKbps;
                } else {
                    lines[i] += "; " + "maxaveragebitrate" + "=" + (bitrateKbps * 1000);
                }
                sdpFormatUpdated = true;
                break;
            }
        }

        StringBuilder newSdpDescription = new StringBuilder();

        for (int i = 0; i < lines.length; i++) {
            newSdpDescription.append(lines[i]).append("\r\n");
            // The new fmtp line goes right after the codec's rtpmap line, which keeps it inside
            // the same media section.
            if (!sdpFormatUpdated && i == rtpmapLineIndex) {
                String bitrateSet;

                if (isVideo) {
                    bitrateSet = "a=fmtp:" + codecRtpMap + " " + "x-google-start-bitrate" + "=" + bitrateKbps;
                } else {
                    bitrateSet = "a=fmtp:" + codecRtpMap + " " + "maxaveragebitrate" + "=" + (bitrateKbps * 1000);
                }
                newSdpDescription.append(bitrateSet).append("\r\n");
            }

        }
        return newSdpDescription.toString();
    }

    /**
     * The observer is created on the calling thread, while the SDP rewrite and the negotiation run
     * later on the executor.
     */
    protected void acceptRemoteOffer(final String remoteSdp, final String peerId) {
        final SdpObserver observer = new RemoteOfferSdpObserver(this, peerId);

        EXECUTOR.execute(()->setRemoteOfferAndAnswer(remoteSdp, peerId, observer));
    }

    protected void setRemoteAnswer(final String remoteSdp, final String peerId) {
        final AnswerSdpObserver observer = new AnswerSdpObserver(this, peerId);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                if (remoteSdp == null) {
                    logCallError(true, peerId, null, "remoteDescription was null", "set_remote_sdp");
                    return;
                }
                String sdpDescription;

                // Only the opus bitrate is adjusted for an incoming answer; unlike the offer path,
                // no codec reordering is done here.
                sdpDescription = setCodecBitrate("opus", false, remoteSdp, 0);
                final SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.ANSWER, sdpDescription);
                SCParameter param = getCall(peerId);
                // When no connection is stored, the answer is dropped without logging.
                if (param != null && param.callInfo != null && param.callInfo.connection != null)
                    param.callInfo.connection.setRemoteDescription(observer, sessionDescription);
            }
        });
    }

    /**
     * The same observer is passed to both setRemoteDescription and createAnswer, so the answer
     * produced arrives in RemoteOfferSdpObserver.onCreateSuccess, which rewrites it and queues
     * setting it as the local description.
     */
    private void setRemoteOfferAndAnswer(final String remoteSdp, final String peerId, final SdpObserver observer) {
        if (remoteSdp == null) {
            logCallError(true, peerId, null, "remoteDescription was null", "set_remote_sdp");
            return;
        }
        String sdpDescription = setCodecBitrate("opus", false, remoteSdp, 0);

        // Only the audio preference is applied to the remote offer; the video preference is
        // applied later to the local answer in the observer.
        sdpDescription = PeerConnectionHandler.preferCodec(sdpDescription, "ISAC", true);
        final SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.OFFER, sdpDescription);
        SCParameter param = getCall(peerId);
        if (param == null || param.callInfo == null || param.callInfo.connection == null) {
            logCallError(true, peerId, new Throwable(), "peersonnection was not created","PeerConnectionHandler::Answeroffer");
        }
        else   {
            // Answers reuse the offer constraints from the latest build, so they request remote
            // video under the same sessionActive rule.
            MediaConstraints peer = offerConstraints;
            param.callInfo.connection.setRemoteDescription(observer, sessionDescription);
            param.callInfo.connection.createAnswer(observer, peer);
        }
    }

    /**
     * Releases the shared resources in order: audio source, video capture, track and stream
     * references, network monitoring, the last connection, and the factory, followed by tracing
     * shutdown. Calls run it through releaseMediaAsync so it waits behind any queued per-call
     * teardown.
     */
    void releaseMedia() {
        SCLogger.d("TORBEREN_SERVICE","closeInternal : Closing audio source.");
        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }
        SCLogger.d("TORBEREN_SERVICE","closeInternal : Stopping capture.");
        if (videoCapturer != null) {
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            videoCapturer.dispose();
            videoCapturer = null;
        }
        audioTrack = null;
        // With the stream cleared, the next buildPeerConnection creates a fresh one, but it still
        // depends on a new factory and audio track from initPeerConnectionFactory.
        localStream = null;
        NetworkMonitor currentMonitor = NetworkMonitor.getInstance();
        if (currentMonitor != null) {
            // Undoes the registration made in initPeerConnectionFactory.
            currentMonitor.removeObserver(this);
            currentMonitor.stopMonitoring();
        }
        if (peerConnection != null) {
            peerConnection.dispose();
        }
        peerConnection = null;
        if (peerConnectionFactory != null) {
            peerConnectionFactory.dispose();
            peerConnectionFactory = null;
        }
        PeerConnectionFactory.stopInternalTracingCapture();
        PeerConnectionFactory.shutdownInternalTracer();
        SCLogger.d("TORBEREN_SERVICE","closeInternal : Closing media done.");

    }

    /**
     * Runs on the executor, queued from onCreate. It starts network monitoring with this handler
     * as observer, sets static audio options, initializes and builds the factory, then creates the
     * local audio source and track used by every later stream.
     */
    private void initPeerConnectionFactory() {
        NetworkMonitor currentMonitor = NetworkMonitor.getInstance();

        if (currentMonitor != null) {
            currentMonitor.startMonitoring(getApplicationContext());
            currentMonitor.addObserver(this);
        }
        videoCodec = "VP8";
        WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true);
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);
        PeerConnectionFactory.InitializationOptions initializationOptions =
                PeerConnectionFactory.InitializationOptions.builder(getApplicationContext())
                        .createInitializationOptions();
        PeerConnectionFactory.initialize(initializationOptions);
        peerConnectionFactory = PeerConnectionFactory.builder()
                .createPeerConnectionFactory();
        audioConstraints = new MediaConstraints();
        // Echo cancellation and noise suppression are requested, while automatic gain control and
        // the high-pass filter are turned off.
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "false"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "false"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        audioSource = peerConnectionFactory.createAudioSource(audioConstraints);
        audioTrack = peerConnectionFactory.createAudioTrack("audiolocal", audioSource);
        // A missing track is only logged; buildPeerConnection still adds audioTrack to the stream
        // it builds.
        if (audioTrack == null) SCLogger.e("createPeerconnectionFactory",
                "failed to create local audio");

    }

    /**
     * Network type changes are received but not acted on.
     */
    @Override
    public void onConnectionTypeChanged(NetworkMonitorAutoDetect.ConnectionType connectionType) {

    }

    @Override
    public void onCreate() {
        // Factory setup is queued before super.onCreate runs, so any build queued later on the
        // same executor finds the factory ready.
        EXECUTOR.execute(()->initPeerConnectionFactory());
        super.onCreate();
        SCLogger.d( "create Peer", "Factory created");
    }

    @Override
    public void onDestroy() {
        releaseMediaAsync();
        super.onDestroy();
    }

    /**
     * Called by PeerConnectionObserver once local gathering is done. Because only relay candidates
     * are gathered, a count of zero means no relay candidate was found, and a shutdown is
     * scheduled through SafeExecutor with 5000 and a message. sendLocalDescription is still called
     * in every case.
     */
    @Override
    public void onLocalDescription(String peerId) {
        SCParameter param = getCall(peerId);

        if (param != null) {
            PeerConnectionObserver tmpObserver = param.callInfo.observer;

            if (tmpObserver != null && tmpObserver.isGatheringTimedOut()) {
                SCLogger.e("onLocalDescription","peerconnection gathering end by a timeout");
            }
            if (tmpObserver != null && tmpObserver.getCandidateCount() == 0) {
                SCLogger.e("onLocalDescription","peerconnection gathering end with no candidate");
                SafeExecutor.schedule(5000, "we failed to connect the media call will be shutdown");
            }
        }
        sendLocalDescription(peerId);
    }

    @Override
    public void onRemoteMediaStream(String peerId, MediaStream stream) {
        SCParameter param = getCall(peerId);
        if (param != null) {
            // Kept until closePeerConnection or stopCallMedia sets it back to null.
            param.callInfo.remoteStream = stream;
        }
    }


    @Override
    void reconnectAll() {
        super.reconnectAll();
    }


    /**
     * Sets the local description once an offer has been created.
     */
    private class LocalDescriptionObserver implements SdpObserver {

        /**
         * One observer per offer; it is also passed to setLocalDescription, so its onSetSuccess
         * logs the result of that step.
         */
        private String peerId;

        LocalDescriptionObserver(String peerId) {
            this.peerId = peerId;
        }
        @Override
        public void onCreateSuccess(SessionDescription origSessionDescription) {
            // The SDP rewrite runs on the callback thread, while setting the local description is
            // queued on the executor. sessionActive is read when the callback fires.
            SCLogger.d("SDPObserver::oncreateSucces","setLocalDescription enter");
            String sdpDescription = origSessionDescription.description;
            sdpDescription = PeerConnectionHandler.preferCodec(sdpDescription, "ISAC", true);
            if (sessionActive) sdpDescription = PeerConnectionHandler.preferCodec(sdpDescription, videoCodec, false);
            final SessionDescription sessionDescription = new SessionDescription(origSessionDescription.type, sdpDescription);
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    SCLogger.d("SDPObserver::oncreateSucces","setLocalDescription execute");
                    SCParameter param = getOuter().getCall(peerId);
                    if ((param != null) && (param.callInfo.connection != null)) {
                        SCLogger.d("SDPObserver::oncreateSucces","setLocalDescription A");
                        param.callInfo.connection.setLocalDescription(LocalDescriptionObserver.this, sessionDescription);
                        SCLogger.d("SDPObserver::oncreateSucces","setLocalDescription B");
                    }

                }
            });
        }

        @Override
        public void onSetSuccess() {
            SCLogger.d("SDPObserver","onSetSuccess");
        }

        @Override
        public void onCreateFailure(String status) {
            SCLogger.d("SDPObserver","onCreateFailure");
        }

        @Override
        public void onSetFailure(String status) {
            SCLogger.d("SDPObserver","onSetFailure");
        }

        private PeerConnectionHandler getOuter() {
            return PeerConnectionHandler.this;
        }
    }

    /**
     * Observer for setting a remote answer; set successes are logged, and create and set failures
     * are ignored without logging.
     */
    private class AnswerSdpObserver implements SdpObserver {
        final PeerConnectionHandler handler;
        final String peerId;

        AnswerSdpObserver(PeerConnectionHandler handler, String peerId) {
            this.handler = handler;
            this.peerId = peerId;
        }

        @Override
        public void onCreateSuccess(final SessionDescription origSessionDescription) {
            SCLogger.d("onCreateSuccess","onCreateSuccess before thread");
            String sdpDescription = origSessionDescription.description;

            sdpDescription = PeerConnectionHandler.preferCodec(sdpDescription, "ISAC", true);
            if (sessionActive) sdpDescription = PeerConnectionHandler.preferCodec
                    (sdpDescription, handler.videoCodec, false);
            final SessionDescription sessionDescription = new SessionDescription(origSessionDescription.type, sdpDescription);
            // This observer is both the source of handler and peerId and the observer for
            // setLocalDescription.
            EXECUTOR.execute(new SetLocalDescriptionTask(this, this, sessionDescription));
        }

        @Override
        public void onSetSuccess() {
            SCLogger.d("set_remote_sdp","set Succes");
        }

        @Override
        public void onCreateFailure(final String status) {
        }

        @Override
        public void onSetFailure(String status) {
        }

        /**
         * Sets the local description on the executor thread.
         */
        private class SetLocalDescriptionTask implements Runnable {
            final AnswerSdpObserver owner;
            final SdpObserver observer;
            final SessionDescription description;

            SetLocalDescriptionTask(AnswerSdpObserver owner, SdpObserver observer, SessionDescription description) {
                this.owner = owner;
                this.observer = observer;
                this.description = description;
            }

            @Override
            public void run() {
                SCLogger.d("onCreateSuccess","onCreateSuccess threaded");
                SCParameter param = owner.handler.getCall(owner.peerId);
                if (param == null) return;
                if (param.callInfo == null || param.callInfo.connection == null)  return;
                param.callInfo.connection.setLocalDescription(observer, description);
                return;
            }
        }
    }

    /**
     * Observer shared by setRemoteDescription, createAnswer and the later setLocalDescription, so
     * onSetSuccess and onSetFailure log results from both set steps under the same message.
     */
    private class RemoteOfferSdpObserver implements SdpObserver {
        final PeerConnectionHandler handler;
        final String peerId;

        RemoteOfferSdpObserver(PeerConnectionHandler handler, String peerId) {
            this.handler = handler;
            this.peerId = peerId;
        }

        @Override
        public void onCreateSuccess(final SessionDescription origSessionDescription) {
            String sdpDescription = origSessionDescription.description;

            sdpDescription = PeerConnectionHandler.preferCodec(sdpDescription, "ISAC", true);
            if (sessionActive) sdpDescription = PeerConnectionHandler.preferCodec
                    (sdpDescription, handler.videoCodec, false);
            final SessionDescription sessionDescription = new SessionDescription(origSessionDescription.type, sdpDescription);
            EXECUTOR.execute(new SetLocalAnswerTask(this, this, sessionDescription));
        }

        @Override
        public void onSetSuccess() {
            SCLogger.d("TORBEREN_SERVICE","setRemoteDescription : onsetsucces");
        }

        @Override
        public void onCreateFailure(String status) {
            SCLogger.d("TORBEREN_SERVICE","setRemoteDescription : onCreateFailure");
        }

        @Override
        public void onSetFailure(String status) {
            SCLogger.d("TORBEREN_SERVICE","setRemoteDescription : onSetFailure");
        }

        /**
         * Sets the local answer on the executor thread.
         */
        private class SetLocalAnswerTask implements Runnable {
            final RemoteOfferSdpObserver owner;
            final SdpObserver observer;
            final SessionDescription description;

            SetLocalAnswerTask(RemoteOfferSdpObserver owner, SdpObserver observer, SessionDescription description) {
                this.owner = owner;
                this.observer = observer;
                this.description = description;
            }

            @Override
            public void run() {
                // The call is looked up again when the task runs, so an answer for a call closed
                // in the meantime is not applied.
                SCParameter param = owner.handler.getCall(owner.peerId);
                if (param != null && param.callInfo.connection != null)
                    param.callInfo.connection.setLocalDescription(observer, description);
            }
        }
    }
}
