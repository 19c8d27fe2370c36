/*
 * Watches Wi-Fi broadcasts and mobile-data changes, the latter via PhoneStateObserver, and calls
 * the listener only when overall availability flips. Both sources feed onConnectivityChanged. It
 * compares a fresh check with the stored connected flag. While the network stays down with no
 * flip, it polls again every 500 ms on a Timer. release must be called to unregister the receiver
 * and the phone listener.
 */
package io.torberen.torberen_android_framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Timer;
import java.util.TimerTask;

class NetworkObserver extends BroadcastReceiver implements PhoneStateObserver.DataStateListener
{
    interface ConnectivityListener
    {
        void onInternetConnected();
        void onInternetDisconneceted();
    }

    private Timer timer = null;
    /**
     * The last state reported. It is seeded in the constructor, so the first callback fires only
     * on a real change from startup.
     */
    private Boolean connected;
    private Context context = null;
    private ConnectivityListener listener = null;
    private PhoneStateObserver phoneStateObserver;
    private boolean initialized = false;
    private String logTag = "NetworkObserver";

    NetworkObserver(Context appContext, ConnectivityListener callbackIn)
    {
        IntentFilter intentFilter;

        SCLogger.d("NetworkObserver", "init Network Observer");
        listener = callbackIn;
        context = appContext;
        // This runs before registration, so a missing connectivity service throws out of the
        // constructor.
        connected = checkNetworkAvailable();
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        phoneStateObserver = new PhoneStateObserver(appContext, this);
        context.registerReceiver(this, intentFilter);
    }

    private boolean checkNetworkAvailable()
    {
        ConnectivityManager connectivityManager;
        NetworkInfo networkInfo = null;
        NetworkInfo mobileInfo = null;

        if (context == null)
            throw new NullPointerException("isNetworkAvailable failed : context is not set");
        connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            throw new NullPointerException("isNetworkAvailable failed : can't get the connectivity manager");
        networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Wi-Fi or mobile counts as available, and "connecting" counts too.
        return ((networkInfo != null && networkInfo.isConnectedOrConnecting()) || (mobileInfo != null && mobileInfo.isConnectedOrConnecting()));
    }

    private synchronized void onConnectivityChanged()
    {
        boolean isConnected = false;

        try
        {
            isConnected = checkNetworkAvailable();
        }
        catch (Exception exception)
        {
            // Reached after release, when context is null. The stored state is left as it was.
            return;
        }
        SCLogger.d(logTag, String.format("current connectivity : %b, previous was %b ", isConnected, connected));
        // Each evaluation drops any pending recheck, so at most the newest decision schedules one.
        cancelRecheck();
        if (connected && !isConnected)
        {
            connected = false;
            if (listener != null)
                listener.onInternetDisconneceted();
        }
        else if (!connected && isConnected)
        {
            connected = true;
            if (listener != null)
                listener.onInternetConnected();
        }
        else if (!isConnected)
            scheduleRecheck();
    }

    private void scheduleRecheck()
    {
        synchronized (this)
        {
            // Keeps at most one pending recheck.
            if (timer == null)
            {
                timer = new Timer();
                timer.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        onConnectivityChanged();
                    }
                }, 500);
            }
        }
    }

    private void cancelRecheck()
    {
        synchronized (this)
        {
            if (timer != null)
            {
                // A cancelled Timer cannot be reused, so it is discarded and a new one is built
                // next time.
                timer.cancel();
                timer = null;
            }
        }
    }

    @Override
    public void onDataStateChanged()
    {
        onConnectivityChanged();
    }

    public synchronized boolean isNetworkConnected()
    {
        try
        {
            return (checkNetworkAvailable());
        }
        catch (NullPointerException e)
        {
            // After release context is null, so this reports false instead of throwing.
            return (false);
        }
    }

    void release()
    {
        phoneStateObserver.stopListening();
        phoneStateObserver = null;
        if (context != null)
        {
            context.unregisterReceiver(this);
            context = null;
        }
        // Runs last, so a poll that fires during release finds no context and returns early.
        cancelRecheck();
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // A null action also sets initialized, so it consumes the skip too.
        String action = (intent != null) ? intent.getAction() : null;

        // The first broadcast delivered after registering is ignored
        if (action == null || !initialized)
        {
            initialized = true;
            return;
        }
        SCLogger.d("NetworkObserver::OnReceive", action);
        switch(action)
        {
            // Both Wi-Fi actions trigger the same full check. Any other action is ignored.
            case("android.net.wifi.STATE_CHANGE") :
            case("android.net.wifi.WIFI_STATE_CHANGED"):
                onConnectivityChanged();
                break;
        }
    }
}
