/*
 * Incoming-call screen built on SCView, in which answer and refuse buttons take the place of the
 * hang-up button that initViews removes. Refuse sends the same string as SCView.HANGUP, so a
 * listener sees a refused ring as a hang-up, and answer sends answer.
 */
package io.torberen.torberen_android_framework.View;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import io.torberen.torberen_android_framework.R;

public class RingView extends SCView {

    private Button answerButton = null;
    private Button refuseButton = null;

    public static final String REFUSE = "hangup";
    public static final String ANSWER = "answer";

    private void onAnswerClick(View view) {
        sendOnClick(RingView.ANSWER);
    }

    private void onRefuseClick(View view) {
        sendOnClick(RingView.REFUSE);
    }

    private void setupAnswerButton() {
        answerButton.setBackgroundResource(R.drawable.call_incoming);
        answerButton.setOnClickListener((view) -> {
            onAnswerClick(view);
        });
    }

    private void setupRefuseButton() {
        refuseButton.setBackgroundResource(R.drawable.refuse_call);
        refuseButton.setOnClickListener((view) -> {
            onRefuseClick(view);
        });
    }

    public RingView(Context context, int viewWidth, int viewHeight) {
        super(context, viewWidth, viewHeight);
        answerButton = new Button(context);
        refuseButton = new Button(context);

    }

    @Override
    void initViews() {
        super.initViews();
        setupAnswerButton();
        addView(answerButton);
        setupRefuseButton();
        addView(refuseButton);
        removeView(hangupButton);
    }

    @Override
    void layoutViews() {
        super.layoutViews();
        // Positions come from the X and Y that layoutViews stored on hangupButton before initViews
        // removes it. The pair therefore flanks the spot the hang-up button would fill, each
        // padding away from it.
        placeView(answerButton, largeSize, largeSize, this.hangupButton.getX() - largeSize - padding, hangupButton.getY());
        placeView(refuseButton, largeSize, largeSize, this.hangupButton.getX() + largeSize + padding, hangupButton.getY());
    }
}
