/*
 * Implements Verto JSON-RPC call signaling on top of PeerConnectionHandler. Requests are built as
 * JSON strings and sent through sendRaw on the socket session named by a call's parkKey. Inbound
 * text goes through handleJsonMessage, which flattens every nested key into one SignalingMessage
 * through parseEventJson and applyField; dispatchEvents then routes the message by its method,
 * error flag and result flag. A socket opens and logs in through sendLogin, and on the "logged in"
 * result startSocketSession runs handleCallMessage for each call recorded on that session.
 * sendLocalDescription picks invite, answer or attach from the call's state and its muted, started
 * and ended flags; answerCall shares those flags under the call's lock. reconnectTimer,
 * nextRequestId and each session's subscribedChannels are shared by the listener thread,
 * eventExecutor and timer tasks.
 */
package io.torberen.torberen_android_framework;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.Set;
import java.util.Timer;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SessionDescription;

/**
 * Verto JSON-RPC signaling over one OkHttp WebSocket per session id. Every outgoing request takes
 * its "id" from nextRequestId, which is then incremented, so ids grow in build order. Inbound frames
 * are parsed on the listener thread and handled on eventExecutor.
 */
public class VertoSignalingHandler extends PeerConnectionHandler {
    /**
     * At most one pending reconnect per handler. reconnectSocket and reconnectAll cancel and
     * clear it, and onFailure schedules a new one only while this is null.
     */
    Timer reconnectTimer = null;
    /**
     * Flat record of one inbound frame. parseEventJson writes keys from every nesting depth into
     * these same fields, so a key that occurs at several depths keeps the value visited last.
     */
    class SignalingMessage{
        String sessionId;
        Integer messageId;
        /**
         * Stays none unless a "method" key holds one of the verto methods mapped in applyField.
         * dispatchEvents skips dispatchMethod while it is none.
         */
        DEFINE.MessageType method = DEFINE.MessageType.none;
        String displayDirection,cause;

        /**
         * Filled from the channel data of verto.event frames. handleChannelState reads callState
         * and callerIdName; the other fields are only stored.
         */
        class ChannelState {
            String eventChannel,callState,originalCallState,channelState,callerIdNumber,callerIdName,calleeIdNumber,calleeIdName,channelUuid,presenceCallDirection,presenceChannelId;
            Integer eventSerno;
        }
        ChannelState channelState = new ChannelState();
        String callId = null;
        String sdp = null;
        String callerIdName = null;
        String callerIdNumber = null;
        String calleeIdName = null;
        String calleeIdNumber = null;
        String message = null;
        /**
         * isError and isResult are set by the mere presence of an "error" or "result" key,
         * whatever it holds. A frame can set both, and dispatchEvents then runs both handlers.
         */
        boolean isError = false;
        boolean isResult = false;
        Integer causeCode = null;
        String fsId=null;
        String domainName=null;
        String transferredToAgent =null;
        String displayNumber = null;
        String payload = null;
        /**
         * -1 means no "data" key was seen, or its value was not a JSONObject, String or Integer.
         */
        int payloadType = -1;
    }

    /**
     * Acknowledgement sent back for a server-initiated method, such as verto.invite or
     * verto.attach. It returns null if building the JSON throws.
     */
    private String buildMethodResult(String method)
    {
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            JSONObject result = new JSONObject();
            ret.accumulate("jsonrpc","2.0");
            // The id is the fixed string "1" and does not echo the server's request id.
            // nextRequestId is left untouched.
            ret.accumulate("id","1");
            result.accumulate("method",method);
            ret.accumulate("result", result);
            return ret.toString();

        } catch (Exception e ) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Returns null for null input and for pure phone numbers: an optional leading "+" followed by
     * digits only, which includes the empty string. Other values have "&amp" turned back into "@",
     * reversing the escaping in findParkedCall, so "user&amphost" becomes "user@host".
     */
    private String normalizeUserAddress(String displayNumber)
    {
        String ret = null;
        if (displayNumber != null &&
                !displayNumber.matches("^[+]?[0-9]*$"))
        {
            ret = displayNumber.replace("&amp","@");

        }
        return ret;
    }



    /**
     * Callback for queued call ids once a socket has logged in; it always returns true.
     * Outgoing-type states clear requestInProgress and go through createOffer,
     * USERTOUSERINCOMING goes through requestFifoCall, and PUSHCALL or ended calls are left unchanged.
     */
    private boolean handleCallMessage(String callId)
    {
        SCParameter params = getCall(callId);

        if (params != null && !params.ended) {
            // params.state is compared with equals, so a live call must carry a non-null state to
            // reach this point.
            if (params.state.equals("CALLBID") || params.state.equals("USERTOUSEROUTGOING") || params.state.equals("USERTOUSERC2C") || params.state.equals("WEBTOAPP")) {
                requestInProgress = false;
                createOffer(params.callId);
            } else if (params.state.equals("USERTOUSERINCOMING")) {
                requestFifoCall(params);
            } else if (params.state.equals("PUSHCALL")) {
            }
        }
        return true;
    }


    /**
     * Resets one call so it can be negotiated again on a new socket. started is cleared, and the
     * peer connection is closed and rebuilt asynchronously. reconnectSocket calls it for every
     * call on the session, and it always returns true so forEachCall keeps going.
     */
    private boolean releaseCall(String callId)
    {
        SCParameter parameters = getCall(callId);

        if (parameters != null ) {
            // Clearing started restarts the answerCall and sendLocalDescription handshake on the
            // rebuilt connection.
            parameters.started = false;
            closePeerConnection(callId, false);
            buildPeerConnectionAsync(callId);
        }
        return true;
    }
    /**
     * Socket creation runs on eventExecutor so the caller is not blocked. The method holds the
     * same monitor as reconnectSocket, reconnectAll and onDestroy.
     */
    private synchronized void connectSocketAsync(String session) {
        eventExecutor.execute(new Runnable(){

            @Override
            public void run() {
                // createWebSocket returns without a socket when no session exists for this id.
                createWebSocket(session);

            }
        });
    }


    /**
     * Wraps event in verto.info and sends it on the socket named by the call's parkKey. It returns
     * the request id, or -1 when the call is unknown, the build fails or sendRaw refuses. A
     * refused send still uses up one nextRequestId.
     */
    private int sendJsonMessage(String callId,JSONObject event)
    {
        int ret =-1;
        SCParameter parameters = getCall(callId);
        if( parameters != null ) {
            JSONObject info = buildInfoRequest(event, parameters);
            if( info!= null )
            {
                try {
                    // getInt reads back the id that buildInfoRequest just took from nextRequestId,
                    // so the caller can match a later reply to this request.
                    ret = (this.sendRaw(parameters.parkKey, info.toString())) ? info.getInt("id"):-1;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }


    /**
     * Walks the object recursively and dispatches on each value's exact runtime class. Integer and
     * String values go to applyField. A JSONObject first goes to applyField with no value, then
     * its own keys are walked into the same msg. Arrays are logged and skipped. Other classes such
     * as Boolean, Long or Double are ignored. Example: {"id":5,"result":{"message":"logged in"}}
     * sets messageId 5, isResult true and message "logged in". A JSONException on one key skips
     * only that key.
     */
    private SignalingMessage parseEventJson(SignalingMessage msg,JSONObject event)
    {
        Iterator<String> keys= event.keys();
        while(keys.hasNext())
        {
            String key = keys.next();
            try {
                Object obj = event.get(key);
                // "data" is captured raw as the payload before the type dispatch. If it is an
                // object, its keys are also flattened into msg by the recursion below.
                if (key.equals("data")) {
                    setPayload(msg, obj);
                }
                // getClass() == Integer.class matches only an exact Integer, so numbers parsed as
                // Long or Double fall through every branch.
                if (obj.getClass() == Integer.class) {
                    applyField(key, null, (Integer) obj, msg);
                } else if (obj.getClass() == String.class) {
                    applyField(key, (String) obj, null, msg);
                } else if (obj.getClass() == JSONObject.class) {
                    // Both values are passed as null, so only key-only cases act here, such as
                    // "error" and "result" setting their flags.
                    applyField(key, null, null, msg);
                    parseEventJson(msg, (JSONObject) obj);
                } else if (obj.getClass() == JSONArray.class) {
                    JSONArray json = (JSONArray) obj;
                    SCLogger.i("VertoSignalingHandler", json.toString() + "\n" + " " + "parametre unhandled");
                }
                SCLogger.v("json explode", key);
            } catch (JSONException err) {
            }
        }

        return msg;





    }



    /**
     * verto.modify with action toggleHold, sent by setCallActive. useVideo mirrors parameter.video
     * as the string "true" or "false". On a JSON failure the error is reported against this call
     * and null is returned.
     */
    private String buildModifyRequest(WebSocketSession session, CallParams params,SCParameter parameter)
    {
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            // videoParams is always sent with every bound at 0. The same block appears in the bye,
            // answer, attach and invite builders.
            JSONObject dialogParams = new JSONObject(),dialog = new JSONObject(),videoparam =new JSONObject();
            ret.accumulate("jsonrpc","2.0");
            ret.accumulate("method","verto.modify");
            dialogParams.accumulate("useVideo",(parameter.video)?"true" : "false");
            dialogParams.accumulate("useStero",params.useStereo);
            dialogParams.accumulate("screenShare",params.screenShare);
            dialogParams.accumulate("useCamera",params.useCamera);
            dialogParams.accumulate("useMic",params.useMic);
            dialogParams.accumulate("useSpeak",params.useSpeaker);
            dialogParams.accumulate("tag",params.tag);
            dialogParams.accumulate("localTag",null);
            dialogParams.accumulate("login",session.login);

            videoparam.accumulate("minWidth",0);
            videoparam.accumulate("minHeight",0);
            videoparam.accumulate("maxWidth",0);
            videoparam.accumulate("maxHeight",0);
            videoparam.accumulate("minFrameRte",0);
            dialogParams.accumulate("videoParams",videoparam);
            dialogParams.accumulate("destination_number",params.destinationNumber);
            dialogParams.accumulate("caller_id_name",params.callerIdName);
            dialogParams.accumulate("caller_id_number",params.callerIdNumber);
            dialogParams.accumulate("outgoingBandwith",params.outgoingBandwidth);
            dialogParams.accumulate("incomingBandwith",params.incomingBandwidth);
            dialogParams.accumulate("dedEnc",params.dedEnc);
            dialogParams.accumulate("mirrorInput",params.mirrorInput);
            // callID carries roomName, the server-side call id that handleInvite fills from the
            // frame's callID. The local key parameter.callId is used only for error reporting.
            dialogParams.accumulate("callID",parameter.roomName);
            dialogParams.accumulate("remote_caller_id_name","Android");
            dialogParams.accumulate("remote_caller_id",params.destinationNumber);
            dialogParams.accumulate("callee_id_name",params.calleeIdName);
            dialogParams.accumulate("callee_id_number",params.calleeIdNumber);
            dialog.accumulate("dialogParams",dialogParams);
            // The action value turns this verto.modify into a hold toggle. It is sent without
            // checking the call's current onHold state.
            dialog.accumulate("action","toggleHold");

            dialog.accumulate("sessid",session.sessionId);
            ret.accumulate("params",dialog);
            ret.accumulate("id",nextRequestId);
            nextRequestId++;
            SCLogger.d("VertoSignalingHandler", ret.toString());
            return ret.toString();
        } catch (Exception e) {
            SCLogger.e("VertoSignalingHandler", "Json accumulate error", e);
            onCallError(CallHandler.ErrorKind.ErrorJson, "Json error", CallHandler.ErrorOrigin.Internal,null,parameter.callId);

        }
        return null;
    }

    /**
     * Builds a verto.info request whose params.msg is the given event. The result stays a
     * JSONObject so sendJsonMessage can read its id back. With a null parameter, dialogParams is
     * empty and no sessid is added.
     */
    private JSONObject buildInfoRequest(JSONObject event, SCParameter parameter)
    {
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            JSONObject dialogParams = new JSONObject();
            ret.accumulate("jsonrpc", "2.0");
            ret.accumulate("method", "verto.info");
            JSONObject messageData = new JSONObject();

            if (parameter != null) {
                dialogParams.accumulate("callID", parameter.roomName);
                // Unlike the other builders, sessid sits at the top level of the request, not
                // inside params. It holds callInfo.callReference rather than a socket session id.
                ret.accumulate("sessid", parameter.callInfo.callReference);
            }
            messageData.accumulate("dialogParams", dialogParams);
            messageData.accumulate("msg", event);
            ret.accumulate("params", messageData);
            ret.accumulate("id", nextRequestId);
            nextRequestId++;
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            onCallError(CallHandler.ErrorKind.ErrorJson, "Json error", CallHandler.ErrorOrigin.Internal, null, null);
        }
        return null;
    }

    // payloadType: 1 = JSON object, 2 = text, 3 = integer
    private void setPayload(SignalingMessage msg,Object payload)
    {

        if (payload == null)
            return;
        // The checks use exact classes. Boolean, Long, Double or array data leaves payload null
        // and payloadType -1, so the info case in dispatchMethod dispatches nothing.
        if (payload.getClass() == JSONObject.class) {
            msg.payload = JsonUtils.toJsonString((JSONObject) payload);

            msg.payloadType = 1;

        }
        if (payload.getClass() == String.class) {
            msg.payload = (String) payload;

            msg.payloadType = 2;
        }
        if (payload.getClass() == Integer.class) {
            msg.payload = ((Integer) payload).toString();

            msg.payloadType = 3;
        }
    }
    /**
     * Stores one key in msg. String fields are read from value, and the numeric keys "id", "code",
     * "causeCode" and "eventSerno" are read from vali. A key read through the other argument
     * stores null.
     */
    private void applyField(String key,String value,Integer vali,SignalingMessage msg)
    {

        switch (key)
        {
            case "method":
                SCLogger.d("VertoSignalingHandler",key + " : " + value);
                DEFINE.MessageType method = DEFINE.MessageType.none;
                // An unknown method name returns early and leaves msg.method at none. Such a frame
                // is then handled only through its error and result flags.
                switch (value)
                {
                    case "verto.info":
                        method =  DEFINE.MessageType.info;
                        break;
                    case "verto.event":
                        method = DEFINE.MessageType.event;
                        break;
                    case "verto.invite":
                        method =  DEFINE.MessageType.invite;
                        break;
                    case "verto.answer":
                        method =  DEFINE.MessageType.answer;
                        break;
                    case "verto.media":
                        method =  DEFINE.MessageType.media;
                        break;
                    case "verto.bye":
                        method =  DEFINE.MessageType.bye;
                        break;
                    case "verto.attach":
                        method =  DEFINE.MessageType.attach;
                        break;
                    case "verto.display":
                        method =  DEFINE.MessageType.display;
                        break;
                    default:
                        SCLogger.e("Verto KEY Handler", "Unhandled verto method : " + value);
                        return;
                }
                msg.method = method;
                break;
            case "sessid":
                SCLogger.d("VertoSignalingHandler",key + " : " + value);

                msg.sessionId = value;
                break;
            // The protocol version tag is accepted and ignored.
            case "jsonrpc":

                break;
            case "id":
                SCLogger.d("VertoSignalingHandler",key + " : " + vali.toString());

                msg.messageId = vali;
                break;
            case "message":
                SCLogger.d("VertoSignalingHandler",key + " : " + value);
                msg.message = value;
                break;
            // The flag is set for any value, including a nested error object, because object keys
            // also reach applyField.
            case "error":
                msg.isError = true;
                break;
            case "result":
                msg.isResult = true;
                break;
            case "sdp":
                msg.sdp = value;
                break;
            case "caller_id_name":
                msg.callerIdName = value;
                break;
            case "caller_id_number":
                msg.callerIdNumber = value;
                break;
            case "callee_id_name":
                msg.calleeIdName = value;
                break;
            case "callee_id_number":
                msg.calleeIdNumber = value;
                break;
            case "cause":
                msg.cause = value;
                break;
            // There is no break here, so "code" falls through and also fills causeCode.
            // handleError compares that value with -32000 when an error object carries "code".
            case "code":
                SCLogger.d("VertoSignalingHandler",key + " : " + vali.toString());
            case "causeCode":
                msg.causeCode = vali;
                break;
            case "callID":
                msg.callId = value;
                break;
            case "verto_h_fs_id":
                msg.fsId = value;
                break;
            case "verto_h_domain_name":
                msg.domainName =value;
                break;
            case "verto_h_transferred_to_agent":
                msg.transferredToAgent = value;
                break;
            case "display_number":
                msg.displayNumber = value;
                break;
            case "display_direction":
                msg.displayDirection = value;
                break;
            // The keys from here to eventSerno come from the channel data of verto.event and fill
            // msg.channelState. "callerIDName" fills a different field from the top-level
            // "caller_id_name".
            case"channelCallState":
                msg.channelState.callState = value;
                break;
            case "originalChannelCallState":
                msg.channelState.originalCallState = value;
                break;
            case "channelState":
                msg.channelState.channelState = value;
                break;
            case "callerIDName":
                msg.channelState.callerIdName = value;
                break;
            case "callerIDNumber":
                msg.channelState.callerIdNumber = value;
                break;
            case "calleeIDName":
                msg.channelState.calleeIdName = value;
                break;
            case "calleeIDNumber":
                msg.channelState.calleeIdNumber = value;
                break;
            case "channelUUID":
                msg.channelState.channelUuid = value;
                break;
            case "presenceCallDirection":
                msg.channelState.presenceCallDirection = value;
                break;
            case "channelPresenceID":
                msg.channelState.presenceChannelId = value;
                break;
            case "eventChannel":
                msg.channelState.eventChannel = value;
                break;
            case "eventSerno":
                msg.channelState.eventSerno = vali;
                break;
            // Unknown keys are only logged. For numeric keys the logged value is null, since only
            // vali was set.
            default:
                SCLogger.d("VertoSignalingHandler","unhandled verto message key");
                SCLogger.d("VertoSignalingHandler",key + " : " + value);
        }
    }
    /**
     * Builds verto.bye with the same dialogParams as verto.modify, but with no destination_number
     * and no action. caller_id_number and remote_caller_id take params.callerNumber. On failure
     * the error is reported with no call id.
     */
    private String buildByeRequest(WebSocketSession session, CallParams params,SCParameter parameter)
    {
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            JSONObject dialogParams = new JSONObject(),dialog = new JSONObject(),videoparam =new JSONObject();
            ret.accumulate("jsonrpc", "2.0");
            ret.accumulate("method", "verto.bye");
            dialogParams.accumulate("useVideo",(parameter.video)?"true" : "false");
            dialogParams.accumulate("useStero",params.useStereo);
            dialogParams.accumulate("screenShare",params.screenShare);
            dialogParams.accumulate("useCamera",params.useCamera);
            dialogParams.accumulate("useMic",params.useMic);
            dialogParams.accumulate("useSpeak",params.useSpeaker);
            dialogParams.accumulate("tag",params.tag);
            dialogParams.accumulate("localTag",null);
            dialogParams.accumulate("login",session.login);
            videoparam.accumulate("minWidth",0);
            videoparam.accumulate("minHeight",0);
            videoparam.accumulate("maxWidth",0);
            videoparam.accumulate("maxHeight",0);
            videoparam.accumulate("minFrameRte",0);
            dialogParams.accumulate("videoParams",videoparam);
            dialogParams.accumulate("caller_id_name",params.callerIdName);
            dialogParams.accumulate("caller_id_number",params.callerNumber);
            dialogParams.accumulate("outgoingBandwith",params.outgoingBandwidth);
            dialogParams.accumulate("incomingBandwith",params.incomingBandwidth);
            dialogParams.accumulate("dedEnc",params.dedEnc);
            dialogParams.accumulate("mirrorInput",params.mirrorInput);
            dialogParams.accumulate("callID",parameter.roomName);
            dialogParams.accumulate("remote_caller_id_name","Android");
            dialogParams.accumulate("remote_caller_id",params.callerNumber);
            dialogParams.accumulate("callee_id_name",params.calleeIdName);
            dialogParams.accumulate("callee_id_number",params.calleeIdNumber);
            dialog.accumulate("dialogParams",dialogParams);
            dialog.accumulate("sessid",session.sessionId);

            ret.accumulate("params",dialog);
            ret.accumulate("id",nextRequestId);
            nextRequestId++;
            SCLogger.d("VertoSignalingHandler",ret.toString());
            return ret.toString();
        } catch (Exception e) {
            SCLogger.e("VertoSignalingHandler","Json accumulate error",e);
            onCallError(CallHandler.ErrorKind.ErrorJson, "Json error", CallHandler.ErrorOrigin.Internal, null,null);

        }
        return null;
    }

    /**
     * verto.answer carrying the local SDP. It is sent once per incoming call, by answerCall or
     * sendLocalDescription, whichever finds the other's flag already set. remote_caller_id_name is the
     * caller's name here instead of "Android".
     */
    private  String 	buildAnswerRequest(WebSocketSession session,CallParams params,SCParameter parameter,String sdp)
    {
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            JSONObject dialogParams = new JSONObject(),dialog = new JSONObject(),videoparam =new JSONObject();
            ret.accumulate("jsonrpc","2.0");
            ret.accumulate("method","verto.answer");
            // The SDP sits in params beside dialogParams, not inside dialogParams. verto.attach
            // and verto.invite place it the same way.
            dialog.accumulate("sdp",sdp);
            dialogParams.accumulate("useVideo",(parameter.video)?"true" : "false");
            dialogParams.accumulate("useStero",params.useStereo);
            dialogParams.accumulate("screenShare",params.screenShare);
            dialogParams.accumulate("useCamera",params.useCamera);
            dialogParams.accumulate("useMic",params.useMic);
            dialogParams.accumulate("useSpeak",params.useSpeaker);
            dialogParams.accumulate("tag",params.tag);
            dialogParams.accumulate("localTag",null);
            dialogParams.accumulate("login",session.login);

            videoparam.accumulate("minWidth",0);
            videoparam.accumulate("minHeight",0);
            videoparam.accumulate("maxWidth",0);
            videoparam.accumulate("maxHeight",0);
            videoparam.accumulate("minFrameRte",0);
            dialogParams.accumulate("videoParams",videoparam);
            dialogParams.accumulate("caller_id_name",params.callerIdName);
            dialogParams.accumulate("caller_id_number",params.callerNumber);
            dialogParams.accumulate("outgoingBandwith",params.outgoingBandwidth);
            dialogParams.accumulate("incomingBandwith",params.incomingBandwidth);
            dialogParams.accumulate("dedEnc",params.dedEnc);
            dialogParams.accumulate("mirrorInput",params.mirrorInput);
            dialogParams.accumulate("callID",parameter.roomName);
            dialogParams.accumulate("remote_caller_id_name",params.callerIdName);
            dialogParams.accumulate("remote_caller_id",params.callerNumber);
            dialogParams.accumulate("callee_id_name",params.calleeIdName);
            dialogParams.accumulate("callee_id_number",params.calleeIdNumber);
            dialog.accumulate("dialogParams",dialogParams);
            dialog.accumulate("sessid",session.sessionId);

            ret.accumulate("params",dialog);
            ret.accumulate("id",nextRequestId);
            nextRequestId++;
            SCLogger.d("VertoSignalingHandler",ret.toString());
            return ret.toString();
        } catch (Exception e) {
            SCLogger.e("VertoSignalingHandler","Json accumulate error",e);
            onCallError(CallHandler.ErrorKind.ErrorJson, "Json error", CallHandler.ErrorOrigin.Internal, null, parameter.callId);

        }
        return null;
    }

    /**
     * The subscribe and unsubscribe requests carry no sessid, and eventChannel is a one-element
     * array. Example: target "presence.u@d" with subscribe true gives method "verto.subscribe" and
     * params {"eventChannel":["presence.u@d"]}.
     */
    private  String buildSubscribeRequest(String target, boolean subscribe)
    {
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            JSONObject dialogParams = new JSONObject();
            JSONArray eventList = new JSONArray();

            ret.accumulate("jsonrpc","2.0");
            ret.accumulate("method",(subscribe)? "verto.subscribe" : "verto.unsubscribe");
            eventList.put(target);
            dialogParams.accumulate("eventChannel",eventList);

            ret.accumulate("params",dialogParams);
            ret.accumulate("id",nextRequestId);
            nextRequestId++;
            return ret.toString();
        } catch (Exception e) {
            e.printStackTrace();
            onCallError(CallHandler.ErrorKind.ErrorJson, "Json error", CallHandler.ErrorOrigin.Internal, null, null);

        }
        return null;
    }
    // Presence channel name of the call's remote user, or null when unknown
    private  String findParkedCall(SCParameter parameter)
    {
        String ret = null;
        if  (parameter.userName  != null)
        {
            String userName = parameter.userName;
            // "@" is escaped as "&amp" so that the only "@" left separates user from userAgent.
            // For example, "user@host" with agent "dom" gives "presence.user&amphost@dom".
            userName = userName.replace("@","&amp");
            ret = "presence."+userName ;
            // Without a userAgent the channel name contains no "@" at all, for example
            // "presence.user&amphost".
            if (parameter.userAgent != null )
                ret += ("@" +parameter.userAgent );
        }
        return ret;
    }

    /**
     * verto.attach offers the local SDP again for a call whose answer was already sent;
     * sendLocalDescription uses it.
     */
    private String buildAttachRequest(WebSocketSession session, CallParams params, SCParameter parameter,String sdp)
    {
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            JSONObject dialogParams = new JSONObject(),dialog = new JSONObject(),videoparam =new JSONObject();
            ret.accumulate("jsonrpc","2.0");
            ret.accumulate("method","verto.attach");
            dialog.accumulate("sdp",sdp);
            dialogParams.accumulate("useVideo",(parameter.video)?"true" : "false");
            dialogParams.accumulate("useStero",params.useStereo);
            dialogParams.accumulate("screenShare",params.screenShare);
            dialogParams.accumulate("useCamera",params.useCamera);
            dialogParams.accumulate("useMic",params.useMic);
            dialogParams.accumulate("useSpeak",params.useSpeaker);
            dialogParams.accumulate("tag",params.tag);
            dialogParams.accumulate("localTag",null);
            dialogParams.accumulate("login",session.login);

            videoparam.accumulate("minWidth",0);
            videoparam.accumulate("minHeight",0);
            videoparam.accumulate("maxWidth",0);
            videoparam.accumulate("maxHeight",0);
            videoparam.accumulate("minFrameRte",0);
            dialogParams.accumulate("videoParams",videoparam);
            dialogParams.accumulate("caller_id_name",params.callerIdName);
            dialogParams.accumulate("caller_id_number",params.callerNumber);
            dialogParams.accumulate("outgoingBandwith",params.outgoingBandwidth);
            dialogParams.accumulate("incomingBandwith",params.incomingBandwidth);
            dialogParams.accumulate("dedEnc",params.dedEnc);
            dialogParams.accumulate("mirrorInput",params.mirrorInput);
            dialogParams.accumulate("callID",parameter.roomName);
            dialogParams.accumulate("remote_caller_id_name","Android");
            dialogParams.accumulate("remote_caller_id",params.callerNumber);
            dialogParams.accumulate("callee_id_name",params.calleeIdName);
            dialogParams.accumulate("callee_id_number",params.calleeIdNumber);
            dialog.accumulate("dialogParams",dialogParams);
            dialog.accumulate("sessid",session.sessionId);

            ret.accumulate("params",dialog);
            ret.accumulate("id",nextRequestId);
            nextRequestId++;
            SCLogger.d("VertoSignalingHandler",ret.toString());
            return ret.toString();
        } catch (Exception e) {
            SCLogger.e("VertoSignalingHandler","Json accumulate error",e);
            onCallError(CallHandler.ErrorKind.ErrorJson, "Json error", CallHandler.ErrorOrigin.Internal, null, parameter.callId);

        }
        return null;
    }

    /**
     * Builds the outgoing verto.invite; sendLocalDescription sends it for the outgoing call
     * states. It is the only builder that adds userVariables. remote_caller_id repeats
     * destinationNumber.
     */
    String buildInviteRequest(WebSocketSession session, CallParams params, SCParameter parameter,String sdp)
    {
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            JSONObject dialogParams = new JSONObject(),dialog = new JSONObject(),videoparam =new JSONObject();
            ret.accumulate("jsonrpc","2.0");
            ret.accumulate("method","verto.invite");
            dialog.accumulate("sdp",sdp);
            dialogParams.accumulate("useVideo",(parameter.video)?"true" : "false");
            dialogParams.accumulate("useStero",params.useStereo);
            dialogParams.accumulate("screenShare",params.screenShare);
            dialogParams.accumulate("useCamera",params.useCamera);
            dialogParams.accumulate("useMic",params.useMic);
            dialogParams.accumulate("useSpeak",params.useSpeaker);
            dialogParams.accumulate("tag",params.tag);
            dialogParams.accumulate("localTag",null);
            dialogParams.accumulate("login",session.login);

            videoparam.accumulate("minWidth",0);
            videoparam.accumulate("minHeight",0);
            videoparam.accumulate("maxWidth",0);
            videoparam.accumulate("maxHeight",0);
            videoparam.accumulate("minFrameRte",0);
            dialogParams.accumulate("userVariables",buildUserVariables(parameter));
            dialogParams.accumulate("videoParams",videoparam);
            dialogParams.accumulate("destination_number",params.destinationNumber);
            dialogParams.accumulate("caller_id_name",params.callerIdName);
            dialogParams.accumulate("caller_id_number",params.callerIdNumber);
            dialogParams.accumulate("outgoingBandwith",params.outgoingBandwidth);
            dialogParams.accumulate("incomingBandwith",params.incomingBandwidth);
            dialogParams.accumulate("dedEnc",params.dedEnc);
            dialogParams.accumulate("mirrorInput",params.mirrorInput);
            dialogParams.accumulate("callID",parameter.roomName);
            dialogParams.accumulate("remote_caller_id_name","Android");
            dialogParams.accumulate("remote_caller_id",params.destinationNumber);
            dialogParams.accumulate("callee_id_name",params.calleeIdName);
            dialogParams.accumulate("callee_id_number",params.calleeIdNumber);
            dialog.accumulate("dialogParams",dialogParams);
            dialog.accumulate("sessid",session.sessionId);

            ret.accumulate("params",dialog);
            ret.accumulate("id",nextRequestId);
            nextRequestId++;
            SCLogger.d("VertoSignalingHandler",ret.toString());
            return ret.toString();
        } catch (Exception e) {
            SCLogger.e("VertoSignalingHandler","Json accumulate error",e);
            onCallError(CallHandler.ErrorKind.ErrorJson, "Json error", CallHandler.ErrorOrigin.Internal, null, parameter.callId);

        }
        return null;

    }
    /**
     * Login passes null and gets only from and platform. Calls also add bid_id and log_id, which
     * requires callInfo to be non-null.
     */
    private JSONObject buildUserVariables(SCParameter params) throws JSONException {
        JSONObject ret = new JSONObject();
        if (params != null) {
            ret.accumulate("bid_id", params.bidId);
            ret.accumulate("log_id", params.callInfo.logId);
        }
        ret.accumulate("from", "mobileSDK");
        ret.accumulate("platform", "android");

        return ret;
    }
    /**
     * Handles a server verto.attach for an existing call. It acknowledges the frame, finds the
     * call and accepts the remote SDP. It then updates the remote user name and moves the presence
     * subscription, starts the call timer once, and dispatches an answer event when the user name
     * changed.
     */
    private void handleAttach(SignalingMessage message,String socketId)
    {
        // The acknowledgement goes out before the lookup, so the server gets its result even when
        // no local call matches.
        sendRaw(socketId, buildMethodResult("verto.attach"));
        String SId = message.callerIdName;
        // Lookup order is callerIdName, then calleeIdName, then callId. Example: if neither name
        // is a known call key, callId is used, and an unknown callId ends the method at the null
        // check below.
        if (!hasCall(SId))
        {
            SId = message.calleeIdName;
            if (!hasCall(SId))
                SId = message.callId;
        }
        SCParameter parameter = getCall(SId);
        if (parameter == null)
        {
            return;
        }

        acceptRemoteOffer(message.sdp,parameter.callId);
        String previousName = parameter.userName;
        // displayNumber is used only when no user name is known yet. The transfer and callee
        // branches below can still overwrite it.
        if (parameter.userName == null)
             parameter.userName = normalizeUserAddress(message.displayNumber);
        if (message.transferredToAgent != null)
        {
            // Unsubscribes before userName changes, because findParkedCall derives the channel
            // name from the current userName and userAgent.
            unsubscribeChannel(socketId,findParkedCall(parameter));
            parameter.callInfo.transferTarget = message.transferredToAgent;
            parameter.userName = normalizeUserAddress(message.transferredToAgent);
            parameter.forced = true;

        }
        else if (message.calleeIdNumber != null && message.calleeIdNumber.length() != 0 )
        {
            // A non-empty calleeIdNumber overrides the name. normalizeUserAddress returns null for
            // a plain number such as "+3312", so userName can end up null here.
            parameter.userName = normalizeUserAddress(message.calleeIdNumber);
        }
        if (message.domainName != null)
        parameter.userAgent = message.domainName;
        // Subscribes after userAgent is updated, so the channel name uses the new domain.
        // subscribeChannel sends the request even when the channel is already recorded.
        if (socketId != null)
            subscribeChannel(socketId,findParkedCall(parameter));
        if (parameter.userName != null )
        {
            // timer == -1 marks a timer that has not started, so the start time is recorded only
            // once per call. timer and callStartTime are read from two separate clock calls.
            if (parameter.externalParameter != null && parameter.externalParameter.timer == -1) {
                parameter.externalParameter.callState = "STATE_CONNECTED";
                parameter.externalParameter.timer = SystemClock.elapsedRealtime();
                parameter.callInfo.callStartTime = SystemClock.elapsedRealtime();
            }
            // When previousName is null and userName is now set, equals returns false and the
            // answer event is dispatched. An unchanged name dispatches nothing.
            if (! parameter.userName .equals(previousName))
                eventSink.dispatchAnswer(getCurrentEvent());
        }
    }

    /**
     * Sends the subscribe even when target is already recorded. target is added to subscribedChannels
     * only when the send succeeded and it was not there yet.
     */
    private  void subscribeChannel(String session,String target)
    {
        WebSocketSession socket = getSocketSession(session);
        if (target != null && socket != null && sendRaw(session,buildSubscribeRequest(target,true)) && !socket.subscribedChannels.contains(target))
            synchronized (socket.subscribedChannels) {
                socket.subscribedChannels.add(target);
            }
    }

    /**
     * Finds the call on this socket whose callInfo.logId equals the given value, which
     * handleChannelState passes as the channel's callerIDName. The socket's callIds are held
     * locked during the scan, and the first match or null is returned.
     */
    private SCParameter findCallBySession(String socketId,String session)
    {
        SCParameter ret = null;
        WebSocketSession socket = getSocketSession(socketId);
        if (socket != null)
        {
            synchronized (socket.callIds) {
                for (String callId : socket.callIds) {
                    if (callId != null) {

                        SCParameter parameter = getCall(callId);
                        if (parameter != null) {
                            if (parameter.callInfo.logId.equals(session)) {
                                ret = parameter;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return ret;
    }

    private void handleBye(SignalingMessage message,String socketId)
    {
        SCLogger.d("VertoSignalingHandler","handle_bye on socket  " + socketId);

        // The call is found by the server's callID. The endCall override then sends a verto.bye
        // back and drops the presence subscription, which only goes out while the socket is ready.
        SCParameter params = findCallByHandle(message.callId);
        if (params != null)
        {
            SCLogger.d("VertoSignalingHandler","handle_bye on call " + params.callId);

            endCall(params.callId, null);

        }
        else
        {
            SCLogger.e("VertoSignalingHandler","call not found " + message.callId);

           logSocketError(true,socketId,new Throwable(),"hangup call not found","handle_bye");
        }
    }

    /**
     * Asks the backend to place the incoming user-to-user call. Any response other than the exact
     * text "true", and any failure, ends the call. The onCallable and onSessionReady callbacks are
     * not used here.
     */
    private void requestFifoCall(SCParameter params )
    {
        TorberenApiClient api= new TorberenApiClient();
        api.requestFifoCall(params.sessionToken, params.parkKey, params.callerName, params.callId, params.callInfo.callerIdNumber, new TorberenApiClient.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                if(!response.equals("true"))
                {
                    endCall(params.callId,null);
                }
            }
            @Override
            public void onFailure(String callFrom, String callTo, Exception e) {
                endCall(params.callId,null);

            }

            @Override
            public void onCallable(boolean success) {

            }

            @Override
            public void onSessionReady(CallParams callParams) {

            }
        });
    }
    /**
     * Handles verto.display, which this code treats as the point where the call is connected. It
     * looks the call up by callId, then calleeIdName, then callerIdName; this order differs from
     * handleAttach.
     */
    private void handleDisplay(SignalingMessage message,String socketId)
    {
        // Broadcast before the lookup, so it happens even when no call matches.
        broadcastState(1);
        SCParameter parameter = null;
        if (hasCall(message.callId))
        {
            parameter = getCall(message.callId);
        }
        else if  (hasCall(message.calleeIdName))
            parameter = getCall(message.calleeIdName);
        else if  (hasCall(message.callerIdName))
        {
            parameter = getCall(message.callerIdName);
        }

        if (parameter == null)
            return;
        // With an incoming call active, the first display marks the call connected and sends
        // verto.modify through setCallActive; the connected flag stops repeats. Otherwise a
        // pending previousCallId is activated the same way once and then always cleared.
        if (incomingCallActive) {
            if (!parameter.connected) {
                parameter.connected = true;
                setCallActive(parameter.callId);
            }
        }
        else if (previousCallId != null && this.hasCall(previousCallId)) {
            SCParameter previousParameter = this.getCall(previousCallId);

            if (previousParameter != null && !previousParameter.connected) {
                previousParameter.connected = true;
                setCallActive(previousCallId);
            }
            previousCallId = null;
        }
        // Follows the same start-once rule as handleAttach, but externalParameter is read here
        // without a null check.
        if (parameter.externalParameter.timer == -1) {
            parameter.externalParameter.callState= "STATE_CONNECTED";
            parameter.externalParameter.timer =SystemClock.elapsedRealtime();
            parameter.callInfo.callStartTime =SystemClock.elapsedRealtime();

        }
        if (message.transferredToAgent != null)
        {
            if (socketId != null)
                unsubscribeChannel(socketId,findParkedCall(parameter));
            parameter.callInfo.transferTarget = message.transferredToAgent;
            parameter.userName = normalizeUserAddress(message.transferredToAgent);
            parameter.forced = true;

        }
        else {
            // Unlike handleAttach, the name is always replaced from displayNumber when no transfer
            // is given, and it becomes null for a plain number.
            parameter.userName = normalizeUserAddress(message.displayNumber);
        }
        parameter.callInfo.displayNumber= message.displayNumber;
        if (message.domainName != null)
        parameter.userAgent = message.domainName;

       // subscribeTarget skips the request when the channel is already recorded, whereas
       // handleAttach always resends.
       if (socketId != null)
           subscribeTarget(socketId,findParkedCall(parameter));

        // The timer is broadcast from callStartTime, which may have been set by an earlier attach
        // or display.
        broadcastCallTimer(parameter.callInfo.callStartTime);
        eventSink.dispatchAnswer(getCurrentEvent());
        onCallUpdated(parameter.callId);
    }

    /**
     * Entry point from the socket listener. Parsing runs on the caller's thread, and all handling
     * is queued by dispatchEvents. Text that fails to parse reports ErrorJson with no session or
     * call id.
     */
    void handleJsonMessage(final String message,final String socketId)
    {

        SignalingMessage msg = new SignalingMessage();
        JSONObject event = JsonUtils.parseJsonObject(message);
        if  (event == null)
        {
            onCallError(CallHandler.ErrorKind.ErrorJson, "Json error", CallHandler.ErrorOrigin.Internal, null, null);
            return;
        }

        parseEventJson(msg,event);
        dispatchEvents(msg,socketId);
    }

    /**
     * Handles a server verto.invite. A PUSHCALL call keyed by the server callID takes the caller
     * and callee data and accepts the offer at once. A call found only by callerIdName does the
     * same without storing the SDP. A call found only by calleeIdName stores the SDP and starts
     * ringing. Any other combination is logged as not found.
     */
    private void handleInvite(SignalingMessage message,String socketId)
    {
        sendRaw(socketId, buildMethodResult("verto.invite"));
        SCParameter parameter = getCall(message.callId);
        SCParameter callerIdParams = getCall(message.callerIdName);
        SCParameter calleeIdParams = getCall(message.calleeIdName);

        // "PUSHCALL".equals tolerates a null state. A call matched by callID in another state
        // falls through to the name-based branches.
        if (parameter != null && "PUSHCALL".equals(parameter.state) )
        {
            SCLogger.i("handle_invite","found call for " + socketId );

            // The invite has arrived, so the call's ping timer is stopped and dropped.
            if( parameter.pingTimer != null ) {
                parameter.pingTimer.cancel();
                parameter.pingTimer = null;
            }
            parameter.callInfo.calleeIdName = message.calleeIdName;
            parameter.callInfo.calleeIdNumber = message.calleeIdNumber;
            parameter.callInfo.callerIdName = message.callerIdName;
            parameter.callInfo.callerNumber = message.callerIdNumber;
            parameter.roomName = message.callId;

            parameter.callInfo.sdp = message.sdp;
            acceptRemoteOffer(parameter.callInfo.sdp,parameter.callId);

        }
        else if (callerIdParams != null && calleeIdParams == null) {
            callerIdParams.callInfo.calleeIdName = message.calleeIdName;
            callerIdParams.callInfo.calleeIdNumber = message.calleeIdNumber;
            callerIdParams.callInfo.callerIdName = message.callerIdName;
            callerIdParams.callInfo.callerNumber = message.callerIdNumber;
            callerIdParams.roomName = message.callId;

            acceptRemoteOffer(message.sdp,callerIdParams.callId);
        }
        else if (calleeIdParams != null && callerIdParams == null) {
            calleeIdParams.callInfo.calleeIdName = message.calleeIdName;
            calleeIdParams.callInfo.calleeIdNumber = message.calleeIdNumber;
            calleeIdParams.callInfo.callerIdName = message.callerIdName;
            calleeIdParams.callInfo.callerNumber = message.callerIdNumber;
            calleeIdParams.roomName = message.callId;
            // The SDP is only stored here; acceptRemoteOffer is not called in this branch.
            calleeIdParams.callInfo.sdp = message.sdp;
            startRinging(calleeIdParams.callId);

        }
        else
        {
            logSocketError(true,socketId,new Throwable(),"handleInvite", "call not found");
        }
    }
    /**
     * Differs from subscribeChannel by checking the recorded set first. A channel already recorded
     * is never sent again, and the add happens only after a successful send.
     */
    private void subscribeTarget(String socketId,String target)
    {
        WebSocketSession socket= getSocketSession(socketId);
        if ( target != null && socket != null &&  !socket.subscribedChannels.contains(target) && sendRaw(socketId,buildSubscribeRequest(target,true)))
            synchronized (socket.subscribedChannels) {
                socket.subscribedChannels.add(target);
            }
    }
    /**
     * Applies the remote SDP of verto.media, or of verto.answer through dispatchMethod, and
     * dispatches a ringing event.
     */
    private void handleMedia(SignalingMessage message,String socketId)
    {
        SCLogger.d("VertoSignalingHandler","media is about to start on session : " + socketId);
        this.stateManager.isNetworkConnected();

        SCParameter parameter = getCall(message.callId);
        if (parameter != null)
        {
            // paused stops a later verto.answer from running handleMedia again for this call.
            // ended makes sendLocalDescription send verto.attach instead of answer or invite, and
            // it makes handleCallMessage skip the call.
            parameter.paused = true;
            parameter.ended = true;
            setRemoteAnswer(message.sdp,parameter.callId);
            eventSink.dispatchRinging(buildEventFor(parameter.callId));
        }

    }
    /**
     * Sends only for a channel that is recorded, and removes the entry only when sendRaw
     * succeeded. A failed unsubscribe stays recorded, and unsubscribeAll will try it again.
     */
    private void unsubscribeChannel(String socketId,String target)
    {
        WebSocketSession socket=getSocketSession(socketId);
        if (target != null && socket != null && socket.subscribedChannels.contains(target)) {
            SCLogger.d("unsubscribe Target", target + " for socket " + socketId);
            if (sendRaw(socketId, buildSubscribeRequest(target, false)))
                synchronized (socket.subscribedChannels) {
                    socket.subscribedChannels.remove(target);
            }
        }
    }
    /**
     * Routes a frame by its method. It already runs on eventExecutor, which dispatchEvents posted
     * it to.
     */
    private void dispatchMethod(SignalingMessage message,String socketId)
    {
        SCLogger.d("VertoSignalingHandler",  "handle_message_method : " + message.method + " for socket " + socketId);
        switch (message.method)
        {
            case invite:
                handleInvite(message,socketId);
                break;
            case bye :
                handleBye(message,socketId);
                // broadcastState(3) follows every bye, whether or not handleBye found the call.
                broadcastState(3);
                break;
            case attach :
                handleAttach(message,socketId);
                break;
            case display:
                handleDisplay(message,socketId);
                break;
            case info:
                if (message.payload != null)
                    eventSink.dispatchChannelInfo(message.callId,message.payload,message.payloadType);
                break;
            case respond:
                break;
            case event :
                // Channel events are posted to eventExecutor again, so they run after the tasks
                // already queued.
                eventExecutor.execute(new Runnable(){

                    @Override
                    public void run() {
                        handleChannelState(message,socketId);

                    }
                });
                break;
            case answer:
            {
                SCParameter parameter = getCall(message.callId);
                // For WEBTOAPP calls the answer marks the call ended and sends a notification
                // request through the API. state must be non-null here.
                if (parameter != null && parameter.state.equals("WEBTOAPP"))
                {
                    parameter.ended = true;
                    TorberenApiClient api = new TorberenApiClient();
                    Torberen_External_Parameter ext_params = parameter.externalParameter;
                    api.sendNotificationRequest(parameter.parkKey, parameter.bidId, ext_params.senderName, ext_params.senderBrand, message.callId, "", "false", "", null, null, "Ringwave", null, "Appel Ringwave", "");
                }
                // An answer without SDP, or one arriving after handleMedia already set paused, is
                // not applied.
                if (parameter != null && !parameter.paused  && message.sdp != null )
                    handleMedia(message,socketId);
                break;
            }
            case media:
            {
                SCParameter parameter = getCall(message.callId);
                if (parameter != null && parameter.state.equals("USERTOUSERC2C"))
                {
                    TorberenApiClient api = new TorberenApiClient();
                    Torberen_External_Parameter ext_params = parameter.externalParameter;
                    api.sendNotificationRequest(parameter.parkKey, parameter.bidId, ext_params.senderName, ext_params.senderBrand, message.callId, "", "false", ext_params.torberenContext, parameter.torberenIdentifier, parameter.socketPath, parameter.customClientIdentifier, ext_params.pushTransfertData, ext_params.notificationTittle, ext_params.notificationBody);

                }
                // handleMedia runs for every verto.media frame, whatever the call state. It does
                // nothing if the call is unknown.
                handleMedia(message, socketId);
            }
            break;
            default:
                SCLogger.d("VertoSignalingHandler",  "handle_message_method"+ " : " + "unHandled method" );
                break;
        }
        // A verto_h_fs_id is honoured only on frames that carry a method, because this runs inside
        // dispatchMethod. It pins the socket path to "/fs_" plus the id and copies it to every
        // call, so the next createWebSocket connects there. Example: fsId "x1" gives "/fs_x1".
        if (message.fsId != null && message.fsId.length() > 0 ) {
            WebSocketSession session = getSocketSession(socketId);
            if (session != null) {
                session.socketPath = "/fs_" + message.fsId;
                session.forEachCall((x) -> this.applyFsPath(message, x));
            }
        }
    }


    /**
     * Messages are dropped, not queued, unless the session exists, has a web socket and is ready.
     * The result is OkHttp's send result, which is false once the socket is closing or its
     * outgoing buffer is full.
     */
    private boolean sendRaw(String socketId, String message)
    {
        boolean ret = false;
        WebSocketSession socket = getSocketSession(socketId);
        if (socket != null && socket.webSocket != null && socket.ready) {
            SCLogger.d("send to : " + socketId,message);

            ret = socket.webSocket.send(message);
        }
        return ret;
    }
    /**
     * Every frame with a "result" key comes here, but only the message "logged in" acts. A
     * successful login marks the session logged in, resets maxRetries to 2 and starts the
     * session's calls.
     */
    private void handleLoginResult(SignalingMessage message,String socketId)
    {
        WebSocketSession socket = getSocketSession(socketId);

        if (message.message != null && socket != null)
        {
            String result = message.message;

            int messageId= -1;
            switch (result)
            {
                case "logged in":
                    messageId =0;
                    break;

            }

            switch (messageId)
            {
                case 0:
                    SCLogger.d("VertoSignalingHandler","Socket : "+ socketId + " logged in");
                    socket.loggedIn = true;
                    socket.maxRetries =2;

                    startSocketSession(socketId);
                    break;
                default:
                    SCLogger.d("Message Handler_Result","unHandled result");
                    break;
            }
        }
    }

    /**
     * Used as a forEachCall callback. It always returns true so the iteration continues.
     */
    private  boolean applyFsPath(SignalingMessage message,String session)
    {
        SCParameter params = getCall(session);
        if (params != null) {
            params.socketPath = "/fs_" + message.fsId;
        }
        return true;
    }

    private  void startSocketSession(String socketId)
    {
        WebSocketSession session = getSocketSession(socketId);
        if (session != null) {
            // connecting is set only after a successful login. VertoSocketListener.onFailure
            // schedules reconnects only when it is true, so a socket that never logged in is not
            // retried automatically.
            session.connecting = true;
            session.forEachCall((x) -> this.handleCallMessage(x));
        }
    }


    /**
     * Opens the OkHttp web socket for one session. A new client comes from Tls12SocketFactory on
     * each call.
     */
    private void createWebSocket(final String socketId) {
        OkHttpClient client = Tls12SocketFactory.getNewHttpClient();
        WebSocketSession socket = getSocketSession(socketId);
        if (socket == null)
            return;
        String s = socket.socketUrl.replaceFirst("^ws:", "http:");
        s = s.replaceFirst("^wss:", "https:");
        HttpUrl parsed = HttpUrl.parse(s + socket.socketPath);
        if (parsed == null)
        {
            logSocketError(true, socketId, null, String.format("Bad socket URL at FS connection : %s%s ",socket.socketUrl,socket.socketPath), "VertoSignalingHandler::CreateWebsocket");
            return;
        }
        Request request = new Request.Builder()
                .url(parsed)
                .build();
         // The handshake is asynchronous. ready stays false until the listener's onOpen, so
         // sendRaw refuses sends until then.
         WebSocket webSocket = client.newWebSocket(request, new VertoSocketListener(this, socketId));
        socket.webSocket = webSocket;

    }

    /**
     * When isConfigurationRequested is true, login and passwd are sent empty; otherwise
     * session.login and session.password are the credentials. userVariables carry only from and
     * platform.
     */
    protected String buildLoginRequest(WebSocketSession session,boolean isConfigurationRequested)
    {
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            JSONObject accumulator = new JSONObject(),params = new JSONObject();

            ret.accumulate("jsonrpc","2.0");
            ret.accumulate("method","login");
            // isConfigurationRequested comes from sendLogin as maxRetries > 0.
            accumulator.accumulate("login",(isConfigurationRequested)?  "": session.login);
            accumulator.accumulate("passwd",(isConfigurationRequested)?  "": session.password);
            accumulator.accumulate("loginParams",params);
            accumulator.accumulate("userVariables", buildUserVariables(null));

            accumulator.accumulate("sessid",session.sessionId);
            ret.accumulate("params", accumulator);
            ret.accumulate("id",nextRequestId);
            nextRequestId++;
            SCLogger.d("VertoSignalingHandler",ret.toString());
            return ret.toString();
        } catch (Exception e) {
            SCLogger.e("VertoSignalingHandler","Json accumulate error",e);
            onCallError(CallHandler.ErrorKind.ErrorJson, "Json error", CallHandler.ErrorOrigin.Internal, session.sessionId, null);
        }
        return null;
    }

    /**
     * Maps channel call states to hold events. The call is found through findCallBySession using
     * the channel's callerIDName.
     */
    void handleChannelState(SignalingMessage message,String socketId)
    {
        SignalingMessage.ChannelState state = message.channelState;
        if (state.callState == null)
            return;
        switch (state.callState)
        {
            case "HELD":
            {
                SCParameter parameter = findCallBySession(socketId, state.callerIdName);
                if (parameter != null) {
                    parameter.onHold = true;
                    eventSink.dispatchHeld(buildEventFor(parameter.callId));
                }
                break;
            }
            case "UNHELD":
            {
                SCParameter parameter = findCallBySession(socketId, state.callerIdName);
                if (parameter != null) {
                    parameter.onHold = false;
                    eventSink.dispatchUnheld(buildEventFor(parameter.callId));
                }
                break;
            }
            case "ACTIVE":
            {
                SCParameter parameter = findCallBySession(socketId, state.callerIdName);
                // ACTIVE dispatches unheld only when the call was on hold, so repeated ACTIVE
                // events produce no repeated events.
                if (parameter != null && parameter.onHold) {
                    parameter.onHold = false;
                    eventSink.dispatchUnheld(buildEventFor(parameter.callId));
                }
                break;
            }
            default:
                SCLogger.i("handleSocket", "unhandled channelCallState : " + state.callState);
                break;
        }
    }

    @Override
    protected void endCall(String callId, SCParameter parameter)
    {
        // The call is looked up by callId, and the parameter argument is only passed on to super.
        // The unsubscribe and bye are sent before super.endCall runs, and only while the socket is
        // ready.
        SCParameter p = this.getCall(callId);
        if (p != null && p.parkKey != null)
        {
            WebSocketSession socket = getSocketSession(p.parkKey);
            if (socket != null)
            {
                unsubscribeChannel(socket.sessionId,findParkedCall(p));
                this.sendRaw(socket.sessionId,buildByeRequest(socket,p.callInfo,p));
            }
        }
        super.endCall(callId,parameter);
    }

    /**
     * Queues one task per frame. A frame can run its method, then its error handling, then its
     * result handling, in that order.
     */
    protected void dispatchEvents(final SignalingMessage message, final String socketId)
    {
        eventExecutor.execute(new Runnable(){

            @Override
            public void run() {
                if (message.method != DEFINE.MessageType.none) {
                    dispatchMethod(message, socketId);
                }
                if (message.isError) {
                    handleError(message, socketId);
                }
                if (message.isResult) {
                    handleLoginResult(message, socketId);
                }

            }
        });
    }

    @Override
    protected void onCallCreated(String callId)
    {
        super.onCallCreated(callId);
        // After the base class registers the call, the socket session whose id is the call id is
        // connected, if such a session exists.
        connectSocketAsync(callId);
    }

    /**
     * For "Authentication Required" with code -32000, maxRetries is decremented and login is
     * resent while it stays >= 0. Starting from 2, the first retry is at 1 with empty credentials
     * and the second at 0 with login and password. The third refusal reports ErrorSocketLogin.
     * Other errors are only logged.
     */
    protected void handleError(SignalingMessage message,String socketId)
    {
        String errorId;

        if (message.message != null)
        {
            String error = message.message ;
            SCLogger.d("Message Handler_error",error);
            switch (error)
            {
                case "Authentication Required":
                    if (message.causeCode != null && message.causeCode == -32000)
                    {
                        SCLogger.d("Message Handler_error","plop");
                        WebSocketSession session = getSocketSession(socketId);
                        if (session != null)
                        {
                            --session.maxRetries;
                            if (session.maxRetries >= 0 ) {
                                this.sendLogin(socketId);
                                return;
                            }
                            onCallError(CallHandler.ErrorKind.ErrorSocketLogin, "number of Auth try reached", CallHandler.ErrorOrigin.Socket,socketId, null);
                        }
                        return;
                    }
                    // "Authentication Required" with any other code, or with no code, is only
                    // logged.
                    errorId = "bad error code process stoped";
                    break;
                default:
                    errorId = "unHandled error";
                    break;
            }

        }
        else
        {
            errorId = "unknown FS error";
        }
        SCLogger.e("Message Handler_error", errorId);

    }

    @Override
    protected void  setCallActive(final String callId)
    {
        SCParameter p = this.getCall(callId);
        if (p != null && p.parkKey != null)
        {
            WebSocketSession session= getSocketSession(p.parkKey);
            if (session != null)
            {
                // Sends verto.modify with action toggleHold on the call's socket. Nothing else
                // changes locally.
                this.sendRaw(p.parkKey,buildModifyRequest(session, p.callInfo,p));
            }
        }
    }

    @Override
    void manageCall(String callId)
    {


        // Only adds a log line to the base behaviour.
        super.manageCall(callId);
        SCLogger.i("VertoSignalingHandler","SCCall created and ready to start");


    }

    @Override
    synchronized void reconnectAll()
    {
        SCLogger.d("PeerconnectionHandler::reconnectAll","will try to reconnect");
        super.reconnectAll();
        // The order matters: the pending timer is cancelled first, then ready sockets are closed.
        // Every call's peer connection is then rebuilt with started cleared, and each socket in
        // the same snapshot of parked ids is reconnected last.
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
        Set<String> pending = this.getParkedIds();
        for (String session: pending) {
            WebSocketSession socket = getSocketSession(session);
            if (socket != null && socket.webSocket != null && socket.ready) {
                socket.webSocket.close(4356, "");
            }
        }
        for (String callid: this.getCallIds())
        {
            SCParameter param = getCall(callid);
            // closePeerConnection runs even when getCall returns null.
            this.closePeerConnection(callid,false);

            if(param != null )
            {
                this.buildPeerConnectionAsync(callid);

                // started is cleared after the rebuild is queued, since buildPeerConnectionAsync
                // returns at once.
                param.started = false;
            }
        }


        for (String session: pending)
        {
            connectSocketAsync(session);
        }
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        SCLogger.d("VertoSignalingHandler","onCreate");


    }
    @Override
    public void onDestroy()
    {
        synchronized (this) {
            // The timer is cancelled but the field is not cleared, and nothing is scheduled
            // afterwards because the handler is shutting down.
            if (reconnectTimer != null)
                reconnectTimer.cancel();
            for (String id : getCallIds()) {
                SCParameter param = getCall(id);
                if (param != null) {
                    WebSocketSession socket = getSocketSession(param.parkKey);
                    if (socket != null) {
                        // A bye is attempted for every call that has a session, but sendRaw sends
                        // it only if that socket is still ready.
                        sendRaw(socket.sessionId, buildByeRequest(socket, param.callInfo, param));
                    }
                }
            }
            for (String session : getParkedIds()) {
                WebSocketSession socket = getSocketSession(session);
                if (socket == null)
                    continue;
                unsubscribeAll(socket.sessionId);
                if (socket.webSocket != null && socket.ready)
                    socket.webSocket.close(4569, "finish");
                // Dropping the reference makes sendRaw refuse any later send on this session,
                // whether or not the close above ran.
                socket.webSocket = null;

            }
            this.clearParkedCalls();
            broadcastState(5);
            super.onDestroy();
        }


    }

    /**
     * Returns true when the call exists. muted and started form a handshake with sendLocalDescription
     * under the call's lock. Whichever side arrives second sends verto.answer, so the answer goes
     * out once, after both the unhold and the local description.
     */
    @Override
    boolean answerCall(String callId)
    {
        super.answerCall(callId);
        SCParameter param = getCall(callId);
        if (param != null)
        {
            synchronized (param)
            {
                if (!param.muted)
                {
                    param.muted =true;

                    if (param.started)
                    {
                        WebSocketSession session = getSocketSession(param.parkKey);
                        if (session != null)
                        {
                            param.started = false;
                            param.ended = true;
                            // started is set only by sendLocalDescription after it saw a non-null
                            // local description, so this reads an existing SDP.
                            SessionDescription sdp = param.callInfo.connection.getLocalDescription();
                            this.sendRaw(param.parkKey, buildAnswerRequest(session, param.callInfo, param, sdp.description));
                        }

                    }
                }
            }
        // The next queued call is started on both paths, even when callId is unknown.
        startNextQueuedCall(callId);
        return true;
        }

        startNextQueuedCall(callId);
        return false;
    }

    @Override
    public int sendChannelMessage(String callId, JSONObject message)
    {
        // The body becomes {"data": message, "inDialog": true}. A receiving parseEventJson takes
        // "data" as its payload. The result is the request id, or -1.
        JSONObject obj = new JSONObject();
        try {
            obj.accumulate("data",message);
            obj.accumulate("inDialog",true);
        }
        catch (Exception exc) {
            return -1;
        }
        return sendJsonMessage(callId,obj);

    }

    @Override
    void sendLocalDescription(String callId)
    {
        super.sendLocalDescription(callId);
        WebSocketSession socket = null;
        SCLogger.d("VertoSignalingHandler","OnLocalDescription");
        SCParameter params =getCall(callId);
        // Without a connection nothing is sent. The socket may be null here; sendRaw then refuses,
        // but the builders read its fields first.
        if (params != null && params.callInfo.connection != null) {
            final SessionDescription sessionDescription = params.callInfo.connection.getLocalDescription();
            socket = getSocketSession(params.parkKey);
            // With no local description nothing is sent. For an ended call, which was already
            // answered or got its media, the SDP is offered again through verto.attach.
            if (sessionDescription == null || params.ended) {
                if (sessionDescription != null) {
                    this.sendRaw(params.parkKey, buildAttachRequest(socket, params.callInfo, params, sessionDescription.description));
                    // Only the attach path marks the external state connected and reports a queue
                    // change.
                    params.externalParameter.callState ="STATE_CONNECTED";
                    this.onCallQueueChanged();
                }

            } else {
                SCLogger.d("VertoSignalingHandler","OnlocalDescription success :" + sessionDescription.description);
                // Incoming calls share the muted and started handshake with answerCall under the
                // same lock. Outgoing states send verto.invite directly.
                if (params.state.equals("USERTOUSERINCOMING") || "PUSHCALL".equals(params.state)) {
                    synchronized (params) {
                        if (params.muted) {
                            // ended is set so that any later local description goes out as
                            // verto.attach.
                            params.ended = true;
                            this.sendRaw(params.parkKey, buildAnswerRequest(socket, params.callInfo, params, sessionDescription.description));
                        } else
                            params.started =true;

                    }
                } else if (params.state.equals("CALLBID") || params.state.equals("USERTOUSEROUTGOING") || params.state.equals("USERTOUSERC2C") || params.state.equals("WEBTOAPP")) {
                    this.sendRaw(params.parkKey, buildInviteRequest(socket, params.callInfo, params, sessionDescription.description));
                }
            }
        }
    }
    protected void sendLogin(String socketId)
    {
        WebSocketSession session = getSocketSession(socketId);
        if (session != null ) {
            // While maxRetries is above zero the login carries empty credentials. At zero or
            // below, session.login and session.password are sent.
            this.sendRaw(socketId,buildLoginRequest(session,session.maxRetries > 0 ));
        }
    }

    /**
     * reconnectAttempts counts reconnects since the last successful open; onOpen resets it, and onFailure
     * stops scheduling at 5. Queued calls are released before the new connect starts.
     */
    synchronized void reconnectSocket(String socketId)
    {
        SCLogger.d("PeerconnectionHandler::reconnectSocket","will try to reconnect");
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
        // A null id still cancels the pending timer before returning.
        if (socketId == null)
            return;

        WebSocketSession socket = getSocketSession(socketId);
        if (socket != null) {
            ++socket.reconnectAttempts;
            // Only a ready socket is closed. The new connection is opened regardless, through
            // connectSocketAsync.
            if (socket.webSocket != null && socket.ready)
                socket.webSocket.close(4356, "reconnection needed");
            socket.forEachCall((x) -> this.releaseCall(x));
            connectSocketAsync(socketId);
        }
    }

     /**
      * Iterates a snapshot because unsubscribeChannel removes entries from subscribedChannels.
      */
     void unsubscribeAll(String socketId) {
        WebSocketSession session = getSocketSession(socketId);
        if (session != null) {
            Object[] sent = session.subscribedChannels.toArray();
            for (int i = 0; sent != null && i < sent.length; i++) {
                unsubscribeChannel(socketId, (String) sent[i]);
            }

        }
    }

}
