package com.dordavel.channel.plugin.android;

/*
 * Stands in for com.dordavel.channel.plugin.android.OnBootListener (support-chat SDK, not served by
 * any registry): told how a chat boot ended.
 */
public interface OnBootListener {
    void onCompletion(ChannelPluginCompletionStatus status, User user);
}
