/*
 * Builds the chat composer row: an attach button, a text field and a send button, plus a
 * start-support-bot button and a blocked notice that setState can show in place of the composer.
 * Clicks go to a MessageActionListener the caller sets. Each text change updates the shared
 * TypingStore flags, toggles the send button and, once initUserChat has fixed a chat id, saves the
 * draft to TypingTextSaveStore under that id. So initUserChat must run before drafts are stored or
 * restored. Focusing the field undims the row and clears the ProfileBotStore focus request.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.util.Pair;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.MessageActionListener;
import com.dordavel.channel.plugin.android.enumerate.ChatInputType;
import com.dordavel.channel.plugin.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.store.ProfileBotStore;
import com.dordavel.channel.plugin.android.store.TypingStore;
import com.dordavel.channel.plugin.android.store.TypingTextSaveStore;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.lang.StringUtils;
import com.dordavel.channel.plugin.android.view.layout.WatchedEditText;

public class ChatInputView extends LinearLayout {

    private Context context;
    private View buttonAttach;
    private View buttonSend;
    private View buttonStartSupportBot;
    private View viewChatBlocked;
    private View layoutChatInput;
    private WatchedEditText editChat;
    private MessageActionListener messageActionListener;
    /**
     * Null until the first initUserChat call, and no draft is saved while it is null.
     */
    private String userChatId;

    public ChatInputView(Context context) {
        super(context);
        init(context);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        // attachToRoot is true, so the returned view is this layout, and each lookup below
        // searches its inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_chat_input, this, true);
        buttonStartSupportBot = view.findViewById(R.id.ch_buttonStartSupportBot);
        viewChatBlocked = view.findViewById(R.id.ch_textChatBlocked);
        layoutChatInput = view.findViewById(R.id.ch_layoutChatInput);

        buttonAttach = view.findViewById(R.id.ch_buttonChatAttach);
        buttonAttach.setOnClickListener((clickedView)-> {
            if(messageActionListener != null) {
                messageActionListener.onAttachmentButtonClick();
            }
        });

        editChat = view.findViewById(R.id.ch_editChat);

        buttonSend = view.findViewById(R.id.buttonChatSend);
        buttonSend.setEnabled(true);
        buttonSend.setOnClickListener((clickedView)-> {
            // The message is the field text after stripEnd. If that is empty, or no listener is
            // set, nothing is sent, but the field is still cleared below.
            String message = StringUtils.stripEnd(editChat.getString(), null);
            if(messageActionListener != null && !TextUtils.isEmpty(message)) {
                messageActionListener.onSendClick(message);
            }
            editChat.setText("");
        });

        editChat.setWatchedTextChangedListener((text)-> {
            // Typing state follows the raw text, so a field holding only spaces counts as typing.
            // A dummy Typing entry is added to or removed from myTypingState to match.
            TypingStore.get().typingState.set(!TextUtils.isEmpty(text));
            if(TextUtils.isEmpty(text)) {
                TypingStore.get().myTypingState.remove(Typing.dummy());
            } else {
                TypingStore.get().myTypingState.upsert(Typing.dummy());
            }

            // Send is enabled from the stripped text instead: for "  " typing is true but active
            // is false, so the button is disabled. setEnabled runs only when the value actually
            // changes.
            boolean active = !TextUtils.isEmpty(StringUtils.stripEnd(text, null));
            if(active != buttonSend.isEnabled()) {
                buttonSend.setEnabled(active);
            }

            // Drafts are keyed by chat id, so text typed before initUserChat is not saved.
            if(userChatId != null) {
                TypingTextSaveStore.get().savedTexts.upsert(new Pair<>(userChatId, text));
            }
        });

        editChat.setOnFocusChangeListener((v, hasFocus)-> {
            if(hasFocus) {
                // On gaining focus, the dim from setInputDim(true) goes back to white and any
                // pending ProfileBotStore focus request is withdrawn. Losing focus changes
                // nothing.
                setInputDim(false);
                ProfileBotStore.get().requestFocus.set(false);
            }
        });
    }

    public void initUserChat(String userChatId) {
        // Only the first call takes effect and later ids are ignored, so one view serves one chat.
        // A saved draft with null text is not restored.
        if(this.userChatId == null) {
            this.userChatId = userChatId;
            Pair<String, String> savedText = TypingTextSaveStore.get().savedTexts.get(userChatId);
            if(savedText != null && savedText.second != null) {
                editChat.setText(savedText.second);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the typing flag when the view leaves the window, but leaves the dummy entry in
        // myTypingState as it is.
        TypingStore.get().typingState.set(false);
    }

    public void setMessageActionListener(MessageActionListener messageActionListener) {
        this.messageActionListener = messageActionListener;
    }

    public void setInputDim(boolean flag) {
        // true paints the input row grey200, and false paints it white.
        layoutChatInput.setBackgroundColor(ResUtils.getColor(flag ? R.color.ch_grey200 : R.color.ch_white));
    }

    public EditText getEditText() {
        return editChat;
    }

    public void setState(ChatInputType state) {
        // Exactly one of the three views is visible after each call: MARKETING_SUPPORT shows the
        // start button, DISABLE shows the blocked notice, and every other type shows the input
        // row.
        switch (state) {
            case MARKETING_SUPPORT : {
                buttonStartSupportBot.setVisibility(View.VISIBLE);
                viewChatBlocked.setVisibility(View.GONE);
                layoutChatInput.setVisibility(View.GONE);

                break;
            }
            case DISABLE: {
                buttonStartSupportBot.setVisibility(View.GONE);
                viewChatBlocked.setVisibility(View.VISIBLE);
                layoutChatInput.setVisibility(View.GONE);
                break;
            }
            default: {
                buttonStartSupportBot.setVisibility(View.GONE);
                viewChatBlocked.setVisibility(View.GONE);
                layoutChatInput.setVisibility(View.VISIBLE);
                break;
            }

        }
    }

    public void setFocus() {
        editChat.requestFocus();
    }

    /**
     * Replaces any earlier listener. The button is visible only in the MARKETING_SUPPORT state.
     */
    public void setStartSupportBotClickListener(OnClickListener clickListener) {
        buttonStartSupportBot.setOnClickListener(clickListener);
    }
}
