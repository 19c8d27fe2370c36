package com.dordavel.channel.plugin.android.enumerate;

/*
 * Stands in for com.dordavel.channel.plugin.android.enumerate.FetchState (support-chat SDK, not
 * served by any registry): where a request to the chat server stands.
 */
public enum FetchState {
    IDLE,
    LOADING,
    COMPLETE,
    FAILED
}
