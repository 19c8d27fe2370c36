package com.dordavel.channel.plugin.android;

/*
 * Stands in for com.dordavel.channel.plugin.android.ChannelPluginCompletionStatus (support-chat
 * SDK, not served by any registry): how a chat boot ended.
 */
public enum ChannelPluginCompletionStatus {
    SUCCESS,
    NETWORK_TIMEOUT
}
