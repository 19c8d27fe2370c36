/*
 * Turns phone state broadcasts into commands for VertoSignalingHandler: going off-hook sends mod
 * "external_begin" and going idle sends "external_end". A null intent or missing state is ignored.
 */
package io.torberen.torberen_android_framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

@Deprecated
public class PhoneStateReceveur extends BroadcastReceiver {

    public callreceive callback = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        String state = intent != null ? intent.getStringExtra(TelephonyManager.EXTRA_STATE) : null;

        if (state == null)
            return;

        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            // In the ringing state no service is started.
            intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            // Each transition starts the service again with a new intent, so the service receives
            // one command per broadcast.
            Intent intentOffHook = new Intent(context, VertoSignalingHandler.class);
            intentOffHook.putExtra("mod", "external_begin");
            context.startService(intentOffHook);
        } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            Intent intentOffHook = new Intent(context, VertoSignalingHandler.class);
            intentOffHook.putExtra("mod", "external_end");
            context.startService(intentOffHook);
        }
    }

    protected interface callreceive {
        void on_incoming_call();
        void on_incoming_call_end();
    }
}
