/*
 * Turns app requests into intents for the call service and relays the service's call events back
 * to the app. Each launch and receive method first checks the record-audio permission and tags an
 * intent with a "mod" extra. It copies display settings into the intent through
 * Torberen_External_Parameter.fillIntent, and startCallService then adds the shared UI flags and
 * starts VertoSignalingHandler. Other methods send form posts to register or deactivate a user,
 * rate calls through TorberenApiClient and read the last call from a private file. Events arrive
 * as broadcasts; one CallEventReceiver, created by the first addEventListener, passes them to both
 * listener lists and runs a per-second timer.
 */
package io.torberen.torberen_android_framework;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The Torberen class is the entry point of torberen api
 *
 */
public class Torberen {

    /**
     * instance
     */
    private static Torberen instance = null;

    /**
     * the user token on register by his server
     */
    static private String token ;
    /**
     * Set together with token, and only when both are non-null; launchCall adds the contact block
     * only when both are set.
     */
    static private String registeredAppName ;

    /**
     * boolean to handle the display of the calling interface by torberen
     */
    private boolean useDefaultInterface = true;

    /**
     * boolean to handle the starting of activity
     */
    private boolean startActivityOnReady = false;

    /**
     * Sent as the "startIntent" extra on every service start; it stays null unless setLoadUIIntent
     * is called.
     */
    private Intent loadUIIntent = null;


    /**
     * Interface use to returns to the user request success or error
     */
    public interface RequestResult {
        /**
         * sendRating passes null here when the server answers exactly "true".
         */
        void onSuccess(String returnStr);
        /**
         * e is null when the server answered but did not return "true"; error is then
         * "rejectedByServer".
         */
        void onError(String error, Throwable e);
    }

    /**
     * Exception for the framework
     */
    public final class TorberenException extends Exception {
        /**
         * The constructor never passes a message to Exception, so getMessage() stays null and the
         * text is only in this field.
         */
        public final String cause;
        public TorberenException() {
            cause = "microphone permission not allowed";
        }
    }

    /**
     * Interface use with the deprecated API to returns the call events
     */
    public interface Torberen_Call_Event {
        void onStart();
        void onEnd();
        void onCallEnd();
        void onError(String error);
        void onUIStart();
        void onUIEnd();
        void onCallStart();
        void onCallRing();
        /**
         * Receives 0 when the timer broadcast arrives, then the elapsed whole seconds once per
         * second until the call-end broadcast.
         */
        void onTime(int timeInSecond);
    }

    /**
     * The same events as Torberen_Call_Event with the call attached. CallEventReceiver passes null
     * as the call and 0 to onTime.
     */
    public interface torberenCallEvent {
        void onStart(SCCall call);
        void onEnd(SCCall call);
        void onCallEnd(SCCall call);
        void onError(SCCall call,String error);
        void onUIStart(SCCall call);
        void onUIEnd(SCCall call);
        void onCallStart(SCCall call);
        void onCallRing(SCCall call);
        void onTime(SCCall call,int timeInSecond);
    }

    /**
     * registerUser passes the "id_phone" value from the response, or null when it is missing or
     * the body is not JSON; nothing is called on a network failure.
     */
    public interface Torberen_Listener {
        void torberenIdentifierCallBack(String torberen_identifier);
    }

    /**
     * keep the list of torberen listeners
     */
    private ArrayList<Torberen_Call_Event> legacyCallListeners = new ArrayList<Torberen_Call_Event>();
    /**
     * Listeners of the call-aware interface; onReceive gives them a null call. This list is
     * changed without the lock that guards legacyCallListeners.
     */
    private ArrayList<torberenCallEvent> callListeners = new ArrayList<torberenCallEvent>();

    /**
     * broadcast receiver to recover setListeners callback
     */
    private CallEventReceiver callReceiver = null;

    /**
     * pushCall returns false while this is null.
     */
    private PushHandler pushHandler = null;

    /**
     * Interface use for the mechanism of push handling in background of another framework
     * act like a receiver
     */

    private interface PushHandler {
        /**
         * The returned boolean becomes the result of pushCall.
         */
        boolean handlePush(String sessid,
                           String Bid_id,
                           String A_Name,
                           String End_point_service_URL,
                           boolean video);
    }

    /**
     * Private, so getInstance is the way to get an object.
     */
    private Torberen()
    {
        // The constructor stores itself as the singleton.
        instance = this;
    }

    /**
     *
     * @return boolean
     *
     * checks whether the device has a camera.
      */
    public boolean deviceHasCamera(Context c)
    {
        int apiLevel = Build.VERSION.SDK_INT;
        // From API 18, FEATURE_CAMERA_ANY counts any camera, including front and external ones;
        // older levels check FEATURE_CAMERA, the rear camera.
        if(apiLevel > 17)
        {
            return c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        }
        else
        {
            return c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
        }

    }

    public boolean deviceHasMicrophone(Context c)
    {
        return c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
    }


    /**
     * register the token in order to do a callback call.
     * @param appName
     * @param newToken
     */
    public static void registerTokenForCallback(String appName, String newToken)
    {
        // Both values are stored only when both are non-null; otherwise the error is logged and
        // any earlier pair stays in place.
        if(appName != null && newToken != null)
        {
            token = newToken;
            registeredAppName = appName;
        }
        else
        {
            SCLogger.e("registerTokenForCallback", "null data provided");
        }
    }

    /**
     * The next getInstance builds a fresh object with empty listener lists and default flags. The
     * static token and app name survive, and a receiver registered by the old object is not
     * unregistered here.
     */
    public static void releaseInstance()
    {
        instance = null;
    }

    /**
     * Delegates to pushHandler and returns false when no handler is set.
     */
    protected boolean pushCall(
            String sessid_entrant,
            String Bid_id,
            String A_name,
            String End_point_service_URL,
            boolean video) {

        boolean result = false ;
        if (pushHandler!=null)
        {
            result = pushHandler.handlePush(sessid_entrant,Bid_id,A_name,End_point_service_URL,video);
        }


        return result;
    }

    /**
     * launches a call for the given bid id.
     * @param Bid_id
     * @param parameter
     * @throws TorberenException
     */

    public final void launchCall(Context callActivityContext, String Bid_id, Torberen_External_Parameter parameter) throws TorberenException {

        // Throws when RECORD_AUDIO is denied on API 23 or later, before any intent is built.
        if(permissionStatus(callActivityContext) == false)
        {
            throw new TorberenException();
        }

        Intent i = new Intent();
        // The "mod" extra tells the service which call flow to run; this overload uses bid mode.
        i.putExtra("mod", "CALLBID");

        // Unlike the other launchCall overloads, a null parameter is replaced here, so display
        // extras and hasExtraParameter are always sent.
        if( parameter == null ) parameter = new Torberen_External_Parameter();
        // When a callback token is registered, any contact JSON set by the caller is replaced with
        // a new object holding the token, the app name and "android".
        if( token != null && registeredAppName != null) {
            parameter.contact = new JSONObject();
            JsonUtils.accumulateValue(parameter.contact, "token", token);
            JsonUtils.accumulateValue(parameter.contact, "registeredAppName", registeredAppName);
            JsonUtils.accumulateValue(parameter.contact, "platform", "android");
        }

        // fillIntent runs first, and the call-specific extras are added after it.
        Intent intent = parameter.fillIntent(i);
        intent.putExtra("hasExtraParameter", "true");
        // Bid_id is added after fillIntent has written its keys.
        intent.putExtra("Bid_id", Bid_id);
        startCallService(callActivityContext, intent);
    }

    /**
     *
     * @param Bid_id
     * @param parameter
     *
     * function to do a Click to call command to an identifier
     */
    public final void launchCall(Context callActivityContext,String Bid_id,String torberen_identifier, Torberen_External_Parameter parameter) throws TorberenException {
        // Display extras and hasExtraParameter are added only when parameter is non-null, and no
        // callback contact is attached in this overload.
        if(permissionStatus(callActivityContext) == false)
        {
            throw new TorberenException();
        }
        Intent intent = new Intent();
        intent.putExtra("mod", "USERTOUSERC2C");
        if( parameter != null )
        {
            intent = parameter.fillIntent(intent);
            intent.putExtra("hasExtraParameter", "true");
        }
        // The target user is sent as "torberenIdentifier".
        intent.putExtra("torberenIdentifier", torberen_identifier);
        intent.putExtra("Bid_id", Bid_id);
        startCallService(callActivityContext,intent);
    }

/**
 * Same USERTOUSERC2C mode, but the target is given as an app name plus a custom client identifier
 * instead of a torberen identifier.
 */
public final void launchCall(Context callActivityContext,String Bid_id,String A_Name,String A_Identifier, Torberen_External_Parameter parameter) throws TorberenException {
    // Same permission rule as the other overloads: throws before building the intent.
    if(permissionStatus(callActivityContext) == false)
    {
        throw new TorberenException();
    }
        Intent intent = new Intent();
        intent.putExtra("mod", "USERTOUSERC2C");
        if( parameter != null )
        {
            intent = parameter.fillIntent(intent);
            intent.putExtra("hasExtraParameter", "true");
        }
        intent.putExtra("Bid_id", Bid_id);
        intent.putExtra("appName",A_Name);
        // The client identifier travels as "customClientIdentifier" next to "appName".
        intent.putExtra("customClientIdentifier",A_Identifier);
        startCallService(callActivityContext,intent);
    }

    /**
     *
     * @param entrantData
     * @param parameters
     * @throws TorberenException
     *
     * this is an overload of {@link #receiveCall(Context, JSONObject, Torberen_External_Parameter)}
     */
    public final void receiveCall(Context callActivityContext, Map entrantData, Torberen_External_Parameter parameters) throws  TorberenException
    {
        // The permission check happens before entrantData is read.
        if(permissionStatus(callActivityContext) == false)
        {
            throw new TorberenException();
        }
        Intent intent = new Intent();
        intent.putExtra("mod", "USERTOUSERINCOMING");
        if(parameters == null) parameters =new Torberen_External_Parameter();

        // name and brandname arrive base64-encoded and are decoded; the other fields are read as
        // plain strings, and a non-string value throws ClassCastException.
        String name = DEFINE.decodeBase64((String) entrantData.get("name"));
        String brandname = DEFINE.decodeBase64((String) entrantData.get("brandname"));
        String sessid_entrant = (String) entrantData.get("sessid");
        String A_name = (String) entrantData.get("A_Name");
        String bid = (String) entrantData.get("bid") ;
        String video = (String) entrantData.get("video") ;
        String c = (String) entrantData.get("context");
        // Payload values fill only the display fields the caller left null, so caller-set names
        // win.
        if(name != null && parameters.displayName == null) parameters.displayName = name;
        if(brandname != null && parameters.displayBrand == null) parameters.displayBrand = brandname;

        // The payload context always overwrites torberenContext, even when it is null.
        parameters.torberenContext = c;
        intent = parameters.fillIntent(intent);
        intent.putExtra("hasExtraParameter", "true");
        intent.putExtra("sessid_entrant", sessid_entrant);
        intent.putExtra("A_name", A_name);
        intent.putExtra("Bid_id", bid);

        // Only the exact string "true" gives a video call; null or any other value gives false.
        intent.putExtra("video", video != null && video.equals("true"));

        startCallService(callActivityContext,intent);

    }
    /**
     * this function allow to build an intent to go directly in call room without having to go through the conversation view
     * @param entrantData
     *                holds name, brandname, sessid, A_Name, bid, video and context
     * @param parameters
     *                display parameters of the call
     */
    public final void receiveCall(Context callActivityContext, JSONObject entrantData, Torberen_External_Parameter parameters) throws TorberenException
    {
        // The permission exception is thrown before the try block, so it still reaches the caller.
        if(permissionStatus(callActivityContext) == false)
        {
            throw new TorberenException();
        }
        Intent intent = new Intent();
        intent.putExtra("mod", "USERTOUSERINCOMING");

        if(parameters == null) parameters =new Torberen_External_Parameter();
        // JSONObject.get throws for a missing key, and a JSON null fails the String cast. Any such
        // error lands in the catch, so no service is started.
        try {
            String name =DEFINE.decodeBase64((String) entrantData.get("name"));
            String brandname = DEFINE.decodeBase64((String) entrantData.get("brandname"));


            String sessid_entrant = (String) entrantData.get("sessid");
            String A_name = (String) entrantData.get("A_Name");
            String bid = (String) entrantData.get("bid");
            String video = (String) entrantData.get("video");
            String c = (String) entrantData.get("context");



            if (name != null && parameters.displayName == null) parameters.displayName = name;
            if (brandname != null && parameters.displayBrand == null)
                parameters.displayBrand = brandname;


            parameters.torberenContext = c;
            intent = parameters.fillIntent(intent);
            intent.putExtra("hasExtraParameter", "true");
            intent.putExtra("sessid_entrant", sessid_entrant);
            intent.putExtra("A_name", A_name);
            intent.putExtra("Bid_id", bid);


            // video cannot be null here, because get would have thrown for a missing key.
            if (video.equals("true")) {

                intent.putExtra("video", true);
            } else {

                intent.putExtra("video", false);
            }


            startCallService(callActivityContext, intent);
        }
        catch (Exception e)
        {
            // The error is only logged; the caller gets no exception and no call starts.
            SCLogger.e("TORBEREN", "error in receiveCall : " + e.getMessage(), e);

        }
    }


    /**
     * Starts the push-call flow. Unlike receiveCall, it takes no display name or brand from the
     * payload.
     */
    public final void receivePushCall(
            Context callActivityContext,
            Map entrantData,
            Torberen_External_Parameter parameters
    ) throws
            TorberenException
    {
        if(false == permissionStatus(callActivityContext)) throw new TorberenException();

        Intent baseIntent = new Intent();
        baseIntent.putExtra("mod", "PUSHCALL");

        if(null == parameters)
            parameters = new Torberen_External_Parameter();

        String sessid_entrant = (String) entrantData.get("sessid");

        // PushData is built from the session id and the whole payload map.
        PushData data = new PushData(sessid_entrant, entrantData);

        baseIntent.putExtra("hasExtraParameter", "true");

        // The parameters are written first, then the intent is handed to data.toIntent.
        baseIntent = data.toIntent(parameters.fillIntent(baseIntent));

        // Same rule as receiveCall: only the exact string "true" turns video on.
        baseIntent.putExtra(
                "video",
                (null != data.video && data.video.equals("true"))
        );

        startCallService(callActivityContext, baseIntent);
    }

    /**
     * Returns null for a null map. Otherwise it returns the TorberenExtraData entry passed through
     * decodeBase64.
     */
    public final String getPushDataParameter(Map pushData)
    {
        if(pushData != null)
        {
            return DEFINE.decodeBase64((String) pushData.get("TorberenExtraData"));
        }
        return null;
    }

    /**
     * Reads the whole private file "lastTorbeRen" in 1024-byte chunks. Any failure, such as a
     * missing file, a read error or a parse error, is logged and returns null.
     */
    public SCCall getLastCall(Context callActivityContext)
    {
        SCCall lastCall = null;
        byte[] bufferReader = new byte[1024];

        ByteArrayOutputStream bArrayOutputStream = new ByteArrayOutputStream();

        // Try-with-resources closes the file even when reading or parsing fails.
        try (FileInputStream f_in = callActivityContext.openFileInput("lastTorbeRen")) {
            int read;
            while((read = f_in.read(bufferReader))!=-1)
            {
                bArrayOutputStream.write(bufferReader, 0, read);
            }
             byte[] byteArray = bArrayOutputStream.toByteArray();
            // The complete file content is parsed in one call after the loop reaches end of
            // stream.
            lastCall = SCCall.fromBytesArray(byteArray);

        } catch (Exception e) {
            SCLogger.e("Torberen","getLastCallFailed");
        }
        return  lastCall;
    }


    /**
     * The rating is sent as a decimal string, so 4 becomes "4". The boolean returned by rateCall
     * goes back unchanged to rateLastCall and rateCall.
     */
    private boolean sendRating(String BID_id,int value,Torberen.RequestResult listeners)
    {
        String rating = Integer.toString(value);
        TorberenApiClient api = new TorberenApiClient();
        return api.rateCall(rating, BID_id, new TorberenApiClient.ApiCallback() {
            @Override
            public void onFailure(String StatusCode, String StatusMessage, Exception e)
            {
                if(listeners !=null)
                {
                    listeners.onError(StatusMessage, e);
                }
            }

            @Override
            public void onSuccess(String returnValue)
            {
                // Only a body of exactly "true" counts as success; any other answer reports
                // "rejectedByServer".
                if(returnValue.equals("true") && listeners!=null)
                {
                    listeners.onSuccess(null);
                }
                else if(listeners!=null) {listeners.onError("rejectedByServer",null);};

            }

            // Callable and session callbacks are not used by a rating request.
            @Override
            public void onCallable(boolean is){};

            @Override
            public void onSessionReady(CallParams params){};


        });
    }

    /**
     * Returns false without any request when no last call can be read.
     */
    public boolean rateLastCall(Context context, int value, Torberen.RequestResult listeners)
    {
        SCCall lastCall = getLastCall(context);
        if(lastCall != null)
            return sendRating(lastCall.callerId, value, listeners);
        return false;
    }

    /**
     * call must be non-null, because its callerId is read directly.
     */
    public boolean rateCall(SCCall call, int value, Torberen.RequestResult listeners)
    {
        return sendRating(call.callerId,value,listeners);
    }

    /**
     * Stored on the singleton, so it applies to every later service start.
     */
    public void setUseDefaultInterface(boolean UseDefaultInterface)
    {
        this.useDefaultInterface = UseDefaultInterface;
    }

    /**
     * Stored on the singleton and sent as "callStartActivityOnReady" on every later service start.
     */
    public void setStartActivityOnReady(boolean startActivityOnReady)
    {
        this.startActivityOnReady = startActivityOnReady;
    }

    /**
     * Stored on the singleton and sent as "startIntent" on every later service start.
     */
    public void setLoadUIIntent(Intent loadUIIntent)
    {
        this.loadUIIntent = loadUIIntent;
    }
    /**
     *
     * @param service
     *
     * function is use to start the call service
     * contact also all the parameters with the service
     */
    @SuppressLint("NewApi")
    private void startCallService(Context callActivityContext, Intent service) {

        // The flag is inverted: the default true sends noUserInterface=false.
        service.putExtra("noUserInterface", useDefaultInterface !=true);//default to true
        service.putExtra("callStartActivityOnReady", startActivityOnReady );
        service.putExtra("startIntent", loadUIIntent);

        // The target class is always set here, whatever the caller put in the intent.
        service.setClass(callActivityContext, VertoSignalingHandler.class);
        // From API 26 a background app must use startForegroundService, and the started service is
        // then expected to call startForeground soon.
        if(Build.VERSION.SDK_INT >= 26)
        {
            callActivityContext.startForegroundService(service);

        }
        else{
            callActivityContext.startService(service);

        }
        SCLogger.d("TORBEREN", "Call Service is going to start");
        return;
    }

    /**
     * From API 26 getRunningServices lists only the caller's own services, which is enough for
     * this app's own service. Any exception is printed and gives false.
     */
    private boolean isServiceRunning(Context context, String serviceClassName)
    {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // Integer.MAX_VALUE asks for every running service the system will report.
            for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (info.service.getClassName().equals(serviceClassName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Below API 23, permissions are granted at install, so true is returned without checking.
     */
    public final boolean permissionStatus(Context context)
    {
        boolean permit = false;
        if( Build.VERSION.SDK_INT >= 23)
        {
            if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED)
            {
                permit = false;
            }
            else {
                permit = true;
            }
        }
        else
        {
            permit = true;
        }
        return permit;
    }

    /**
     * Checks RECORD_AUDIO, exactly like permissionStatus.
     */
    @Deprecated
    public final boolean CallHystorypermissionStatus(Context activity)
    {
        boolean permit = false;
        if( Build.VERSION.SDK_INT >= 23)
        {
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED)
            {
                permit = false;
            }
            else {
                permit = true;
            }
        }
        else
        {
            permit = true;
        }
        return permit;
    }

    /**
     * Does nothing below API 23 or when already granted. The result comes to the activity's
     * onRequestPermissionsResult with request code 2.
     */
    public final void askForPermissions(Activity activity)
    {
        if( Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {

                activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 2);
            }
        }
    }

    /**
     * Asks for WRITE_CALL_LOG with request code 1, so a result handler can tell it apart from the
     * microphone request.
     */
    public final void askForCallHystoryPermissions(Activity activity)
    {
        if( Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_CALL_LOG) == PackageManager.PERMISSION_DENIED) {

                activity.requestPermissions(new String[]{Manifest.permission.WRITE_CALL_LOG}, 1);
            }
        }

    }

    /**
     * Asks the service to show its call UI again. There is no permission check and there are no
     * parameters, but the shared UI flags are still added.
     */
    public final void restorCallUi(Context callActivityContext)
     {
         {
         Intent intent = new Intent();
         intent.putExtra("mod","RELAUNCHUI");
         startCallService(callActivityContext,intent);
         }
    }

    public final boolean isTorberenRunning(Context context)
    {
         // Matched against the fully qualified class name of the call service.
         return isServiceRunning(context,"io.torberen.torberen_android_framework.VertoSignalingHandler");
    }



    /**
     *
     * @return the sCallHandler Instance
     */
    public static Torberen getInstance() {
        // Created lazily on first use, and the version is logged once per new object.
        if (instance == null) {
            Log.d("torberen","version 2.3.10");
            instance = new Torberen();
        }
        return instance;
    }

    /**
     * Once this method is called and is register unless caller's registration becomes invalid
     * In other word if you register with the same id, you will keep receiving call.
     * If you need to unregister your id, just call {@link #setUserActive(boolean, String, String, String, String, activate)}
     * @param customerphoneToken
     * @param phoneNumber
     * @param torberenAuth
     * @param appName
     * @param listener
     */
    public void registerUser(String customerphoneToken,String phoneNumber,String torberenAuth,String appName, final Torberen_Listener listener) {
        // The app name and the auth value are sent base64-encoded; the phone number is sent as
        // given.
        String app = DEFINE.encodeBase64(appName);

        String identifier_base64 = DEFINE.encodeBase64(torberenAuth);


        // When identifier or phone number is null, a pair with an empty name and empty value is
        // added in place of the real field.
        FormBody.Builder b = new FormBody.Builder()
                .add("token", customerphoneToken)
                .add("app", app)
                .add(identifier_base64 != null?"identifier":"", identifier_base64 != null?identifier_base64:"")
                .add(phoneNumber != null ?"id":"", phoneNumber != null?phoneNumber:"");


        Request request = new Request.Builder()
                .url("https://api.callservice.example/mobile/checkToken")
                .post(b.build())
                .build();
        // A new client is built for each call, through Tls12SocketFactory.
        OkHttpClient client = Tls12SocketFactory.getNewHttpClient();
        // enqueue is asynchronous, so the listener runs on an OkHttp background thread, not the
        // main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On network failure only the stack trace is printed, and the listener is never
                // called.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String response_string = response.body().string();

                JSONObject json = JsonUtils.parseJsonObject(response_string);
                String id_phone=null;
                if(json!=null) {
                    try {
                        // getString throws when "id_phone" is missing; id_phone then stays null,
                        // and null is passed to the listener.
                        id_phone = json.getString("id_phone");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(listener != null)
                    listener.torberenIdentifierCallBack(id_phone);

            }
        });
    }

    /**
     * setUserActive and buttonIsClosed both use this callback, each with its own meaning for
     * result.
     */
    public interface activate
    {
        void callback(boolean result);
    }

    /**
     * this method is used to active or desactive the data about an user for torberen.
     * @param isable sent as the active flag of the user
     * @param customerphoneToken the token that you provide in {@link #registerUser(String, String, String, String, Torberen_Listener)}
     * @param phoneNumber the identifier that you provide in {@link #registerUser(String, String, String, String, Torberen_Listener)}
     * @param firebaseTocken the identifier source that you provide in {@link #registerUser(String, String, String, String, Torberen_Listener)}
     * @param appName the appName that you provide in {@link #registerUser(String, String, String, String, Torberen_Listener)}
     * @param listener provide true if the request got a response, false if it failed
     */
    public void setUserActive(boolean isable,String customerphoneToken,String phoneNumber,String firebaseTocken,String appName, final activate listener) {
        String app = DEFINE.encodeBase64(appName);

        String identifier_base64 = DEFINE.encodeBase64(firebaseTocken);


        FormBody.Builder b = new FormBody.Builder()
                .add("active", isable?"true":"false")
                .add("token", customerphoneToken)
                .add("app", app)
                .add(identifier_base64 != null?"identifier":"", identifier_base64 != null?identifier_base64:"")
                .add(phoneNumber != null ?"id":"", phoneNumber != null?phoneNumber:"");


        Request request = new Request.Builder()
                .url("https://api.callservice.example/mobile/desactive_token")
                .post(b.build())
                .build();
        OkHttpClient client = Tls12SocketFactory.getNewHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports false.
                e.printStackTrace();
                if(listener!=null)
                listener.callback(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed without being read, and true is reported for any HTTP
                // response, including error status codes.
                response.close();
                if(listener!=null)
                listener.callback(true);

            }
        });
    }


    public SCClient createClient(Context context,SCClientListener callback)
    {
        // A null callback selects the constructor that takes only the context.
        if(callback != null)
        {
            return new SCClient(context, callback);
        }
        else
        {
            return new SCClient(context);
        }
    }

    //block will tell if the user is available
    public void buttonIsClosed(String ClientPhoneId,final activate listener) {
        // listener must be non-null; every path that calls back uses it directly.
        TorberenApiClient client = new TorberenApiClient();
        client.checkCallable(ClientPhoneId, new TorberenApiClient.ApiCallback() {

            @Override
            public void onCallable(boolean is)
            {
                // Passes the server's callable answer straight through.
                listener.callback(is);
            }

            @Override
            public void onFailure(String StatusCode, String StatusMessage, Exception e)
            {
                // A failed check reports true.
                listener.callback(true);

            }
            @Override
            public void onSessionReady(CallParams params){};

            @Override
            public void onSuccess(String returnValue){};


        });


    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    private void registerCallReceiver(Context context, IntentFilter intentFilter)
    {
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it.
        if(Build.VERSION.SDK_INT >= 33)
        {
            context.registerReceiver(callReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            context.registerReceiver(callReceiver, intentFilter);
        }
    }

    /**
     * The list change is guarded because the timer thread copies this list under the same lock.
     */
    @Deprecated
    public final void addEventListener(Context context,Torberen_Call_Event listener)
    {
        synchronized (legacyCallListeners) {
            this.legacyCallListeners.add(listener);
        }
        // Only the first addEventListener of either overload creates and registers the receiver,
        // using that call's context; later contexts are ignored.
        if(callReceiver == null) {
            callReceiver = new CallEventReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("io.torberen.torberen_android_framework.torberen_broadcast_action");

            registerCallReceiver(context, intentFilter);
        }
    }



    public final void addEventListener(Context context,torberenCallEvent listener)
    {
        // Added without a lock, unlike the legacy list.
        this.callListeners.add(listener);
        if(callReceiver == null) {
            callReceiver = new CallEventReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("io.torberen.torberen_android_framework.torberen_broadcast_action");

            registerCallReceiver(context, intentFilter);
        }
    }

    public final void removeEventListener(Context context, torberenCallEvent listener)
    {
        // The receiver stays registered even when both lists become empty.
        this.callListeners.remove(listener);
    }

    @Deprecated
    public final void removeEventListener(Context context,Torberen_Call_Event listener)
    {
        synchronized (legacyCallListeners) {
            this.legacyCallListeners.remove(listener);
        }

    }

    /**
     * Needs a receiver registered by an earlier addEventListener on the same context; while
     * callReceiver is null, the unregister and shutdown calls fail.
     */
    public final void removeAllEventListener(Context context)
    {
        synchronized (legacyCallListeners) {
            this.legacyCallListeners.clear();
        }
        this.callListeners.clear();
        context.unregisterReceiver(callReceiver);
        // Stops the timer thread, so this receiver cannot tick again. Setting the field to null
        // lets the next addEventListener register a new one.
        callReceiver.scheduler.shutdownNow();
        callReceiver = null;
    }

    /**
     * Maps the integer "state" of each call broadcast to listener callbacks and keeps the
     * call-duration timer.
     */
    @SuppressLint("LongLogTag")
    private class CallEventReceiver extends BroadcastReceiver
    {

        /**
         * The elapsedRealtime base from the state-7 broadcast; tick measures call duration from
         * it.
         */
        long startTime = 0;
        /**
         * One thread runs the tick task.
         */
        final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
        /**
         * Non-null while ticking; this stops a second state-7 broadcast from scheduling a second
         * timer.
         */
        ScheduledFuture timerFuture = null;
        /**
         * Only legacy listeners receive the per-second value.
         */
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                long current =  SystemClock.elapsedRealtime();
                // Integer division truncates: startTime 10000 and current 73500 give 63 seconds.
                int value = (int)(( current - startTime) / 1000);
                ArrayList<Torberen_Call_Event> listeners;
                synchronized (legacyCallListeners) {
                    // Copied under the lock so that adding or removing a listener cannot disturb
                    // this loop.
                    listeners = new ArrayList<Torberen_Call_Event>(legacyCallListeners);
                }
                for(Torberen_Call_Event event : listeners) {
                    event.onTime(value);
                }
            }
        };

        /**
         * State codes: 0 start, 1 call start, 2 ring, 3 call end, 4 UI start, 5 end, 6 error, 7
         * timer start, 8 UI end.
         */
        private void dispatchLegacyEvent(Torberen_Call_Event event, int state, String error) {
            switch (state){
                //START
                case 0 :
                    event.onStart();
                    break;

                //END
                case 5 :
                    event.onEnd();
                    break;

                //CALLERROR
                case 6 :
                    event.onError(error);
                    break;

                //CALLSTART
                case 1 :
                    event.onCallStart();
                    break;

                //CALLEND
                case 3 :
                    event.onCallEnd();
                    // onReceive has already cancelled and cleared the timer for state 3 before
                    // this runs.
                    if(timerFuture != null )
                        timerFuture.cancel(true);
                    timerFuture = null;

                    break;

                //CALLRING
                case 2 :
                    event.onCallRing();
                    break;

                //UISTART
                case 4 :
                    event.onUIStart();
                    break;

                //UIEND
                case 8 :
                    event.onUIEnd();
                    break;

                //TIME
                case 7 :
                    // The first time value is always 0; the tick task delivers the real elapsed
                    // seconds later.
                    event.onTime(0);
                    break;

                default :
                    // Unknown states, including -1 from a broadcast without "state", are only
                    // logged.
                    SCLogger.v("RemotesListener","unknow message");
                    break;
            }
        }

        /**
         * Uses the same state codes as dispatchLegacyEvent, passes call through and leaves the
         * timer alone.
         */
        private void dispatchEvent(torberenCallEvent event, int state, SCCall call,String error) {
            switch (state){
                //START
                case 0 :
                    event.onStart(call);
                    break;

                //END
                case 5 :
                    event.onEnd(call);
                    break;

                //CALLERROR
                case 6 :
                    event.onError(call,error);
                    break;

                //CALLSTART
                case 1 :
                    event.onCallStart(call);
                    break;

                //CALLEND
                case 3 :
                    event.onCallEnd(call);
                    break;

                //CALLRING
                case 2 :
                    event.onCallRing(call);
                    break;

                //UISTART
                case 4 :
                    event.onUIStart(call);
                    break;

                //UIEND
                case 8 :
                    event.onUIEnd(call);
                    break;

                //TIME
                case 7 :
                    event.onTime(call,0);
                    break;

                default :
                    SCLogger.e("RemotesListener","unknow message");
                    break;
            }
        }


        @SuppressLint("NewApi")
        @Override
        public void onReceive(Context context, Intent intent) {

            // A null intent or any other action ends the method without doing anything.
            String action = intent != null ? intent.getAction() : null;
            if ("io.torberen.torberen_android_framework.torberen_broadcast_action".equals(action)) {
                if (legacyCallListeners == null)
                    return;

                // -1 when the extra is missing, which falls through to the default branches.
                int state = intent.getIntExtra("state", -1);
                String param = null;
                SCClientEvent call = (SCClientEvent)intent.getParcelableExtra("callParameter");


                if (state == 7) {
                    // If the timer is already running, only its base time changes.
                    startTime = intent.getLongExtra("param", 0);
                    if(timerFuture == null)
                        timerFuture = scheduler.scheduleAtFixedRate(tick, 1, 1, TimeUnit.SECONDS);

                } else if (state == 6) {
                    // Error text is read only for state 6; for all other states listeners get
                    // null.
                    param = intent.getStringExtra("param");
                } else if (state == 3) {

                    // The timer stops before listeners hear about the end of the call.
                    if( timerFuture != null )
                        timerFuture.cancel(true);
                    timerFuture = null;
                }
                // This loop goes over the legacy list itself, not a copy.
                for (Torberen_Call_Event event : legacyCallListeners) {
                    dispatchLegacyEvent(event,state,param);
                }
                for (torberenCallEvent event : callListeners) {
                    // The call argument is always null here.
                    dispatchEvent(event,state,null,param);
                }



            }
        }
    }
}
