/*
 * Subscribes to the platform's data-connection-state callbacks and forwards each change to a
 * listener as a bare notification. The new state is not passed on. stopListening unsubscribes and
 * drops the listener.
 */
package io.torberen.torberen_android_framework;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class PhoneStateObserver extends PhoneStateListener
{
    private TelephonyManager telephonyManager;
    private DataStateListener listener;

    interface DataStateListener
    {
        void onDataStateChanged();
    }

    PhoneStateObserver(Context context, DataStateListener listen)
    {
        listener = listen;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service nothing is registered and the listener is never called.
        if (telephonyManager != null)
            telephonyManager.listen(this, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
    }

    void stopListening()
    {
        if (telephonyManager != null)
            telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
        telephonyManager = null;
        // Cleared so that a callback still in flight after stopping is ignored.
        listener = null;
    }

    @Override
    public void onDataConnectionStateChanged(int state)
    {
        super.onDataConnectionStateChanged(state);
        SCLogger.d("NetworkObserver::customPhoneStateListener", "detected data state change");
        // The state value is dropped, and the listener re-queries connectivity itself.
        if (listener != null)
            listener.onDataStateChanged();
    }
}
