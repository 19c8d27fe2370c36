/*
 * Presents a yes/no choice for a profile bot question. Each button submits its Boolean through the
 * base class's submit, and restore redraws both buttons from the stored value and the fetch state.
 * The chosen side turns grey and shows a spinner while its value is loading. getValue returns null
 * and focus does nothing, because the answer goes out straight from the button.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.profilebot;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Views;

public class ProfileBotInputBooleanView extends BaseProfileBotInputView {
    private TextView buttonYes;
    private TextView buttonNo;
    private View layoutYes;
    private View layoutNo;
    private View progressYes;
    private View progressNo;

    public ProfileBotInputBooleanView(Context context) {
        super(context);
    }

    public ProfileBotInputBooleanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileBotInputBooleanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ch_view_profile_bot_input_boolean;
    }

    @Override
    public void initView(View view) {
        layoutYes = view.findViewById(R.id.ch_layoutProfileBotInputBooleanYes);
        buttonYes = view.findViewById(R.id.ch_buttonProfileBotInputBooleanYes);
        progressYes = view.findViewById(R.id.ch_progressProfileBotInputBooleanYes);

        layoutNo = view.findViewById(R.id.ch_layoutProfileBotInputBooleanNo);
        buttonNo = view.findViewById(R.id.ch_buttonProfileBotInputBooleanNo);
        progressNo = view.findViewById(R.id.ch_progressProfileBotInputBooleanNo);

        buttonYes.setOnClickListener((clickedView)-> {
            submit(true);
        });

        buttonNo.setOnClickListener((clickedView)-> {
            submit(false);
        });
    }

    @Override
    public void focus() {
        // do nothing
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    protected void restore(Object value, FetchState fetchState) {
        // A spinner appears only for LOADING with a Boolean value, on the side that matches the
        // value. Any other state, or a null or non-Boolean value, resets both sides to idle. For
        // example, LOADING with false greys the No side and leaves Yes white.
        if(fetchState == FetchState.LOADING && value instanceof Boolean) {
            if ((Boolean) value) {
                setLoading(layoutYes, buttonYes, progressYes);
                setIdle(layoutNo, buttonNo, progressNo);
            } else {
                setIdle(layoutYes, buttonYes, progressYes);
                setLoading(layoutNo, buttonNo, progressNo);
            }
        } else {
            setIdle(layoutYes, buttonYes, progressYes);
            setIdle(layoutNo, buttonNo, progressNo);
        }
    }

    /**
     * Greys the background, hides the label and shows the progress view in its place.
     */
    private void setLoading(View layout, TextView button, View progress) {
        layout.setBackgroundColor(ResUtils.getColor(R.color.ch_grey300));
        Views.setVisibility(button, false);
        Views.setVisibility(progress, true);
    }

    /**
     * Undoes setLoading: white background, label shown, progress view hidden.
     */
    private void setIdle(View layout, TextView button, View progress) {
        layout.setBackgroundColor(Color.WHITE);
        Views.setVisibility(button, true);
        Views.setVisibility(progress, false);
    }
}
