/*
 * Presents a date-and-time answer for a profile bot question. A button opens a DatetimeDialog
 * seeded with the current timestamp, and the picked result goes to the base class's submit.
 * restore parses the stored value into that timestamp, shows it formatted, and replaces the
 * dropdown arrow with a progress view while loading. onRecycled closes a dialog that was left
 * open.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.profilebot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.util.ParseUtils;
import com.dordavel.channel.plugin.android.util.TimeUtils;
import com.dordavel.channel.plugin.android.util.Views;
import com.dordavel.channel.plugin.android.view.dialog.DatetimeDialog;
import com.dordavel.com.annimon.stream.Optional;

public class ProfileBotInputDateView extends BaseProfileBotInputView {
    private View button;
    private TextView textView;
    private View progress;
    private View dropdown;
    /**
     * Set only by restore from ParseUtils.parseLong, and passed to the dialog as its starting
     * value.
     */
    private Long timestamp;
    private DatetimeDialog dialog;

    public ProfileBotInputDateView(Context context) {
        super(context);
    }

    public ProfileBotInputDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileBotInputDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ch_view_profile_bot_input_date;
    }

    @Override
    public void initView(View view) {
        button = view.findViewById(R.id.ch_buttonProfileBotInputDate);
        textView = view.findViewById(R.id.ch_textProfileBotInputDate);
        progress = view.findViewById(R.id.ch_progressProfileBotInputDate);
        dropdown = view.findViewById(R.id.ch_imageProfileBotInputDateDropdown);

        button.setOnClickListener((clickedView)-> {
            // A new dialog is created on each click, and this field keeps only the latest one for
            // onRecycled.
            dialog = new DatetimeDialog(getContext());
            dialog.show(timestamp, this::submit);
        });
    }

    @Override
    public void focus() {
        //do nothing
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public void restore(Object value, FetchState fetchState) {
        timestamp = ParseUtils.parseLong(value);
        // A null timestamp clears the label instead of showing a formatted date.
        textView.setText(Optional.ofNullable(timestamp)
                .map(TimeUtils::formatDatetime)
                .orElse(null));

        // Progress and dropdown are always opposite: LOADING shows only the progress view, and
        // every other state shows only the dropdown.
        Views.setVisibility(progress, fetchState == FetchState.LOADING);
        Views.setVisibility(dropdown, fetchState != FetchState.LOADING);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();

        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
