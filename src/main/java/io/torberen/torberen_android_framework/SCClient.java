package io.torberen.torberen_android_framework;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.Vibrator;
import android.view.WindowManager;

import io.torberen.torberen_android_framework.Utils.SCUtils;

import org.json.JSONObject;

/**
 * A client instance, is used like an SDK. Every methods or objects are either used to manage the framework or be
 * help to write the call activity which will be displayed when a call occure.
 */
public final class SCClient implements ServiceConnection
{
  /**
   * before been on line, the client will get STATE_CREATED
   */
  public static final String STATE_CREATED = "STATE_CREATED";
  /**
   * when a client pick up a call, the client will get the state STATE_CONNECTED whenever the callee get in on line
   */
  public static final String STATE_CONNECTED = "STATE_CONNECTED";
  /**
   * when a client have lost the service and is reconnecting, the client will get STATE_RECONNECT
   */
  public static final String STATE_RECONNECT = "STATE_RECONNECT";
  /**
   * when a client close the current call, the client will get STATE_TERMINATED
   */
  public static final String STATE_TERMINATED = "STATE_TERMINATED";

  /**
   * Ring state is static and shared by every SCClient. The is*Active getters report it whichever
   * instance started the ring.
   */
  private static boolean vibrateActive = false;
  private static boolean ringSoundActive = false;

  private static Vibrator vibrator = null;
  private static Ringtone ringtone = null;

  private Context context = null;
  private AIDLTorberenServiceInterface serviceInterface = null;
  private boolean clientConnected = false;
  private boolean connectRequested = false;

  private SCClientListener listener = null;
  private boolean screenUnlocked = false;

  /**
   * Callbacks from the service arrive through this stub. Each one is forwarded to whatever
   * listener is current at that moment and is dropped when there is none. Over AIDL these calls
   * may run on a binder thread rather than the main thread.
   */
  private AIDLTorberenListenerInterface.Stub listenerStub = new AIDLTorberenListenerInterface.Stub()
  {
    @Override
    public void onChannelInfoMessage(String channel, String object, int type) throws RemoteException
    {
      // type 1: JSON object, 2: plain string, 3: integer counter
      SCClientListener currentListener = listener;
      if (currentListener != null)
      {
        // Type codes: 1 is parsed as a JSON object, 2 is passed through as a string, and 3 is
        // parsed as an int. Any other type is ignored. A non-numeric string with type 3 makes
        // parseInt throw.
        if (type == 1)
        {
          currentListener.onMessage(channel, JsonUtils.parseJsonObject(object));
        }
        else if (type == 2)
        {
          currentListener.onMessage(channel, object);
        }
        else if (type == 3)
        {
          currentListener.onMessage(channel, Integer.parseInt(object));
        }
      }
    }

    @Override
    public void onCallInfo(SCClientEvent event)
    {
      SCClientListener currentListener = listener;
      if (currentListener != null)
      {
        currentListener.onConnectionReady(event);
      }
    }

    @Override
    public void onHeld(SCClientEvent event) throws RemoteException
    {
      SCClientListener currentListener = listener;
      if (currentListener != null)
      {
        currentListener.onHeld(event);
      }
    }

    @Override
    public void onAnswer(SCClientEvent event) throws RemoteException
    {
      SCClientListener currentListener = listener;
      if (currentListener != null)
      {
        currentListener.onAnswer(event);
      }
    }

    @Override
    public void onCreated(SCClientEvent event) throws RemoteException
    {
      SCClientListener currentListener = listener;
      if (currentListener != null)
      {
        currentListener.onCreated(event);
      }
    }

    @Override
    public void onUnhook(SCClientEvent event) throws RemoteException
    {
      SCClientListener currentListener = listener;
      if (currentListener != null)
      {
        currentListener.onUnhook(event);
      }
    }

    @Override
    public void onMessageSuccessSending(int code, String channelID, String messageID) throws RemoteException
    {
      // Delivery acknowledgements are ignored.
    }

    @Override
    public void onInternetDown(SCClientEvent event) throws RemoteException
    {
      SCClientListener currentListener = listener;
      if (currentListener != null)
      {
        currentListener.onInternetDown(event);
      }
    }

    @Override
    public void onRinging(SCClientEvent event) throws RemoteException
    {
      SCClientListener currentListener = listener;
      if (currentListener != null)
      {
        currentListener.onRinging(event);
      }
    }

    @Override
    public void onInternetUP(SCClientEvent event) throws RemoteException
    {
      SCClientListener currentListener = listener;
      if (currentListener != null)
      {
        currentListener.onInternetUP(event);
      }
    }

    @Override
    public void onUnheld(SCClientEvent event) throws RemoteException
    {
      SCClientListener currentListener = listener;
      if (currentListener != null)
      {
        currentListener.onUnheld(event);
      }
    }

    @Override
    public void onHangup(SCClientEvent event) throws RemoteException
    {
      SCClientListener currentListener = listener;
      if (currentListener != null)
      {
        currentListener.onHangup(event);
      }
    }

    @Override
    public void onError(int code, String message) throws RemoteException
    {
      SCClientListener currentListener = listener;
      if (currentListener != null)
      {
        currentListener.onError(new CallError(code, message));
      }
    }

    @Override
    public void onTime(SCClientEvent event) throws RemoteException
    {
      SCClientListener currentListener = listener;
      if (currentListener != null)
      {
        currentListener.onTime(event);
      }
    }
  };

  /**
   * Constructor. The connection to the service will be opened in connect()
   * @param c activity context
   */
  public SCClient(Context c)
  {
    context = c;
  }

  public SCClient(Context c, SCClientListener l)
  {
    context = c;
    listener = l;
  }

  /**
   * This function free all pointers. !! Until every pointers aren't renitialized, this SCClient instance is not usable anymore.
   */
  public void release()
  {
    // connect and disconnect dereference context, so they must not be called after release. Events
    // already arriving are dropped until setListener is called again.
    context = null;
    listener = null;
  }

  /**
   * Bind to the framework service
   */
  public void connect()
  {
    // Set before binding so that a later disconnection triggers an automatic rebind.
    connectRequested = true;
    // setPackage limits the binding to a service inside this app's own package.
    Intent intent = new Intent("io.torberen.torberen_android_framework.remote_ui_binding");
    intent.setPackage(context.getPackageName());
    // Flags are 0, without BIND_AUTO_CREATE, so this binding does not create the service.
    // onServiceConnected only fires once the service is running.
    if (context.bindService(intent, this, 0))
    {
      SCLogger.d("SCClient", "connect success");
    }
    else
    {
      SCLogger.d("SCClient", "connect failed");
    }
  }

  /**
   * unbind from the framework service
   */
  public void disconnect()
  {
    // Cleared first so that onServiceDisconnected does not rebind after an intentional unbind.
    connectRequested = false;
    context.unbindService(this);
  }

  /**
   * Launch a ringing (raw sound + optional vibrating)
   * @param context activity context
   * @param vibrate active vibration
   * @param pattern vibration pattern (alternating off/on durations in milliseconds, repeated), defaults to {0, 500, 1000} when null
   */
  public static void startRing(Context context, boolean vibrate, long[] pattern)
  {
    // Vibration needs both the VIBRATE permission and vibrate true. The ring sound plays either
    // way.
    if ((SCUtils.checkPermission(context, android.Manifest.permission.VIBRATE)) && vibrate)
    {
      vibrator = (Vibrator) context.getSystemService(Activity.VIBRATOR_SERVICE);
      long[] defaultPattern = { 0, 500, 1000 };
      if (pattern == null)
      {
        pattern = defaultPattern;
      }

      if (vibrator != null)
      {
        // Repeat index 0 loops the whole pattern until cancel. Default {0, 500, 1000}: start at
        // once, vibrate 500 ms, pause 1000 ms, so one cycle is 1.5 s.
        vibrator.vibrate(pattern, 0);
      }
      // Set whenever vibration was requested and permitted, even if no Vibrator service was
      // returned.
      vibrateActive = true;
    }
    ringSoundActive = true;
    Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
    // Only the latest ringtone and vibrator are kept. Call stopRing before starting another ring
    // so the earlier one is not left running.
    ringtone = RingtoneManager.getRingtone(context.getApplicationContext(), notification);
    // setLooping exists from API 28. On older versions the ringtone plays through once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
    {
      ringtone.setLooping(true);
    }
    ringtone.play();
  }

  /**
   * stop the current ring
   */
  public static void stopRing()
  {
    // Can be called when no ring was ever started, since both references start out null.
    if (vibrator != null)
    {
      if (vibrator.hasVibrator())
      {
        vibrator.cancel();
      }
    }
    if (ringtone != null)
    {
      ringtone.stop();
    }
    vibrateActive = false;
    ringSoundActive = false;
  }

  /**
   * Show the activity over the lock screen, turn the screen on and request the keyguard dismissal
   */
  public void unlockScreen(Activity activity)
  {
    screenUnlocked = true;
    SCLogger.d("unlockScreen", "unlockScreen");
    // From API 27 the activity methods replace the deprecated window flags. With a secure lock,
    // requestDismissKeyguard shows the unlock prompt, and the null callback means no result is
    // reported.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
    {
      activity.setShowWhenLocked(true);
      activity.setTurnScreenOn(true);
      KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);

      if (keyguardManager != null)
      {
        keyguardManager.requestDismissKeyguard(activity, null);
      }
    }
    else
    {
      //noinspection deprecation
      activity.getWindow().addFlags(
          WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
              | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }
  }

  /**
   * reanable the lock screen, removing the screen overlap
   * @param activity as a context
   */
  public void releaseScreenLock(Activity activity)
  {
    screenUnlocked = false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
    {

      activity.setShowWhenLocked(false);
      activity.setTurnScreenOn(false);
    }
    else
    {
      //noinspection deprecation
      activity.getWindow().clearFlags(
          WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
              | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }
  }

  /**
   * set the microphone to mute
   * @return return a boolean to test
   * @throws SCClientException service exception with the framework
   */
  public boolean mute() throws SCClientException
  {
    try
    {
      // Before connect completes, serviceInterface is null. That NullPointerException and any
      // RemoteException both surface as SCClientException, and the other service calls below
      // behave the same way.
      return serviceInterface.setMicrophone();
    }
    catch (Exception e)
    {
      SCLogger.e("mute", "client error", e);
      throw new SCClientException("mute", "function is not callable now : connection error");
    }
  }

  /**
   * check if the client is bound to the service
   * @return an boolean to check
   */
  public boolean isClientConnected()
  {
    return clientConnected;
  }

  /**
   * check if sound is activated
   * @return an boolean to check
   */
  public boolean isRingSoundActive()
  {
    return ringSoundActive;
  }

  /**
   * check if a screen is unlocked
   * @return an boolean to check
   */
  public boolean isScreenUnlocked()
  {
    return screenUnlocked;
  }

  /**
   * check if vibrate is activated
   * @return an boolean to check
   */
  public boolean isVibrateActive()
  {
    return vibrateActive;
  }

  /**
   * send a message on the given channel
   * @param channelID an id
   * @param info an message to send
   * @throws SCClientException service exception with the framework
   */
  public void sendInfo(String channelID, JSONObject info) throws SCClientException
  {
    int ret;
    try
    {
      // A null info also ends up here and is reported as a connection error.
      ret = serviceInterface.sendChannelInfoMessageForID(channelID, info.toString());
    }
    catch (Exception e)
    {
      throw new SCClientException("sendInfo", "function is not callable now : connection error");
    }
    // Only -1 from the service counts as a failed send. Any other value is treated as success.
    if (ret == -1)
    {
      throw new SCClientException("sendInfo", "failed to send data to the server");
    }
  }

  /**
   * send an json object
   * @param info data to send
   * @throws SCClientException service exception with the framework
   */
  public void sendInfo(JSONObject info) throws SCClientException
  {
    int ret;
    try
    {
      ret = serviceInterface.sendChannelInfoMessage(info.toString());
    }
    catch (Exception e)
    {
      throw new SCClientException("sendInfo", "function is not callable now : connection error");
    }
    if (ret == -1)
    {
      throw new SCClientException("sendInfo", "failed to send data to the server");
    }
  }

  /**
   * End the call.
   * @throws SCClientException service exception with the framework
   */
  public void hangup() throws SCClientException
  {
    try
    {
      serviceInterface.hangup();
    }
    catch (Exception e)
    {
      SCLogger.e("hangup", "client error", e);
      throw new SCClientException("hangup", "function is not callable now : connection error");
    }
  }

  /**
   * Set or unset audio on loudspeaker
   * @throws SCClientException service exception with the framework
   */
  public boolean setSpeaker() throws SCClientException
  {
    try
    {
      return serviceInterface.setSpeaker();
    }
    catch (Exception e)
    {
      SCLogger.e("setSpeaker", "client error", e);
      throw new SCClientException("setSpeaker", "function is not callable now : connection error");
    }
  }

  /**
   * answer to an incoming call at the framework level.
   * @return the result reported by the service
   * @throws SCClientException service exception with the framework
   */
  public boolean answer() throws SCClientException
  {
    try
    {
      return serviceInterface.answer();
    }
    catch (Exception e)
    {
      SCLogger.e("answer", "client error", e);
      throw new SCClientException("answer", "function is not callable now : connection error");
    }
  }

  /**
   * Get the current call parameters and event data.
   * @return the current call event
   * @throws SCClientException service exception with the framework
   */
  public SCClientEvent getCurrentState() throws SCClientException
  {
    try
    {
      return serviceInterface.getCallInfo();
    }
    catch (Exception e)
    {
      SCLogger.e("hangup", "client error", e);
      throw new SCClientException("hangup", "function is not callable now : connection error");
    }
  }

  /**
   * Add or change the client listener
   * @param listener the listener receiving the call events
   */
  public void setListener(SCClientListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void onServiceConnected(ComponentName componentName, IBinder iBinder)
  {
    // Set before setup, so it stays true even if addListener or getCallInfo throws below.
    clientConnected = true;
    SCLogger.d("SCClient", "service connected");
    try
    {
      serviceInterface = AIDLTorberenServiceInterface.Stub.asInterface(iBinder);
      serviceInterface.addListener(listenerStub);
      if (listener != null)
      {
        // The current call state is pushed once on connect, so the listener does not have to wait
        // for the next event.
        listener.onConnectionReady(serviceInterface.getCallInfo());
      }
    }
    catch (Exception e)
    {
      SCLogger.e("SCClient", "Connection set up Failed", e);
      if (listener != null)
      {
        listener.onConnectionShutDown();
      }
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName componentName)
  {
    clientConnected = false;
    if (listener != null)
    {
      listener.onConnectionShutDown();
    }
    serviceInterface = null;
    SCLogger.d("SCClient", "service disconnected");
    // Only a disconnection while a connection is wanted is treated as a dead binding and rebound.
    if (connectRequested)
    {
      onBindingDied(null);
    }
  }

  @Override
  public void onBindingDied(ComponentName name) {
    clientConnected = false;
    disconnect();
    serviceInterface = null;
    connect();
  }
}
