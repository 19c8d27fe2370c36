package com.dordavel.channel.plugin.android.activity.chat.listener;

/*
 * Stands in for com.dordavel.channel.plugin.android.activity.chat.listener.MessageActionListener
 * (support-chat SDK, not served by any registry): what the chat input bar reports.
 */
public interface MessageActionListener {
    void onAttachmentButtonClick();

    void onSendClick(String message);
}
