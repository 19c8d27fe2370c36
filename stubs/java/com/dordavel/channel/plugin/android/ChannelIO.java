package com.dordavel.channel.plugin.android;

/*
 * Stands in for com.dordavel.channel.plugin.android.ChannelIO (the support-chat SDK, which no
 * registry serves). There is no chat server here, so a boot reports NETWORK_TIMEOUT, as the SDK
 * does offline, and there is no chat screen to open.
 */

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ChannelIO {

    private static ChannelPluginListener channelPluginListener;

    public static void setChannelPluginListener(ChannelPluginListener listener) {
        channelPluginListener = listener;
    }

    public static void boot(ChannelPluginSettings settings, OnBootListener listener) {
        boot(settings, null, listener);
    }

    public static void boot(ChannelPluginSettings settings, Profile profile, final OnBootListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onCompletion(ChannelPluginCompletionStatus.NETWORK_TIMEOUT, null));
    }

    /**
     * Opens the chat of a booted session; no session ever boots here.
     */
    public static void open(Context context) {
    }
}
