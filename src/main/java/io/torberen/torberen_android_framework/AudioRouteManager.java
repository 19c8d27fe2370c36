/*
 * Manages the audio route for a call. The constructor saves the microphone mute, speakerphone and
 * mode settings, turns speakerphone off, and switches to Bluetooth SCO if A2DP is already on. It
 * also registers a receiver for headset broadcasts. When a headset connects, a background task
 * keeps retrying SCO routing for a few seconds; when it disconnects, the task is cancelled and SCO
 * is stopped. startCommunication enters communication mode and takes voice-call focus. release
 * puts the saved settings back, stops SCO and nulls the audio manager and context, so no other
 * method may be called after it.
 */
package io.torberen.torberen_android_framework;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

class AudioRouteManager {

    /**
     * Used only to register and unregister the receiver; release sets it to null.
     */
    private Context        context = null;
    private AudioManager   audioManager;
    /**
     * Static, so every instance shares one pending task: starting a connector in any instance
     * cancels a task started by another.
     */
    private static AsyncTask connectTask;
    private final BroadcastReceiver receiver;
    /**
     * The saved values are captured in the constructor and written back by restoreAudioState.
     */
    private boolean        savedMicMute;
    private boolean        savedSpeakerOn;
    private int            savedMode;

    private static String TAG = "audiomanager";

    AudioRouteManager(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        receiver = new BluetoothStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        registerReceiver(receiver, filter);
        // Mute and speaker state are read before speakerphone is forced off below, so the restore
        // puts back the setting that was in place before this object changed it.
        savedMicMute = audioManager.isMicrophoneMute();
        savedSpeakerOn = audioManager.isSpeakerphoneOn();
        audioManager.setSpeakerphoneOn(false);
        savedMode = audioManager.getMode();
        // If A2DP audio is already active at construction, SCO starts at once instead of waiting
        // for a CONNECTED broadcast.
        if (audioManager.isBluetoothA2dpOn())
        {
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        }
    }

    /**
     * Only a connection-state change alters routing: CONNECTED starts the retry task and
     * DISCONNECTED stops it. Audio-state changes are only logged.
     */
    private class BluetoothStateReceiver extends BroadcastReceiver {
        @SuppressLint("WrongConstant")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                // A broadcast without EXTRA_STATE defaults to DISCONNECTED, which cancels the task
                // and stops SCO.
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                if (state == BluetoothHeadset.STATE_CONNECTED) {
                    startBluetoothConnector();
                } else if (state == BluetoothHeadset.STATE_CONNECTING) {
                    SCLogger.d(TAG, "BluetoothHeadset connecting");
                } else if (state == BluetoothHeadset.STATE_DISCONNECTING) {
                    SCLogger.d(TAG, "BluetoothHeadset disconnecting");
                } else if (state == BluetoothHeadset.STATE_DISCONNECTED) {
                    SCLogger.d(TAG, "BluetoothHeadset disconnectied");
                    stopBluetoothConnector();
                }
            }
            if (action.equals(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)) {
                SCLogger.d(TAG, "BluetoothHeadset Audio state changed");
            }
        }
    }

    /**
     * Holds only a weak reference to the AudioManager, so a queued or sleeping task does not keep
     * the manager reachable.
     */
    private static class BluetoothConnectTask extends AsyncTask {

        private WeakReference<AudioManager> managerRef;

        BluetoothConnectTask(AudioManager audioManager) {
            managerRef = new WeakReference<AudioManager>(audioManager);
        }

        private boolean isBluetoothAvailable(AudioManager audioManager) {
            return audioManager.isBluetoothA2dpOn();
        }

        @Override
        protected Void doInBackground(Object... params) {
            AudioManager audioManager = managerRef.get();
            if (audioManager != null && !isCancelled()) {
                int i = 0;
                // i runs from 0 to 4, so there are up to five attempts about one second apart
                // (roughly five seconds in all). Each attempt that finds A2DP on calls
                // startBluetoothSco again. The loop stops early once the task is cancelled.
                while (i <= 4 && !isCancelled()) {
                    if (isBluetoothAvailable(audioManager)) {
                        SCLogger.d(TAG, " launch bt connection");
                        audioManager.startBluetoothSco();
                        audioManager.setBluetoothScoOn(true);
                    }
                    i++;
                    // cancel(true) interrupts this thread, so the sleep throws and the task
                    // returns immediately instead of waiting out the second.
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        SCLogger.e("BluetoothConnector", e.getMessage(), e);
                        return null;
                    }
                }
                return null;
            }
            // Reached only when the manager reference was cleared or the task was already
            // cancelled before the loop; either way the task ends up marked cancelled.
            if (!isCancelled()) {
                cancel(true);
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    private void unregisterReceiver(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    private void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter);
    }

    /**
     * Each CONNECTED broadcast starts a new task. An earlier task is cancelled here before it is
     * replaced.
     */
    private void startBluetoothConnector() {
        if (connectTask != null) {
            connectTask.cancel(true);
        }
        connectTask = new BluetoothConnectTask(audioManager);
        // AsyncTask.execute returns the task itself, so the log line runs whenever execute returns
        // normally.
        if (connectTask.execute() != null) {
            SCLogger.d(TAG, "launch bt connector");
        }
    }

    private void stopBluetoothConnector() {
        if (connectTask != null) {
            connectTask.cancel(true);
        }
        // stopBluetoothSco runs even when no task was ever started, for example on a DISCONNECTED
        // broadcast received before any CONNECTED one.
        audioManager.stopBluetoothSco();
    }

    private void restoreAudioState() {
        unregisterReceiver(receiver);
        audioManager.setMode(savedMode);
        // Passing null matches the null listener given to requestAudioFocus in startCommunication.
        audioManager.abandonAudioFocus(null);
        audioManager.setSpeakerphoneOn(savedSpeakerOn);
        audioManager.setMicrophoneMute(savedMicMute);
    }

    void setSpeakerphone(boolean on) {
        audioManager.setSpeakerphoneOn(on);
    }

    boolean isMicrophoneMuted() {
        return audioManager.isMicrophoneMute();
    }

    /**
     * Call only once. It unregisters the receiver before stopping the connector, and a second call
     * would unregister a receiver that is no longer registered while audioManager is already null.
     */
    void release() {
        restoreAudioState();
        stopBluetoothConnector();
        audioManager = null;
        context = null;
    }

    // true unmutes the microphone, false mutes it
    void setMicrophoneEnabled(boolean enabled) {
        // AudioManager.setMicrophoneMute is called only when the state actually has to change.
        if (enabled && audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        } else if (!enabled && !audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(true);
        }
    }

    boolean isSpeakerphoneOn() {
        return audioManager.isSpeakerphoneOn();
    }

    void startCommunication() {
        // The mode and focus set here are reverted by restoreAudioState during release.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
    }
}
