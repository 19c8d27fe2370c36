package com.dordavel.channel.plugin.android.model.entity;

/*
 * Stands in for the support-chat SDK's person model (not served by any registry): a chat host's
 * name and avatar address, as the chat header shows them.
 */
public interface ProfileEntity {
    String getName();

    String getAvatarUrl();
}
