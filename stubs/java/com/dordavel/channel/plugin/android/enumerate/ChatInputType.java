package com.dordavel.channel.plugin.android.enumerate;

/*
 * Stands in for com.dordavel.channel.plugin.android.enumerate.ChatInputType (support-chat SDK, not
 * served by any registry): which area the chat input bar shows.
 */
public enum ChatInputType {
    NORMAL,
    MARKETING_SUPPORT,
    DISABLE
}
