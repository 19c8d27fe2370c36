package com.dordavel.channel.plugin.android.store;

/*
 * Stands in for com.dordavel.channel.plugin.android.store.ProfileBotStore (support-chat SDK, not
 * served by any registry): whether the profile-bot form asks for focus.
 */

import com.dordavel.channel.plugin.android.store.state.State;

public class ProfileBotStore {

    private static final ProfileBotStore INSTANCE = new ProfileBotStore();

    public final State<Boolean> requestFocus = new State<>(false);

    public static ProfileBotStore get() {
        return INSTANCE;
    }
}
