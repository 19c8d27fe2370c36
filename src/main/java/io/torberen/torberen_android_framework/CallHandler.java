/*
 * Runs call setup as an Android service. createCallFromIntent turns each start command into an
 * SCParameter. onStartCommand stores the request-driven and push modes in callsById, shows them
 * through startCallUi and passes every created call to fetchCallConfig. For non-push calls, server
 * replies come back through CallRequestCallback onto eventExecutor. onCallReady routes the call
 * and attaches it to a WebSocketSession park, reusing a matching one or creating one. endCall
 * detaches and saves a call, promotes a queued one and notifies eventSink. A one-second timer
 * sends elapsed-time events, and network callbacks rewrite every call's state.
 */
package io.torberen.torberen_android_framework;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.os.UserManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import io.torberen.torberen_android_framework.Utils.SCUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The service implements the phone-state, connectivity and command-termination callbacks itself,
 * so on_incoming_call, the onInternet methods and onAllCommandTerminate are entry points called by
 * those helpers.
 */
class CallHandler extends Service implements PhoneStateReceveur.callreceive, NetworkObserver.ConnectivityListener, CommandTracker.TerminateListener {

    /**
     * Set once stopSelfResult succeeds. After that, onStartCommand refuses further commands
     * without tracking their start ids.
     */
    boolean shutDown = false;
    /**
     * Set inside startForegroundNotification, so onStartCommand posts the foreground notification
     * only on the first command.
     */
    boolean foregroundStarted = false;

    /**
     * Shared by the one-second update task from onCreate and by each push call's 3000 ms task.
     * onDestroy cancels it and nulls it.
     */
    Timer timer = new Timer();

    /**
     * Network watcher created in onCreate with this service as its listener. onDestroy releases it
     * and nulls it.
     */
    protected NetworkObserver stateManager = null;

    protected static boolean sessionActive;
    /**
     * True while an incoming call's screen is up. startCallUi queues further incoming calls behind
     * it, and startNextQueuedCall clears it when pendingCalls empties.
     */
    boolean incomingUiActive = false;
    /**
     * Created in onCreate and released in onDestroy. The mute and speaker readers treat null as
     * off, but both toggles need it set.
     */
    AudioRouteManager audioRoute;

    /**
     * Calls waiting for, or holding, the call screen in arrival order. The head is the call shown;
     * startNextQueuedCall removes the finished id and launches the new head.
     */
    private final ArrayList<String> pendingCalls = new ArrayList<String>();
    /**
     * Every stored call by callId, locked on the table itself. Its size drives the mode gate in
     * createCallFromIntent and the promotion step in endCall.
     */
    private final Hashtable<String, SCParameter> callsById = new Hashtable<String, SCParameter>();
    /**
     * Keyed by park.sessionId. A call finds its park through its parkKey, which is set to that
     * same key.
     */
    private final Hashtable<String, WebSocketSession> parkedCalls = new Hashtable<String, WebSocketSession>();
    /**
     * Incoming calls that found an existing park. queueIncomingCall fills it, and endCall drains
     * it first-in first-out through pollQueuedCallId.
     */
    private final ArrayList<String> pendingCallIds = new ArrayList<String>();
    /**
     * Listener fan-out for created, hangup, time, unheld and network events. onDestroy clears and
     * nulls it.
     */
    protected TorberenListenerBroadcaster eventSink = new TorberenListenerBroadcaster();
    /**
     * Taken from the last start intent that produced a call. When true, CallActivity is not
     * launched and startIntent is used in its place.
     */
    private boolean noUserInterface = false;
    /**
     * With noUserInterface set, this chooses between starting startIntent as an activity (true)
     * and sending it as an ordered broadcast (false).
     */
    private boolean callStartActivityOnReady = false;
    /**
     * Host intent from the startIntent extra. startCallUi writes extras such as ring into this
     * same object each time it is used.
     */
    private Intent startIntent = null;
    /**
     * Constructed with this service as its TerminateListener. updateServiceState hands each
     * finished start id to it.
     */
    private final CommandTracker stateHelper = new CommandTracker(this);
    private SCCallControllerBinder controllerBinder = new SCCallControllerBinder(this);
    /**
     * The call that was current before the last switch made in startCallUi or startNextQueuedCall.
     */
    String previousCallId = null;
    /**
     * Set by on_incoming_call and cleared by on_incoming_call_end.
     */
    boolean incomingCallActive = false;
    /**
     * Cleared by onInternetDisconneceted. While false, manageCall still joins parks but sends
     * nothing, and events report connected as false.
     */
    boolean internetAvailable = true;
    /**
     * The call that the UI, ring and answer helpers act on. It is null at start and becomes an
     * empty string when that call ends.
     */
    String currentCallId = null;
    /**
     * Wraps a single-thread executor, which runs the UI launches, phone-state handling and request
     * callbacks submitted to it one after another.
     */
    final SafeExecutor eventExecutor = new SafeExecutor(Executors.newSingleThreadExecutor());
    int nextRequestId = 0;
    /**
     * Claimed when a request-driven mode is accepted, so a second command in those modes yields no
     * call. manageCall releases it when it offers CALLBID, WEBTOAPP or click-to-call calls.
     */
    boolean requestInProgress = false;

    /**
     * Returns the call to store, or null when there is nothing to store: no mod, a mode that only
     * triggers an action, or a request already running. onStartCommand finishes the command on
     * null.
     */
    private SCParameter createCallFromIntent(Intent intent, final int startId) {

        String callmod;
        final SCParameter newCall = new SCParameter(startId);
        // Extra parameters are read from the intent only when the string extra hasExtraParameter
        // is exactly "true"; otherwise an empty set is used.
        newCall.externalParameter = "true".equals(intent.getStringExtra("hasExtraParameter")) ? new Torberen_External_Parameter(intent) : new Torberen_External_Parameter();

        callmod = intent.getStringExtra("mod");
        newCall.state = callmod;
        // A fresh random id is the default. Push calls replace it with the id from their payload.
        newCall.callId = SCUtils.generateRandomIdentifier();

        newCall.externalParameter.callId = newCall.callId;

        // Without a mod there is nothing to create, so the start id is released here.
        if (newCall.state == null) {
            SCLogger.d("TORBEREN_SERVICE","callFromIntent: no call mod");
            updateServiceState(startId);
            return null;
        }

        // Only these four modes may arrive while calls exist. Any other mode is accepted only when
        // callsById is empty, so a CALLBID during a live call, for example, returns null.
        if (newCall.state.equals("USERTOUSERINCOMING") || newCall.state.equals("RELAUNCHUI") || newCall.state.equals("external_end") || newCall.state.equals("external_begin") || getCallCount() <= 0) {

        } else {
            SCLogger.d("TORBEREN_SERVICE","callFromIntent: call mod not compatible with current");
            return null;
        }

        switch (newCall.state) {
            case "PUSHCALL":

                // Only one request-driven call is set up at a time. The flag is claimed here
                // before the push payload is read.
                if (requestInProgress == true) {
                    return null;
                }
                requestInProgress = true;

                // PushData reads the push fields from the intent. Its callId becomes the call's
                // id, so later lookups use the id from the payload.
                newCall.pushData = new PushData(intent);
                newCall.bidId = newCall.pushData.bidId;

                newCall.callId = newCall.pushData.callId;

                newCall.externalParameter.callId = newCall.callId;
                break;
            case "USERTOUSERINCOMING":

                break;
            case "USERTOUSEROUTGOING":

                if (requestInProgress) {
                    return null;
                }

                newCall.video = intent.getBooleanExtra("video", false);
                newCall.bidId = intent.getStringExtra("Bid_id");
                // roomName mirrors callId for the request-driven modes, which lets
                // findCallByHandle locate the call by that handle.
                newCall.roomName = newCall.callId;
                return newCall;
            case "USERTOUSERC2C":

                if (requestInProgress) {
                    return null;
                }
                requestInProgress = true;

                // Click-to-call also reads the target identifier, the client identifier and the
                // app name from the intent.
                newCall.torberenIdentifier = intent.getStringExtra("torberenIdentifier");
                newCall.customClientIdentifier = intent.getStringExtra("customClientIdentifier");
                newCall.appName = intent.getStringExtra("appName");
                newCall.video = intent.getBooleanExtra("video", false);
                newCall.bidId = intent.getStringExtra("Bid_id");

                newCall.roomName = newCall.callId;
                return newCall;
            case "WEBTOAPP":

                if (requestInProgress) {
                    return null;
                }
                requestInProgress = true;

                newCall.video = intent.getBooleanExtra("video", false);

                newCall.bidId = intent.getStringExtra("Bid_id");

                newCall.roomName = newCall.callId;
                return newCall;
            case "CALLBID":

                if (requestInProgress == true) {
                    return null;
                }
                requestInProgress = true;

                newCall.bidId = intent.getStringExtra("Bid_id");
                newCall.video = intent.getBooleanExtra("video", false);

                newCall.roomName = newCall.callId;
                return newCall;
            case "external_begin":

                // Phone-state notices only matter while a call exists; otherwise the command is
                // simply finished.
                if (getCallCount() <= 0) {
                    updateServiceState(startId);
                    return null;
                }
                // Forwards to the same handler the phone-state receiver uses. The null return
                // makes onStartCommand finish the command.
                on_incoming_call();
                return null;
            case "external_end":

                if (getCallCount() <= 0) {
                    updateServiceState(startId);
                    return null;
                }
                on_incoming_call_end();
                return null;
            // These modes need no extra setup, so the call goes straight on to fetchCallConfig.
            case "CONNECTEDAGENT":
            case "ROUTAGEAVAYA":
                return newCall;
            case "RELAUNCHUI":
                SCLogger.d("CalLHandler","relaunch UI request");
                // Re-shows the call screen for the current call; no call is created.
                relaunchUi();
                return null;
            case "NONE":
                SCLogger.e("TORBEREN_SERVICE","No Torberen Mod Called....\n Ending");
                // falls through
            default:
                // NONE and unknown modes finish the command here yet still return a call.
                // onStartCommand passes that call to fetchCallConfig without storing it in
                // callsById.
                updateServiceState(startId);
                return newCall;
        }

        // push calls and incoming user-to-user calls share this setup
        requestInProgress = true;
        // The session token and caller name read here are what manageCall later sends with
        // requestFifoCall for incoming calls.
        newCall.sessionToken = intent.getStringExtra("sessid_entrant");
        newCall.callerName = intent.getStringExtra("A_name");
        newCall.bidId = intent.getStringExtra("Bid_id");
        newCall.video = intent.getBooleanExtra("video", false);
        intent.getStringExtra("context");

        return newCall;
    }

    /**
     * Overwrites the private file "lastTorbeRen" with the serialized call, so only the latest
     * ended call is kept. A write failure is only logged.
     */
    private void persistLastCall(final SCClientEvent event) {
        SCCall torbeRen = event.getCall();

        if (torbeRen != null) {

            try {

                final byte[] buff = SCCall.toBytesArray(torbeRen);
                FileOutputStream outputStream = openFileOutput("lastTorbeRen", Context.MODE_PRIVATE);
                // The finally block closes the stream even when write fails; the resulting
                // IOException is caught below.
                try {
                    outputStream.write(buff);
                } finally {
                    outputStream.close();
                }

            } catch (IOException e) {
               Log.e("Exception", "File write failed: " + e.toString());
            }

        }
    }

    /**
     * Returns the first park with the same fsAddress and login, and the same socketPath unless
     * call.socketPath is empty, in which case any socketPath matches. Hashtable order decides between
     * several matches. call.callInfo.fsAddress, login and socketPath must be non-null.
     */
    private WebSocketSession findParkedCall(final SCParameter call) {
        WebSocketSession park = null;
        for (Map.Entry<String, WebSocketSession> entryPark : parkedCalls.entrySet()) {
            WebSocketSession currentPark = entryPark.getValue();
            if (call.callInfo.fsAddress.equals(currentPark.socketUrl)) {
                if (call.socketPath.length() == 0 || call.socketPath.equals(currentPark.socketPath)) {
                    if (call.callInfo.login.equals(currentPark.login)) {
                        park = currentPark;
                        break;
                    }
                }
            }
        }
        return park;
    }

    /**
     * Called from CallReadyTask on the executor, or directly from fetchCallConfig for push calls.
     * The route and push fields are rewritten first because findParkedCall matches on fsAddress,
     * login and socketPath.
     */
    void onCallReady(final String callId) {
        SCLogger.d("CallHandler::On_New_Call_Ready",String.format("callReady :  %s", callId));
        final SCParameter call = getCall(callId);
        if (call == null) {
            SCLogger.d("CallHandler::On_New_Call_Ready","call not found");
            return;
        }
        // Listeners hear about the current call, which may differ from callId, before any routing
        // fields change.
        eventSink.dispatchCreated(getCurrentEvent());
        final CallParams config = call.callInfo;

        // For a CALLBID call, the server's routeType chooses the path. routeType must be non-null,
        // since a switch on a null String throws.
        if (call.state.equals("CALLBID")) {
            switch (config.routeType) {
                case "webtoapp":

                    // webtoapp turns the bid into a WEBTOAPP call that dials back its source in
                    // FIFO parking mode. manageCall then offers it like any other WEBTOAPP call.
                    call.state = "WEBTOAPP";
                    config.destinationNumber = config.source;
                    config.parkingMode = "parkfifo";
                    break;
                case "pstn":

                    break;
                case "queue":
                    // It becomes the park's socketPath, which findParkedCall also uses as
                    // a match key.
                    call.socketPath = "/fs_cc";
                    break;
                default:
                    break;
            }
        }

        if (call.state.equals("PUSHCALL")) {
            // For example, fs "abc" gives the socketPath "/abc".
            call.socketPath = "/" + call.pushData.fs;
            // Push calls arrive with their session id, so parkKey and callReference point at that
            // session before any park exists.
            call.parkKey = call.pushData.sessionId;
            call.callInfo.callReference = call.pushData.sessionId;
            config.login = call.pushData.login;
            config.password = call.pushData.password;
            config.fsAddress = call.pushData.fsAddress;
        }

        config.callerTag = config.callerId;
        // Outgoing user-to-user calls, and click-to-call calls routed as ctoc, dial the source in
        // app2app parking mode. routeType must be non-null for click-to-call calls.
        if (call.state.equals("USERTOUSEROUTGOING") || (call.state.equals("USERTOUSERC2C") && config.routeType.equals("ctoc"))) {
            config.destinationNumber = config.source;
            config.parkingMode = "app2app";
        }

        // Values from the start intent take priority; the server's display brand and name only
        // fill the gaps.
        if (call.externalParameter.displayBrand == null) {
            call.externalParameter.displayBrand = call.callInfo.displayBrand;
        }

        if (call.externalParameter.displayName == null) {
            call.externalParameter.displayName = call.callInfo.displayName;
        }
        // The peer connection is requested before the park lookup, so it is started in every mode,
        // including incoming calls that end up queued.
        buildPeerConnectionAsync(call.callId);

        WebSocketSession park = findParkedCall(call);
        // No matching park, so a new one is created. Push calls reuse the session id from the
        // payload; all other calls get a random id. parkKey and callReference are set to that
        // key so that endCall and manageCall can find the park again.
        if (park == null) {
            park = new WebSocketSession();
            if (call.state.equals("PUSHCALL")) {
                park.sessionId = call.pushData.sessionId;
            } else {
                park.sessionId = SCUtils.generateRandomIdentifier();
            }
            call.parkKey = park.sessionId;
            call.callInfo.callReference = call.parkKey;

            park.addCall(call.callId);

            park.socketUrl = call.callInfo.fsAddress;
            park.login = call.callInfo.login;
            park.password = call.callInfo.password;
            park.socketPath = call.socketPath;

            synchronized (parkedCalls) {
                parkedCalls.put(park.sessionId, park);
            }

            onCallCreated(park.sessionId);
        } else {

            // An incoming call that finds an existing park is queued through handleIncomingCall
            // instead of joining it. endCall later promotes it with pollQueuedCallId.
            if (call.state.equals("USERTOUSERINCOMING")) {

                handleIncomingCall(call.callId);
            } else {
                // Other calls join the existing park: its key becomes their callReference, and
                // manageCall sends the request or offer.
                call.callInfo.callReference = park.sessionId;
                call.parkKey = call.callInfo.callReference;
                park.addCall(call.callId);
                manageCall(call.callId);
            }
        }

        // Incoming and push calls skip the context upload. Every other mode sends the caller id,
        // external parameters and device details.
        if (!call.state.equals("USERTOUSERINCOMING") && !call.state.equals("PUSHCALL")) {

            TorberenApiClient webService = new TorberenApiClient();
            webService.sendCallContext(config.callerId, call.externalParameter,buildDeviceInfo());
        }
    }

    /**
     * Collects application, OS, build, locale and operator fields into the JSON object that
     * sendCallContext uploads.
     */
    private JSONObject buildDeviceInfo(){

        JSONObject json = new JSONObject();
        TelephonyManager tm =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        Locale current;
        // API 24 introduced a locale list, whose first entry is the primary locale. Older releases
        // read the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= 24){
            current   =  getResources().getConfiguration().getLocales().get(0);
        }else{
            current   =  getResources().getConfiguration().locale;
        }

        JsonUtils.accumulateValue(json, "applicationName", getAppName());
        JsonUtils.accumulateValue(json, "sdk", "Android");
        JsonUtils.accumulateValue(json, "osName", System.getProperty("os.name"));
        JsonUtils.accumulateValue(json, "osVersion", System.getProperty("os.version"));
        JsonUtils.accumulateValue(json, "release", Build.VERSION.RELEASE);
        JsonUtils.accumulateValue(json, "model", Build.MODEL);
        JsonUtils.accumulateValue(json, "brand", Build.BRAND);
        JsonUtils.accumulateValue(json, "CPU_ABI", Build.CPU_ABI);
        JsonUtils.accumulateValue(json, "CPU_ABI2", Build.CPU_ABI2);
        JsonUtils.accumulateValue(json, "manufacturer", Build.MANUFACTURER);
        JsonUtils.accumulateValue(json, "user", Build.USER);
        JsonUtils.accumulateValue(json, "language", current.getLanguage());

        // Without a TelephonyManager, the operator keys are still added, with null values.
        if (tm != null) {
            JsonUtils.accumulateValue(json, "NetworkOperator", tm.getNetworkOperator());
        } else {
            JsonUtils.accumulateValue(json, "NetworkOperator", null);
            JsonUtils.accumulateValue(json, "SimOperatorName", null);
        }
        return json;
    }

    /**
     * Both wrappers end the call by id and always return true. They are used inside the
     * forEachCall lambdas below.
     */
    private boolean endCallFromError(final String callId) {
        endCall(callId, null);
        return true;
    }

    private boolean endCallFromSocketError(final String callId) {
        endCall(callId, null);
        return true;
    }

    /**
     * Ends whatever currentCallId names. After an earlier endCall has set it to an empty string,
     * endCall finds no call and only logs.
     */
    void endCurrentCall() {
        endCall(currentCallId, null);
    }

    /**
     * A socket login failure ends every call on that socket's park, and then the named call.
     * Ending an id that has already ended only logs.
     */
    void onCallError(final ErrorKind kind, final String message, final ErrorOrigin origin, final String socketId, final String callId) {
        SCLogger.e("TORBEREN_SERVICE", "onCallError: " + message + " origin: " + origin);
        final WebSocketSession park = getSocketSession(socketId);
        if (kind == ErrorKind.ErrorSocketLogin && park != null) {
            park.forEachCall(queuedCallId -> endCallFromError(queuedCallId));
        }
        if (callId != null) {
            endCall(callId, null);
        }
    }

    /**
     * Only critical call errors end the call; all others are just logged.
     */
    void logCallError(final boolean isCritical, final String callId, final Throwable error, final String message, final String wsErrorOrigin) {
        SCLogger.e("TORBEREN_SERVICE", String.format("Call Error in %s , critical ( %b ), for call %s : %s", wsErrorOrigin, isCritical, callId, message), error);
        if (isCritical == true) {
            endCall(callId, null);
        }
    }

    /**
     * A critical socket error ends every call held by that socket's park; non-critical ones are
     * only logged.
     */
    void logSocketError(final boolean isCritical, final String socketId, final Throwable error, final String message, final String wsErrorOrigin) {
        SCLogger.e("TORBEREN_SERVICE", String.format(" Socket Error in %s , critical ( %b ), for socket %s : %s", wsErrorOrigin, isCritical, socketId, message), error);

        final WebSocketSession park = getSocketSession(socketId);

        if (isCritical == true && park != null) {
            park.forEachCall(callId -> endCallFromSocketError(callId));
        }
    }

    /**
     * Runs on eventExecutor, so it is ordered after pending UI work. With no calls it does
     * nothing.
     */
    private void relaunchUi() {
        eventExecutor.execute(new Runnable() {
            @Override
            public void run() {

                if (getCallCount() == 0) {

                    return;
                }
                // With the built-in UI, CallActivity is relaunched with mod RELAUNCHUI and the
                // current call's external parameters, when that call exists.
                if (noUserInterface == false) {
                    final SCParameter call = getCall(currentCallId);

                    final Intent activityLaunch = new Intent(getApplicationContext(), CallActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activityLaunch.putExtra("mod", "RELAUNCHUI");
                    if (call != null && call.externalParameter != null) {

                        // The extra flag is added only for a ringing call on releases below O_MR1.
                        if (call.ready == true && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                            activityLaunch.addFlags(524288);
                        }
                        call.externalParameter.fillIntent(activityLaunch);
                        activityLaunch.putExtra("hasExtra", true);
                    }
                    startActivity(activityLaunch);
                } else {

                    // Without the built-in UI, the host's startIntent is reused. It is started as
                    // an activity when callStartActivityOnReady is set, otherwise sent as an
                    // ordered broadcast; with no startIntent nothing happens.
                    Intent activityLaunch = startIntent;
                    if (activityLaunch != null && callStartActivityOnReady) {
                        activityLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        startActivity(activityLaunch);
                    }else if(activityLaunch!=null){
                        sendOrderedBroadcast(activityLaunch,null);
                    }
                }

            }
        });
    }

    /**
     * Push calls carry their ICE servers in the payload and go straight to onCallReady on the
     * calling thread. Every other mode posts the call log and continues in CallRequestCallback.
     */
    protected void fetchCallConfig(final SCParameter call) {
        if (call.state.equals("PUSHCALL")) {
            SCLogger.i("Add_Call","pusCall");
            call.callInfo = new CallParams();

            JSONArray jsonIce = null;
            // An ice string that does not parse as a JSON array ends the call.
            jsonIce = JsonUtils.parseJsonArray(call.pushData.ice);
            if (jsonIce == null) {
                SCLogger.i("icePush","no icePush");
                // The call object is passed in, so endCall skips its lookup and removal by id.
                endCall(call.callId, call);
                return;
            }

            int i = 0;
            // org.json's isNull is true past the end of the array, so the loop stops at the first
            // missing or null slot. For example, two entries give indices 0 and 1, and the loop
            // stops at 2.
            while ( jsonIce.isNull(i) == false) {
                JSONObject current = JsonUtils.getJsonObjectAt(jsonIce, i);
                if (current == null) {
                    SCLogger.i("TORBEREN_SERVICE","Missing socketUrl", null);
                    endCall(call.callId, call);
                    return;
                }
                call.callInfo.iceUrls.add(i, JsonUtils.getString(current, "urls"));
                call.callInfo.iceUsernames.add(i, JsonUtils.getString(current, "username"));
                call.callInfo.iceCredentials.add(i, JsonUtils.getString(current, "credential"));
                // Each entry needs urls, username and credential. Any missing value ends the call,
                // leaving the ICE lists partly filled.
                if (call.callInfo.iceUrls.get(i) == null || call.callInfo.iceCredentials.get(i) == null || call.callInfo.iceUsernames.get(i) == null) {
                    SCLogger.i("icePush","Error ice push");
                    endCall(call.callId, call);
                    return;
                }
                ++i;
            }

            // For example, callId "7" gives "pushPark-7".
            call.callInfo.parkingMode = "pushPark-" + call.pushData.callId;

            onCallReady(call.callId);
            return;
        }
        // The callback passes success and failure on to eventExecutor as CallReadyTask or
        // CallFailureTask.
        new TorberenApiClient().postCallLog(call, new CallRequestCallback(this, call));
    }

    void stopCallMedia(SCParameter call, boolean release) {
        throw null;
    }

    protected void buildPeerConnectionAsync(String callId) {
        throw null;
    }

    /**
     * Null ids are dropped, so a null from pollQueuedCallId always means the queue is empty.
     */
    void queueIncomingCall(final String callId) {
        synchronized (pendingCallIds) {
            if(callId!=null)
                pendingCallIds.add(callId);
        }
    }

    /**
     * Checked under the table lock. A null callId makes Hashtable throw.
     */
    Boolean hasCall(final String callId) {
        synchronized (callsById) {
            return callsById.containsKey(callId);
        }
    }

    /**
     * Returns the Hashtable's live key view, not a copy. The network callbacks iterate it and
     * fetch each call again.
     */
    Set<String> getCallIds() {
        return callsById.keySet();
    }

    /**
     * A null id returns null here because Hashtable rejects null keys.
     */
    SCParameter getCall(final String identifier) {
        synchronized (callsById) {
            return (identifier == null) ? null : callsById.get(identifier);
        }
    }

    /**
     * First-in first-out: removes and returns the oldest queued id, or null when the queue is
     * empty.
     */
    String pollQueuedCallId() {

        synchronized (pendingCallIds) {
            return pendingCallIds.size() > 0 ? pendingCallIds.remove(0) : null;
        }
    }

    /**
     * Linear scan for the call whose roomName equals the handle. Enumeration order decides between
     * duplicates.
     */
    SCParameter findCallByHandle(final String roomIdentifier) {
        synchronized (callsById) {
            if (roomIdentifier != null) {
                Enumeration<SCParameter> calls = callsById.elements();
                while (calls.hasMoreElements()) {
                    SCParameter candidate = calls.nextElement();
                    if (candidate.roomName != null && candidate.roomName.equals(roomIdentifier)) {
                        return candidate;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Returns one park in Hashtable enumeration order (not necessarily the oldest), or null when
     * there are none.
     */
    WebSocketSession getFirstParkedCall() {
        synchronized (parkedCalls) {
            WebSocketSession park = null;
            Enumeration<WebSocketSession> list = parkedCalls.elements();
            if (list.hasMoreElements()) {

                park = list.nextElement();

            }
            return park;
        }
    }

    /**
     * A null key returns null, since Hashtable rejects null keys.
     */
    WebSocketSession getSocketSession(final String parkKey) {
        synchronized (parkedCalls) {
            return parkKey == null ? null : parkedCalls.get(parkKey);
        }
    }

    Set<String> getParkedIds() {
        return parkedCalls.keySet();
    }

    /**
     * A null id gives an event with only the speaker, mute and connectivity fields filled.
     */
    SCClientEvent buildEventFor(final String callId) {

        return buildCallEvent(callId != null ? getCall(callId) : null);

    }

    /**
     * Reports false while audioRoute is null, so events can still be built after onDestroy.
     */
    boolean isSpeakerOn() {
      if (audioRoute == null) return false;
        else return  audioRoute.isSpeakerphoneOn();

    }

    /**
     * Only a stored call in USERTOUSERINCOMING state is queued for its park. An unknown, null or
     * other-state id goes to endCall, which only logs when no call matches.
     */
    void handleIncomingCall(String callId) {
        SCParameter target = null;

        if (callId != null) {
            target = getCall(callId);
        }
        if (target != null && target.state.equals("USERTOUSERINCOMING")) {
            queueIncomingCall(callId);
        } else {
            endCall(callId, null);
        }
    }

    boolean isMicrophoneMuted() {
                if (audioRoute == null) return false;
        else return  audioRoute.isMicrophoneMuted();
    }

    /**
     * The event is for currentCallId; once endCall has cleared that id, the event carries no call.
     */
    SCClientEvent getCurrentEvent() {
       return buildEventFor(currentCallId);
    }

    SCParameter removeCall(final String callId) {
        synchronized (callsById) {
            return (callId == null) ? null : callsById.remove(callId);
        }
    }

    /**
     * Runs on eventExecutor after a call leaves the screen. The finished id is removed from
     * pendingCalls; if any remain, the new head becomes current and CallActivity is launched for
     * it.
     */
    protected void startNextQueuedCall(final String callId) {
        final CallHandler owner = this;

        eventExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SCLogger.e("TORBEREN_SERVICE","removefromCreated : start a parked Call");
                pendingCalls.remove(callId);
                if (pendingCalls.size() > 0) {
                    String callIdentifier = pendingCalls.get(0);
                    final SCParameter targetCall = getCall(callIdentifier);
                    // The ring extra is "true" only when the head is an incoming call; otherwise
                    // it is left null.
                    final String activate = targetCall != null && targetCall.state.equals("USERTOUSERINCOMING") ? "true" : null;
                    Intent activityLaunch = new Intent(owner, CallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("ring", activate);
                    incomingUiActive = true;
                    SCLogger.d("TORBEREN_SERVICE","removefromCreated : startUI executor");
                    previousCallId = currentCallId;
                    currentCallId = callIdentifier;
                    startActivity(activityLaunch);
                } else {
                    // An empty queue frees the incoming-call screen, so startCallUi can launch the
                    // next incoming call directly.
                    incomingUiActive = false;
                }
            }
        });
    }

    /**
     * Passes the current mute state to setMicrophoneEnabled and returns the mute state read
     * afterwards. audioRoute must be non-null.
     */
    boolean toggleMicrophone() {

        audioRoute.setMicrophoneEnabled(isMicrophoneMuted());
        return isMicrophoneMuted();
    }

    void reconnectAll() {

    }

    /**
     * Shows the call screen with ring set to "true". The call must already be in callsById, or
     * startCallUi returns at once.
     */
    void startRinging(String callId)
    {
        SCLogger.d("TORBEREN_SERVICE","ring : Ringging");
        startCallUi("true",callId);

    }

    /**
     * stopSelfResult stops the service only when position is the most recent start id. On success,
     * shutDown makes onStartCommand refuse later commands.
     */
    @Override
    public void onAllCommandTerminate(int position) {
        String message;
        if (stopSelfResult(position)) {
            shutDown = true;
            message = "commandEndedShuttingDown";
        } else {
            message = "commandnotEnded";
        }

        SCLogger.d("CallHandler:onAllCommandTerminate", message);
    }

    /**
     * Every binding receives the same controllerBinder, which onDestroy releases and nulls.
     */
    @Override
    public IBinder onBind(Intent intent) {
            SCLogger.d("TORBEREN_SERVICE","onBind : remote Binding");
        return controllerBinder;
    }

    /**
     * Creates the observers and the audio routing before the first broadcast. The broadcast's
     * event reads the audio route through isSpeakerOn.
     */
    @Override
    public void onCreate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
            UserManager userManager = (UserManager) getApplicationContext().getSystemService(Context.USER_SERVICE);
        }

        SCLogger.d("TORBEREN_SERVICE","service : onCreate");
        stateManager = new NetworkObserver(this,this);
        DEFINE.loadStrings(this.getResources());
        audioRoute = new AudioRouteManager(this);
        broadcastState(0);

        TimerTask sendUpdate = new TimerTask() {

            @Override
            public void run() {
                sendCallUpdate();
            }
        };

        // The first run comes one second after creation, then one every second, on the Timer's own
        // thread rather than eventExecutor.
        timer.scheduleAtFixedRate(sendUpdate, 1000, 1000);
    }

    /**
     * The timer is cancelled before fields are nulled so that sendCallUpdate cannot run against
     * them. Any task still queued afterwards that touches eventSink or audioRoute would hit
     * null.
     */
    @Override
    public void onDestroy() {
        SCLogger.d("CallHandler:onDestroy","CallingOndestoy");
        SCClient.stopRing();

        timer.cancel();
        timer = null;
        stateManager.release();
        stateManager = null;
        eventExecutor.shutdown();
        audioRoute.release();
        audioRoute= null;
        eventSink.clearListeners();
        eventSink = null;
        controllerBinder.release();
        controllerBinder = null;
        stateHelper.release();

        super.onDestroy();
    }

    @Override
    public void onInternetConnected() {

        internetAvailable = true;
        WebSocketSession park = getFirstParkedCall();

        // Only the first park in enumeration order is checked; if it is not ready, reconnectAll is
        // called.
        if (getParkedCount() > 0 && park != null) {
            if (!park.ready) {
                reconnectAll();
            }
        }
        // Each call's state is recomputed from its timer: -1 means not yet connected, so the call
        // returns to STATE_CREATED; any other value gives STATE_CONNECTED.
        for (String key : getCallIds()) {
            SCParameter scParam = getCall(key);
            if (scParam != null)
                scParam.externalParameter.callState = scParam.externalParameter.timer == -1 ? "STATE_CREATED" : "STATE_CONNECTED";
        }
        this.eventSink.dispatchInternetUp(getCurrentEvent());
    }

    @Override
    public void onInternetDisconneceted() {

        // Every stored call is marked STATE_RECONNECT before listeners hear about the outage.
        internetAvailable = false;
        for (String key : getCallIds()) {
            SCParameter scParam = getCall(key);
            if (scParam != null)
                scParam.externalParameter.callState = "STATE_RECONNECT";
        }
        this.eventSink.dispatchInternetDown(getCurrentEvent());
        this.onCallQueueChanged();
    }

    /**
     * Synchronized on the service and then on stateHelper, so the foreground and shutdown checks
     * cannot interleave with another start command.
     */
    @Override
    public synchronized int onStartCommand(Intent intent, int flags, final int command) {
        synchronized (this.stateHelper) {
            if (!foregroundStarted)
                startForegroundNotification();
            // A service that has already asked to stop returns without tracking this start id or
            // reading the intent.
            if (shutDown == true) {
                SCLogger.d("CallHandler::onStartCommand","service already Shutted down");
                return START_REDELIVER_INTENT;
            }
        }

        stateHelper.addCommand(command);
        super.onStartCommand(intent, flags, command);
        SCLogger.d("TORBEREN_SERVICE","service : onStartCommand");
        // A null result means the command produced no call, so its start id is finished below.
        final SCParameter createdCall = createCallFromIntent(intent, command);
        if (createdCall != null) {
            // These three options change only on commands that produce a call. They then apply to
            // later UI launches of any call.
            startIntent = intent.getParcelableExtra("startIntent");
            noUserInterface = intent.getBooleanExtra("noUserInterface", false);
            callStartActivityOnReady = intent.getBooleanExtra("callStartActivityOnReady",false);
            // These request-driven modes are stored, and their UI shown, before fetchCallConfig
            // starts the server request.
            if (createdCall.state.equals("CALLBID") || createdCall.state.equals("USERTOUSEROUTGOING") || createdCall.state.equals("USERTOUSERC2C") || createdCall.state.equals("WEBTOAPP")) {
                synchronized (callsById) {
                    callsById.put(createdCall.callId, createdCall);
                }
                startCallUi(null, createdCall.callId);
            }

            // Push calls become current and are marked ringing through ready. They get a task that
            // runs endCall 3000 ms later on the timer thread, and that task is kept in pingTimer.
            if (createdCall.state.equals("PUSHCALL")) {
                synchronized (callsById) {
                    createdCall.ready = true;
                    currentCallId = createdCall.callId;
                    callsById.put(createdCall.callId, createdCall);
                    createdCall.pingTimer = new TimerTask() {

                        @Override
                        public void run() {
                            endCall(createdCall.callId, null);
                        }
                    };
                    timer.schedule(createdCall.pingTimer, 3000);
                }
                startCallUi(null, createdCall.callId);
            }

            // Calls in any other mode reach fetchCallConfig without being stored in callsById.
            createdCall.log();
            fetchCallConfig(createdCall);
        } else {
            stateHelper.terminateCommand(command);
        }
        // START_NOT_STICKY tells Android not to recreate the service after it is killed unless
        // start intents are still pending.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Phone-state callback, also reached through the external_begin mod. On eventExecutor it sets
     * connected to true only when the current call has ended true and connected false, then calls
     * setCallActive.
     */
    @Override
    public void on_incoming_call() {
        eventExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SCLogger.d("TORBEREN_SERVICE","on_incoming_call: execution");
                incomingCallActive = true;
                final SCParameter activeCall = getCall(currentCallId);
                if (activeCall != null && activeCall.ended == true && activeCall.connected == false) {
                    activeCall.connected = true;
                    setCallActive(currentCallId);
                }
            }
        });
    }

    /**
     * Mirrors on_incoming_call: only a current call with ended and connected both true is switched
     * back and passed to setCallActive.
     */
    @Override
    public void on_incoming_call_end() {
        SCLogger.e("TORBEREN_SERVICE","on_incoming_call_end");
        eventExecutor.execute(new Runnable() {
            @Override
            public void run() {
                incomingCallActive = false;
                final SCParameter activeCall = getCall(currentCallId);
                if (activeCall != null && activeCall.ended == true && activeCall.connected == true) {
                    activeCall.connected = false;
                    setCallActive(currentCallId);
                }
            }
        });
    }

    /**
     * Drops every park without ending the calls that reference them. Their parkKey then matches
     * nothing in getSocketSession.
     */
    void clearParkedCalls() {
        synchronized (parkedCalls) {
            this.parkedCalls.clear();
        }
    }

    /**
     * Broadcasts state 6 with the given text as param; broadcastIntent adds the current call
     * event.
     */
    void broadcastCallEvent(String callState) {
        Intent event = new Intent("io.torberen.torberen_android_framework.torberen_broadcast_action");
        event.putExtra("state", 6);
        event.putExtra("param", callState);
        broadcastIntent(event);
    }

    /**
     * Timer task body. It sends a time event only when the current call has a start time other
     * than -1; with no current call nothing is sent.
     */
    void sendCallUpdate() {

        final SCClientEvent event = getCurrentEvent();
        if (event != null) {
            SCCall call = event.call;
            if (call != null) {
                if ( call.startedTime!= -1) {
                    this.eventSink.dispatchTime(event);
                }
            }
        }
    }

    /**
     * Posts a high-priority missed-call notification, titled with the app name, whose text ends
     * with the caller's display name.
     */
    protected void showMissedCallNotification(String caller) {

        SCLogger.e("notify","now");
        getResources();
        android.app.NotificationManager nm = (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        @SuppressWarnings("deprecation")
        android.app.Notification.Builder notificationBuilder = new Notification.Builder(this);

        // nextInt(8999) gives 0 to 8998, so ids run from 1000 to 9998. Successive missed calls
        // therefore usually get separate notifications.
        int id = new Random().nextInt(8999) + 1000;

        notificationBuilder
                .setSmallIcon(R.drawable.refuse_call)
                .setContentTitle(getAppName())
                .setTicker("appel manqué")
                .setContentText(getResources().getString(R.string.misscall) + " - " + caller)
                .setPriority(Notification.PRIORITY_HIGH);
        if (Build.VERSION.SDK_INT >= 21) {
         notificationBuilder.setColor(Color.WHITE);
        }
        Notification notification = notificationBuilder.build();

        if (nm != null && notification != null)
            nm.notify(id, notification);
    }

    /**
     * Sets the speakerphone to the opposite of its current state and returns the state read back.
     * audioRoute must be non-null.
     */
    boolean toggleSpeaker() {

        audioRoute.setSpeakerphone(!this.isSpeakerOn());
        return this.isSpeakerOn();
    }

    /**
     * Clearing ready stops buildCallEvent from reporting the call as ringing, and listeners then
     * get an unheld event. Returns false for an unknown id.
     */
    boolean answerCall(final String callId) {
        final SCParameter scParam = getCall(callId);
        if (scParam != null) {
            scParam.ready = false;
            this.eventSink.dispatchUnheld(buildEventFor(scParam.callId));
            return true;
        }
        return false;
    }

    /**
     * The ringtone is stopped even when no current call is found.
     */
    boolean answerCurrentCall() {
        SCClient.stopRing();
        return answerCall(currentCallId);
    }

    /**
     * On O and later, the torberen channel is created before the notification that names it, and
     * the notification then keeps the service in the foreground.
     */
    void startForegroundNotification(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId  = "torberen";
            String channelName = "torberen call";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // Tapping the notification starts VertoSignalingHandler with mod RELAUNCHUI.
        Intent notificationIntent = new Intent(this, VertoSignalingHandler.class);
        notificationIntent.putExtra("mod", "RELAUNCHUI");
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, notificationIntent, 0);
            /* Create Notification */
        Notification.Builder notificationBuilder = new Notification.Builder(this);
        Resources res = this.getResources();
        notificationBuilder.setContentIntent(pendingIntent)
                        .setSmallIcon(R.drawable.torberen_icon_notif)
                        .setTicker("appel")
                        .setContentTitle(res.getString(R.string.calltitle))
                        .setOngoing(true)
                        .setPriority(2)
                        .setContentText(res.getString(R.string.callbody));
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            notificationBuilder.setColor(Color.WHITE);

        }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setChannelId("torberen");
            }
            Notification callNotification = notificationBuilder.build();
            int VERTO_CALL_NOTIFICATION = 545;
            // Set before startForeground, so onStartCommand does not post the notification again.
            foregroundStarted = true;
            startForeground(VERTO_CALL_NOTIFICATION, callNotification);

    }

    void onCallCreated(String callId) {

    }

    /**
     * Builds the launch intent from CallActivity or, without the built-in UI, from the host's
     * startIntent, then starts it or sends it as an ordered broadcast. activate is only tested for
     * null: any non-null value sets ring to "true".
     */
    protected void startCallUi(final String activate, final String callIdentifier) {
        final SCParameter targetCall = getCall(callIdentifier);
        if (targetCall == null) {
            return;
        }
        Intent activityLaunch;
        if (noUserInterface == false) {
             activityLaunch = new Intent(getApplicationContext(), CallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // With no UI and no startIntent there is nothing to launch, so the call is not queued
            // either.
            if (startIntent != null) {
                activityLaunch = startIntent;
            } else {
                return;
            }
        }

        if (targetCall.externalParameter != null) {
            activityLaunch = targetCall.externalParameter.fillIntent(activityLaunch);
            activityLaunch.putExtra("hasExtra", true);
        }

        activityLaunch.putExtra("ring", activate == null ? "false" : "true");
        // Incoming calls share one screen. While another is shown or waiting, this id is appended
        // to pendingCalls, and startNextQueuedCall launches it later.
        if (targetCall.state.equals("USERTOUSERINCOMING")) {
            if (pendingCalls.size() > 0 || incomingUiActive == true) {

                pendingCalls.add(callIdentifier);
                return;
            }
            incomingUiActive = true;
            // The call on screen is also kept at the head of pendingCalls, so endCall can find it
            // and advance the queue.
            pendingCalls.add(callIdentifier);
            SCLogger.d("TORBEREN_SERVICE","startUI :  executor");
            previousCallId = currentCallId;
            currentCallId = callIdentifier;
            SCLogger.e("starting","not null");
            if (noUserInterface == false || callStartActivityOnReady) {
                startActivity(activityLaunch);
                return;
            }
        }
        else {
            // Other calls take over currentCallId at once, and the old value moves to
            // previousCallId.
            if (!callIdentifier.equals(currentCallId)) {
                previousCallId = currentCallId;
                currentCallId = callIdentifier;
            }
            if (noUserInterface == false || callStartActivityOnReady) {
                startActivity(activityLaunch);
                return;
            }
        }
        // Reached only without the built-in UI and with callStartActivityOnReady unset.
        sendOrderedBroadcast(activityLaunch,null);
    }

    /**
     * Hands the finished start id to stateHelper; endCommand below just calls this.
     */
    void updateServiceState(int startId) {
        stateHelper.terminateCommand(startId);
    }

    void endCommand(int startId) {
        updateServiceState(startId);
    }

    /**
     * Synchronized on the service, so ends arriving from the timer thread, eventExecutor and
     * request callbacks run one at a time. When scParam is supplied, the lookup and removal from
     * callsById are skipped.
     */
    protected synchronized void endCall(final String callId, SCParameter scParam) {
        SCClient.stopRing();
        // If this call is in the screen queue, the next queued call is launched asynchronously on
        // eventExecutor.
        if (pendingCalls.contains(callId))
        this.startNextQueuedCall(callId);

        if (scParam == null) {
            scParam = removeCall(callId);
        }
        if (scParam == null) {
            SCLogger.d("CallHandler::endCall","could not find call ");
            return;
        }
        this.stopCallMedia(scParam,true);
        scParam.externalParameter.callState = "STATE_TERMINATED";
        // The event is built after the state becomes STATE_TERMINATED, so both the saved file and
        // the hangup listeners see that state.
        SCClientEvent event = buildCallEvent(scParam);
        persistLastCall(event);

        if (scParam.parkKey != null) {
            WebSocketSession park = getSocketSession(scParam.parkKey);
            if (park != null) {
                park.removeCall(callId);

            }
        }

        // An incoming call whose ended flag was never set produces a missed-call notification with
        // its display name.
        if (scParam.state.equals("USERTOUSERINCOMING")) {
            if (!scParam.ended) {

                showMissedCallNotification(scParam.externalParameter.displayName);
            }
        }

        // An empty string, not null, marks that no call is current. callId must be non-null at
        // this point.
        if (callId.equals(currentCallId)) {
            currentCallId = "";
        }

        // While calls remain, the oldest queued id is taken. If it names an incoming call,
        // onQueueEmpty runs; otherwise it becomes current (null when the queue was empty) and
        // onCallQueueChanged runs. manageCall does nothing for a null or unknown id.
        if (getCallCount() > 0) {
            String nextCallId = pollQueuedCallId();
            SCParameter nextCall = getCall(nextCallId);
            boolean onlyIncoming = nextCall != null && nextCall.state.equals("USERTOUSERINCOMING");
            if (onlyIncoming)
                onQueueEmpty();
            else {
                currentCallId = nextCallId;
                onCallQueueChanged();

            }
            manageCall(nextCallId);
        }
        eventSink.dispatchHangup(event);

        // Listeners get the hangup event before createOffer runs.
        createOffer(scParam.callId);
    }

    /**
     * Always returns a new event. Speaker, mute and connectivity come from the service; call
     * fields are filled only for a non-null call, whose externalParameter and createdAt must be
     * non-null.
     */
    SCClientEvent buildCallEvent(SCParameter call) {
        SCClientEvent event = new SCClientEvent();
        event.speaker = isSpeakerOn();
        event.mute = isMicrophoneMuted();
        event.connected = internetAvailable;
        if (call != null) {
            event.intent = call.externalParameter.fillIntent(null);
            event.call = new SCCall(call.callId);
            CallParams config = call.callInfo;
            if (config != null) {
                event.call.callerId = config.callerId;
            }
            event.call.date = call.createdAt.getTime();
            SCCall torbeRen = event.call;
            Torberen_External_Parameter parameter = call.externalParameter;
            torbeRen.displayBrand = parameter.displayBrand;
            torbeRen.displayName = parameter.displayName;
            // timer holds the connection time on the elapsedRealtime clock, or -1 when unset. For
            // example, timer 10000 with now at 75500 gives a duration of 65 seconds after integer
            // division.
            if ((torbeRen.startedTime = parameter.timer) != -1L) {
                // elapsed seconds since the call was connected
                torbeRen.duration = (SystemClock.elapsedRealtime() - call.externalParameter.timer) / 1000L;
            }
            torbeRen.currentCallState = call.externalParameter.callState;
            torbeRen.held = call.onHold;
            torbeRen.agentMail = config != null ? config.transferTarget : null;
            // transferred is true exactly when a transfer target is known.
            torbeRen.transferred = config != null && config.transferTarget != null;
            // ready is reported as ringing; answerCall clears it.
            torbeRen.ringing = call.ready;
        }
        return event;
    }

    /**
     * Broadcasts the given service state.
     * @param serviceState The service state value.
     */
    void broadcastState(final int serviceState) {
        Intent broadcastAction = new Intent("io.torberen.torberen_android_framework.torberen_broadcast_action");
        broadcastAction.putExtra("state", serviceState);
        broadcastIntent(broadcastAction);
    }

    /**
     * Broadcasts the supplied intent with the current call event attached.
     * @param customIntent The intent to broadcast.
     */
    void broadcastIntent(final Intent customIntent) {

        customIntent.putExtra("callParameter", getCurrentEvent());
        this.sendOrderedBroadcast(customIntent, null);
    }

    /**
     * Broadcasts state 7 with startTime as param, and broadcastIntent adds the current call event.
     */
    void broadcastCallTimer(long startTime) {
        Intent event = new Intent("io.torberen.torberen_android_framework.torberen_broadcast_action");
        event.putExtra("state", 7);
        event.putExtra("param", startTime);
        broadcastIntent(event);
    }

    int getCallCount() {
        synchronized (callsById) {
            return callsById.size();
        }
    }

    protected void createOffer(final String cId) {
        throw null;
    }

    /**
     * Returns the application's label from PackageManager, or an empty string when the package
     * lookup fails.
     */
    protected String getAppName() {
        Context context = getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        try {
            return (String) packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(
                            context.getApplicationInfo().packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

     int getParkedCount() {
        synchronized (parkedCalls) {
            return parkedCalls.size();
        }
    }

      void setCallActive(String callId){
          throw null;
      }

    void onQueueEmpty() {
    }

    /**
     * Attaches the call to its park and starts its signalling step: incoming calls request a FIFO
     * slot, while CALLBID, WEBTOAPP and click-to-call calls create their offer. Unknown ids do
     * nothing, and other modes only join the park.
     */
    void manageCall(final String callId) {
        final SCParameter scParam = getCall(callId);
        if (scParam != null) {
            SCLogger.d("TORBEREN_SERVICE","Managing call");
            if (scParam.parkKey != null) {

                WebSocketSession park = getSocketSession(scParam.parkKey);
                if (park != null) {

                    park.addCall(callId);
                    // parkKey takes the park's key, which endCall uses to remove the call from
                    // the park.
                    scParam.parkKey = park.sessionId;
                    scParam.callInfo.callReference = scParam.parkKey;
                }
            }

            // Offline, the call stays attached to its park but no request or offer is sent.
            if (internetAvailable == false) return;

            switch (scParam.state) {

                case "USERTOUSERINCOMING": {
                    new TorberenApiClient().requestFifoCall(scParam.sessionToken, scParam.parkKey, scParam.callerName, scParam.callId , scParam.callInfo.source, new TorberenApiClient.ApiCallback() {
                        @Override
                        public void onCallable(boolean response) {

                        }
                        @Override
                        public void onSessionReady(CallParams config) {

                        }

                        @Override
                        public void onSuccess(String response) {
                            // Any reply other than the exact string "true" ends the call, and so
                            // does any failure.
                            if (!response.equals("true")) {
                                endCall(callId, null);
                            }
                        }

                        @Override
                        public void onFailure(String localizedMessage, String request, Exception received) {

                            endCall(callId, null);
                        }
                    });
                    break;
                }
                case "CALLBID":
                case "WEBTOAPP":
                case "USERTOUSERC2C": {
                    // Releasing requestInProgress here lets the next request-driven start command
                    // create a call.
                    requestInProgress = false;
                    createOffer(scParam.callId);
                    break;
                }
                default:
                    break;

            }
        }
    }

    void onCallUpdated(String callId) {
    }

    public int sendChannelMessage(String channel, JSONObject message) {
        throw null;
    }

    void onCallQueueChanged() {
    }

    /**
     * Holds text and cart lines for a purchase context. carts must be non-null before toString is
     * called.
     */
    protected class Torberen_context {
        String title;
        String subtitle;
        double amount;
        ArrayList<Cart> carts;

        @Override
        public String toString() {
            // For example, title "T", subtitle "S", amount 2.5 and one cart with id "a", price
            // 1.0, quantity 2 and label "x" give "T S 2.5{ a 1.0 2 x}".
            String cart_ = "";
            for (int i = 0; i < carts.size(); ++i) {
                Cart temp = carts.get(i);
                cart_ = cart_ + "{ " + temp.id + " " + temp.price + " " + temp.quantity + " " + temp.label + "}";
            }
            return title + " "+subtitle +" "+amount + cart_ ;
        }
    }

    protected class Cart {
        String id;
        double price;
        String label;
        int quantity;
    }
    /**
     * Only written into the log message by onCallError.
     */
    enum ErrorOrigin {
        Call , Socket, Internal;
    }
    /**
     * ErrorSocketLogin makes onCallError end every call in the socket's park.
     */
    enum ErrorKind {
        ErrorSocketLogin , ErrorJson ;
    }
}
