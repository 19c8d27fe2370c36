package com.dordavel.channel.plugin.android.activity.chat.view.profilebot;

/*
 * Stands in for the support-chat SDK's BaseProfileBotInputView (not served by any registry): one
 * input of the profile-bot form. It inflates getLayoutId(), lets the subclass bind it in
 * initView, and hands a submitted value to the form's listener.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dordavel.channel.plugin.android.enumerate.FetchState;

public abstract class BaseProfileBotInputView extends FrameLayout {

    public interface OnSubmitListener {
        void onSubmit(Object value);
    }

    private OnSubmitListener onSubmitListener;

    public BaseProfileBotInputView(Context context) {
        super(context);
        init(context);
    }

    public BaseProfileBotInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseProfileBotInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initView(view);
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void focus();

    public abstract Object getValue();

    protected abstract void restore(Object value, FetchState fetchState);

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    protected void submit(Object value) {
        if (onSubmitListener != null) {
            onSubmitListener.onSubmit(value);
        }
    }

    /**
     * Called when the form item is recycled for another field.
     */
    public void onRecycled() {
    }
}
