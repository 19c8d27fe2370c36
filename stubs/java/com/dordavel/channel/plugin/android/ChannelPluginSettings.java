package com.dordavel.channel.plugin.android;

/*
 * Stands in for com.dordavel.channel.plugin.android.ChannelPluginSettings (support-chat SDK, not
 * served by any registry): the plugin key and the member id a chat boots with.
 */
public class ChannelPluginSettings {

    private final String pluginKey;
    private String memberId;

    public ChannelPluginSettings(String pluginKey) {
        this.pluginKey = pluginKey;
    }

    public ChannelPluginSettings setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String getPluginKey() {
        return pluginKey;
    }

    public String getMemberId() {
        return memberId;
    }
}
