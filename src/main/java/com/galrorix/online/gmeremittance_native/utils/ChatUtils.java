package com.galrorix.online.gmeremittance_native.utils;

import android.content.Context;

import com.dordavel.channel.plugin.android.ChannelPluginCompletionStatus;
import com.dordavel.channel.plugin.android.ChannelPluginListener;
import com.dordavel.channel.plugin.android.ChannelPluginSettings;
import com.dordavel.channel.plugin.android.OnBootListener;
import com.dordavel.channel.plugin.android.Profile;
import com.dordavel.channel.plugin.android.User;
import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.util.channeltalk.repo.model.ChannelTalkData;

/**
 * Starting the support chat: the settings and profile it boots with, and its result texts.
 */
public class ChatUtils {

    private static final String CHANNEL_PLUGIN_KEY = "CHANNEL_PLUGIN_KEY_PLACEHOLDER";

    /**
     * What ChannelIO.boot takes: the plugin settings and, for a signed-in user, the profile.
     */
    public static class ChatInitData {
        private final ChannelPluginSettings channelPluginSettings;
        private final Profile profile;

        public ChatInitData(ChannelPluginSettings channelPluginSettings, Profile profile) {
            this.channelPluginSettings = channelPluginSettings;
            this.profile = profile;
        }

        public ChannelPluginSettings getChannelPluginSettings() {
            return channelPluginSettings;
        }

        public Profile getProfile() {
            return profile;
        }
    }

    /**
     * A guest gets plain settings and no profile; a signed-in user is chatting as the stored user,
     * with the mobile number, wallet account and latest transaction from chatData.
     */
    public static ChatInitData startChannelIoCredential(boolean asGuest, ChannelTalkData chatData) {
        ChannelPluginSettings settings = new ChannelPluginSettings(CHANNEL_PLUGIN_KEY);
        if (asGuest || chatData == null) {
            return new ChatInitData(settings, null);
        }
        settings.setMemberId(GmeApplication.getStorage().getString(PrefKeys.USER_ID, ""));
        String name = GmeApplication.getStorage().getString(PrefKeys.USER_FIRST_NAME, "") + " "
                + GmeApplication.getStorage().getString(PrefKeys.USER_LAST_NAME, "");
        Profile profile = Profile.create()
                .setName(name.trim())
                .setMobileNumber(chatData.getMobileNumber())
                .setProperty("walletAccountNo", chatData.getWalletAccountNo());
        if (!chatData.getRecentTransactonNo().isEmpty()) {
            profile.setProperty("recentTransactionNo", chatData.getRecentTransactonNo().get(0).getTransactonNo());
        }
        return new ChatInitData(settings, profile);
    }

    /**
     * null when the chat started, else the text to show.
     */
    public static String errorMessage(ChannelPluginCompletionStatus status, Context context) {
        if (status == ChannelPluginCompletionStatus.SUCCESS) {
            return null;
        }
        if (status == ChannelPluginCompletionStatus.NETWORK_TIMEOUT) {
            return context.getString(R.string.chat_network_error_text);
        }
        return context.getString(R.string.chat_start_failed_text);
    }

    /**
     * Chat plugin and boot callbacks with nothing done; screens override what they need.
     * isSessionAlive tells whether a boot has succeeded.
     */
    public static class ChannelIOListenerAdapter implements ChannelPluginListener, OnBootListener {

        protected final Context context;
        private boolean sessionAlive = false;

        public ChannelIOListenerAdapter(Context context) {
            this.context = context;
        }

        public boolean isSessionAlive() {
            return sessionAlive;
        }

        @Override
        public void onChangeBadge(int count) {
        }

        @Override
        public void onCompletion(ChannelPluginCompletionStatus status, User user) {
            sessionAlive = status == ChannelPluginCompletionStatus.SUCCESS;
        }
    }
}
