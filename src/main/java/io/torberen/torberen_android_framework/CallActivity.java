/*
 * Runs the on-screen call UI: it connects an SCClient, shows a loading view, and then swaps
 * between a ringing view and an in-call view as client callbacks arrive. Most listener callbacks
 * go to handleEvent, which reads display parameters from the event's intent and moves to the UI
 * thread for updateCallState. updateCallState styles the current view once, switches view
 * according to the call's ringing flag, and pushes call state into the view. currentView and
 * parametersApplied are shared across these steps, and switchView resets the flag so each new view
 * is styled again. Hangup, a back click, a missing call or a failed click action end the activity,
 * and onDestroy releases the client.
 */
package io.torberen.torberen_android_framework;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;

import io.torberen.torberen_android_framework.Utils.ClassLogger;
import io.torberen.torberen_android_framework.View.CallView;
import io.torberen.torberen_android_framework.View.LoadView;
import io.torberen.torberen_android_framework.View.RingView;
import io.torberen.torberen_android_framework.View.SCView;
import io.torberen.torberen_android_framework.View.Utils;

import org.json.JSONObject;

public class CallActivity extends Activity implements SCClientListener, SCView.OnClick {


    /**
     * Created in onCreate with this activity as both context and listener, so callbacks below
     * depend on it being connected first.
     */
    private SCClient client = null;
    private ClassLogger logger = new ClassLogger("CallActivity");
    /**
     * Starts null, becomes a LoadView in onCreate, and is only replaced through switchView.
     */
    private SCView currentView = null;
    /**
     * Cached usable screen size, passed to every view constructor; see updateScreenSize for the
     * derivation.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * False means the current view has not yet received colours, title, logo and font; switchView
     * clears it and applyParameters sets it.
     */
    private boolean parametersApplied = false;


    ///////////////////////////////////////////////////////////////////////////
    ///
    ///
    ///     CALL  ACTIVITY CORE
    ///
    ///

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The client connects before any view exists, and the loading view stays until a client
        // callback replaces it.
        this.client = new SCClient(this, this);
        this.client.connect();

        this.updateScreenSize();
        this.currentView = this.switchView(this.currentView, new LoadView(this, this.screenWidth, this.screenHeight));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown order: release the screen lock, stop any ring sound started in updateCallView,
        // then disconnect and release the client.
        this.client.releaseScreenLock(this);
        SCClient.stopRing();
        this.client.disconnect();
        this.client.release();
    }


    ///////////////////////////////////////////////////////////////////////////
    ///
    ///
    ///     METHOD
    ///
    ///


    private SCView switchView(SCView oldView, SCView newView) {
        // Clearing the flag makes the next updateCallState restyle the new view, which would
        // otherwise keep default colours and no logo.
        this.parametersApplied = false;
        if (oldView != null) {
            // Detaching the listener first stops the old view's clicks from reaching onClick after
            // it is destroyed.
            oldView.setClickListener(null);
            oldView.onDestroy();
        }

        // The new view is loaded before it gets the listener and becomes the content view.
        newView.load();
        newView.setClickListener(this);
        this.setContentView(newView);

        return newView;
    }


    /// ///////////////////////////////////////////////////////////////////////
    ///       WINDOWS

    private void updateScreenSize() {
        Display display = this.getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        this.screenWidth = size.x;
        // Height excludes the status bar, for example a 1080x1920 display with a 63 px status bar
        // gives 1080x1857.
        this.screenHeight = size.y - Utils.getStatusBarHeight(this);
    }


    /// ///////////////////////////////////////////////////////////////////////
    ///       EVENT

    private void handleEvent(SCClientEvent event) {
        final SCCall currentCall = event.call;
        // Parameters are built on the calling thread from the event's intent, and the view work is
        // posted to the UI thread; runOnUiThread runs at once when already on it.
        final Torberen_External_Parameter externalParameters = new Torberen_External_Parameter(event.intent);
        this.runOnUiThread(() -> this.updateCallState(externalParameters, currentCall, event));
    }

    private void applyParameters(Torberen_External_Parameter parameters) {
        // Set first, so a failure further down still leaves the view marked as styled.
        this.parametersApplied = true;

        this.currentView.setBackgroundColor(parameters.backgroundColor);
        this.currentView.setTextColor(parameters.textColor);

        this.logger.debug("setLogo", (parameters.AssetPathImage));
        this.logger.debug("setLogo", (parameters.resImage != null) ? parameters.resImage.imageName : "NULL");
        this.logger.debug("setLogo", (parameters.urlImage));

        if (parameters.callTitle != null) {
            this.currentView.setTitle(parameters.callTitle);
        }
        // Logo source precedence is a named resource, then an asset path, then a URL; only the
        // first one present is applied.
        if ((parameters.resImage != null) && (parameters.resImage.imageName != null)) {
            this.currentView.setLogoRessource(this, parameters.resImage.imageName, parameters.resImage.imagePackageName);
        } else if (parameters.AssetPathImage != null) {
            this.currentView.setLogo(this, parameters.AssetPathImage);
        } else if (parameters.urlImage != null) {
            this.currentView.setLogoUrl(this, parameters.urlImage);
        }
        // The back button is only ever hidden here, never shown again, and each new view starts
        // with its own default.
        if (!parameters.showBackButton) {
            this.currentView.hideBackButton();
        }

        if (parameters.AssetPathFont != null) {
            try {
                // A missing or unreadable font file is printed and ignored, leaving the view's
                // current font.
                Typeface typeface = Typeface.createFromAsset(this.getAssets(), parameters.AssetPathFont);
                if (typeface != null) {
                    this.currentView.setFont(typeface);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (this.currentView.getClass() == RingView.class) {
            RingView localRing = (RingView) this.currentView;
        } else if (this.currentView.getClass() == CallView.class) {
            CallView callView = (CallView) this.currentView;
        } else {
            this.currentView.getClass();
        }
    }

    private void updateCallState(Torberen_External_Parameter externalParameters, SCCall currentCall, SCClientEvent event) {
        // Styling runs before the null-call check, so an event without a call still styles the
        // current view.
        if (!this.parametersApplied) {
            this.applyParameters(externalParameters);
        }
        if (currentCall == null) {
            return;
        }

        // When the view was switched, updateCallView has already replayed the event into the new
        // view, so this pass stops to avoid updating a view twice.
        if (this.updateCallView(currentCall.ringing, event)) {
            return;
        }

        this.currentView.setCallState(currentCall.currentCallState);
        if (currentCall.displayName != null) {
            // The brand falls back to an empty string, so name "Support" with no brand shows
            // "Support " with a trailing space.
            this.currentView.setDisplayNameText(String.format("%s %s", currentCall.displayName, currentCall.displayBrand != null ? currentCall.displayBrand : ""));
        }

        if (this.currentView.getClass() == RingView.class) {
            RingView ringView = (RingView) this.currentView;
        } else if (this.currentView.getClass() == CallView.class) {
            CallView callView = (CallView) this.currentView;
            // Only the in-call view shows the start time, mute and speaker state, taken from the
            // call and the event.
            callView.setChronometer(currentCall.startedTime);
            callView.setMicrophoneStatus(event.mute);
            callView.setSpeakerStatus(event.speaker);
        } else {
            this.currentView.getClass();
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    ///
    ///
    ///     VIEW MANAGEMENT
    ///
    ///


    /**
     * Update the call's View
     *
     * @param ringing : Tell if the call is ringing
     * @param event   : The last Status (allow differed update)
     */
    private boolean updateCallView(boolean ringing, SCClientEvent event) {
        if (this.currentView == null) {
            return false;
        }
        if (!ringing && (this.currentView.getClass() != CallView.class)) {
            this.currentView = this.switchView(this.currentView, new CallView(this, this.screenWidth, this.screenHeight));
            this.setContentView(this.currentView);
        } else if (ringing && (this.currentView.getClass() != RingView.class)) {
            this.currentView = this.switchView(this.currentView, new RingView(this, this.screenWidth, this.screenHeight));
            this.setContentView(this.currentView);
            // Entering the ringing view also wakes the screen and starts the ring sound, each only
            // if not already done.
            if (!this.client.isScreenUnlocked()) {
                this.client.unlockScreen(this);
            }
            if (!this.client.isRingSoundActive()) {
                SCClient.startRing(this, true, null);
            }
        } else {
            return false;
        }

        // A null event, as passed from onConnectionReady, switches the view without the replay.
        if (event != null) {
            this.handleEvent(event);
        }
        return true;
    }


    ///////////////////////////////////////////////////////////////////////////
    ///
    ///
    ///     TORBEREN LISTENER
    ///
    ///


    @Override
    public void onAnswer(SCClientEvent event) {
        this.handleEvent(event);
    }

    @Override
    public void onConnectionReady(SCClientEvent event) {
        SCCall call = event.call;

        // The view shown before the connection, normally the loading view, is destroyed here; a
        // present call is then switched to by its ringing flag and filled in through handleEvent.
        this.currentView.onDestroy();
        if (call != null) {
            this.updateCallView(call.isRinging(), null);
            this.handleEvent(event);
        }

        if (event.call != null) {
            this.logger.debug("onConnectionReady", "callIsReadyToUse", null);
        } else {
            // The call ended before this screen connected to the service: nothing is left to show.
            this.logger.debug("onConnectionReady", "noCallProvided", null);
            this.finish();
        }
    }

    @Override
    public void onHeld(SCClientEvent event) {
        this.handleEvent(event);
    }

    @Override
    public void onUnheld(SCClientEvent event) {
        this.handleEvent(event);
    }

    @Override
    public void onInternetDown(SCClientEvent event) {
        this.handleEvent(event);
    }

    @Override
    public void onInternetUP(SCClientEvent event) {
        this.handleEvent(event);
    }

    @Override
    public void onHangup(SCClientEvent event) {
        // Only finishes; the client is released in onDestroy.
        this.finish();
    }

    @Override
    public void onError(CallError callError) {
        // Nothing
    }

    @Override
    public void onUnhook(SCClientEvent event) {
        this.handleEvent(event);
    }

    @Override
    public void onCreated(SCClientEvent event) {
        this.handleEvent(event);
    }

    @Override
    public void onRinging(SCClientEvent event) {
        this.handleEvent(event);
    }

    @Override
    public void onTime(SCClientEvent event) {
        this.handleEvent(event);
    }

    @Override
    public void onConnectionShutDown() {
        // Nothing
    }

    @Override
    public void onMessage(String tag, Integer value) {
        // Nothing
    }

    @Override
    public void onMessage(String s, String toRead) {
        // Nothing
    }

    @Override
    public void onMessage(String tag, JSONObject json) {
        // Nothing
    }

    ///////////////////////////////////////////////////////////////////////////
    ///
    ///
    ///     ON CLICK
    ///
    ///

    @Override
    public void onClick(String action) {
        // Unknown actions fall through the switch and do nothing.
        this.logger.debug("onClick", action, null);
        try {
            switch (action) {
                case "hangup": {
                    this.client.hangup();
                }
                break;
                case "microphone": {
                    // After mute or speaker changes, the current state is read back and replayed
                    // so the in-call view's icons match the client.
                    this.client.mute();
                    this.handleEvent(this.client.getCurrentState());
                }
                break;
                case "speaker": {
                    this.client.setSpeaker();
                    this.handleEvent(this.client.getCurrentState());
                }
                break;
                case "answer": {
                    this.client.answer();
                }
                break;
                case "back": {
                    this.finish();
                }
                break;
            }
        } catch (Exception e) {
            // Any exception from a client action closes the call screen.
            this.finish();
        }
    }
}
