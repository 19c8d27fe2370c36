package com.dordavel.channel.plugin.android;

/*
 * Stands in for com.dordavel.channel.plugin.android.ChannelPluginListener (support-chat SDK, not
 * served by any registry): told how many chat messages are unread.
 */
public interface ChannelPluginListener {
    void onChangeBadge(int count);
}
