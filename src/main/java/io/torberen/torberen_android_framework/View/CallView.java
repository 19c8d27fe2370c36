/*
 * Call screen built on SCView. It adds microphone and speaker buttons beside the hang-up button
 * and a running call timer above the state text. Button clicks reach the SCView listener as the
 * strings microphone and speaker, and the status setters swap the button icons. Its initViews and
 * layoutViews call the SCView version first, because its positions are read from views SCView has
 * already placed.
 */
package io.torberen.torberen_android_framework.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;

import io.torberen.torberen_android_framework.R;

public class CallView extends SCView {

    private Button microphoneButton = null;

    public static final String MICROPHONE = "microphone";
    public static final String SPEAKER = "speaker";

    private void onMicrophoneClick(View view) {
        sendOnClick(CallView.MICROPHONE);
    }

    private void onSpeakerClick(View view) {
        sendOnClick(CallView.SPEAKER);
    }

    private void setupCallTimer() {
        callTimer.setGravity(Gravity.CENTER);
        callTimer.setTextColor(Color.WHITE);
        callTimer.setTextSize(15);
    }

    private void setupMicrophoneButton() {
        microphoneButton.setBackgroundResource(R.drawable.ic_mic_white_24dp);
        microphoneButton.setOnClickListener((view) -> {
            onMicrophoneClick(view);
        });
    }

    private Button speakerButton = null;
    private Chronometer callTimer = null;

    private void setupSpeakerButton() {
        speakerButton.setBackgroundResource(R.drawable.ic_volume_down_white_24dp);
        speakerButton.setOnClickListener((view) -> {
            onSpeakerClick(view);
        });
    }

    public void setFont(Typeface typeFace) {
        super.setFont(typeFace);
    }

    /**
     * -1 means there is no start time, so the timer stays stopped. Any other value becomes the
     * Chronometer base, which is measured on the SystemClock.elapsedRealtime() clock.
     */
    public void setChronometer(long time) {
        if (time != -1) {
            callTimer.setBase(time);
            callTimer.start();
        }
    }

    public void setMicrophoneStatus(boolean status) {
        // true shows the mic-off icon, false the plain mic icon.
        if (status) {
            this.microphoneButton.setBackgroundResource(R.drawable.ic_mic_off_white_24dp);
        } else {
            this.microphoneButton.setBackgroundResource(R.drawable.ic_mic_white_24dp);
        }
    }

    public void setSpeakerStatus(boolean status) {
        if (status) {
            this.speakerButton.setBackgroundResource(R.drawable.ic_volume_up_white_24dp);
        } else {
            this.speakerButton.setBackgroundResource(R.drawable.ic_volume_down_white_24dp);
        }
    }

    public void setTextColor(int color) {
        // SCView does not recolour callTimer, so the timer keeps the white set in setupCallTimer.
        super.setTextColor(color);
    }

    public CallView(Context context, int viewWidth, int viewHeight) {
        super(context, viewWidth, viewHeight);
        microphoneButton = new Button(context);
        speakerButton = new Button(context);
        callTimer = new Chronometer(context);
    }

    @Override
    void initViews() {
        super.initViews();
        setupMicrophoneButton();
        addView(microphoneButton);

        setupSpeakerButton();
        addView(speakerButton);

        setupCallTimer();
        addView(callTimer);
    }

    @Override
    void layoutViews() {
        super.layoutViews();
        // The microphone sits one button width plus padding to the left of the hang-up button and
        // the speaker the same distance to the right, leaving a gap of padding on each side.
        placeView(microphoneButton, largeSize, largeSize, hangupButton.getX() - largeSize - padding, hangupButton.getY());
        placeView(speakerButton, largeSize, largeSize, hangupButton.getX() + largeSize + padding, hangupButton.getY());
        placeView(callTimer, viewWidth, padding, 0, stateText.getY() - padding);
        // displayNameText is placed again so that it ends at the top of callTimer instead of
        // stateText. Its top edge stays where SCView puts it.
        placeView(displayNameText, viewWidth - 2 * margin, (int)((callTimer.getY()) - (logoImage.getY()+(int)((float)viewHeight / 2.6f) + 2 * margin)), margin, logoImage.getY()+(int)((float)viewHeight / 2.6f) + 2 * margin);
    }
}
