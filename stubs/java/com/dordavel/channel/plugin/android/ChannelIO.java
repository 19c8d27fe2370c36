package com.dordavel.channel.plugin.android;

/*
 * Stands in for com.dordavel.channel.plugin.android.ChannelIO (the support-chat SDK, which no
 * registry serves). There is no chat server here: a boot opens a session in memory for the user
 * made from the settings and profile it is given, and the chat screen (ChatActivity) keeps the
 * messages the user sends for as long as the process lives. A phone with no network reaches
 * nothing, so its boot reports NETWORK_TIMEOUT, as the SDK does offline.
 */

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ChannelIO {

    private static ChannelPluginListener channelPluginListener;
    private static User user;
    /** The messages of each user's chat, by user id. */
    private static final Map<String, List<String>> messages = new HashMap<>();

    public static void setChannelPluginListener(ChannelPluginListener listener) {
        channelPluginListener = listener;
    }

    public static void boot(ChannelPluginSettings settings, OnBootListener listener) {
        boot(settings, null, listener);
    }

    /**
     * A member keeps their id; a guest gets a new one for this session.
     */
    public static void boot(ChannelPluginSettings settings, Profile profile, final OnBootListener listener) {
        final ChannelPluginCompletionStatus status;
        if (networkReachable()) {
            String id = settings.getMemberId() != null && !settings.getMemberId().isEmpty()
                    ? settings.getMemberId() : "guest-" + UUID.randomUUID();
            user = new User(id, profile == null ? null : profile.getName());
            status = ChannelPluginCompletionStatus.SUCCESS;
        } else {
            user = null;
            status = ChannelPluginCompletionStatus.NETWORK_TIMEOUT;
        }
        final User booted = user;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onCompletion(status, booted));
        }
    }

    /**
     * Opens the chat of the booted session; without one there is nothing to open.
     */
    public static void open(Context context) {
        if (user != null) {
            context.startActivity(new Intent(context, ChatActivity.class));
        }
    }

    /** The user of the booted session, or null. */
    public static User getUser() {
        return user;
    }

    /** The messages of the booted user's chat, oldest first. */
    public static synchronized List<String> getMessages() {
        List<String> list = messages.get(user.getId());
        if (list == null) {
            list = new ArrayList<>();
            messages.put(user.getId(), list);
        }
        return list;
    }

    private static boolean networkReachable() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
            return network != null && network.isConnected();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }
}
