package com.dordavel.channel.plugin.android.view.layout;

/*
 * Stands in for com.dordavel.channel.plugin.android.view.layout.WatchedEditText (support-chat SDK,
 * not served by any registry): an EditText that reports each change of its text.
 */

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class WatchedEditText extends AppCompatEditText {

    public interface OnWatchedTextChangedListener {
        void onTextChanged(String text);
    }

    private OnWatchedTextChangedListener listener;

    public WatchedEditText(Context context) {
        super(context);
        init();
    }

    public WatchedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WatchedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChanged(s.toString());
                }
            }
        });
    }

    public void setWatchedTextChangedListener(OnWatchedTextChangedListener listener) {
        this.listener = listener;
    }

    public String getString() {
        return getText() == null ? "" : getText().toString();
    }
}
