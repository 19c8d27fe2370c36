package com.dordavel.channel.plugin.android.store;

/*
 * Stands in for com.dordavel.channel.plugin.android.store.TypingStore (support-chat SDK, not
 * served by any registry): whether this user is typing, and who is typing.
 */

import com.dordavel.channel.plugin.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.store.state.KeyedState;
import com.dordavel.channel.plugin.android.store.state.State;

public class TypingStore {

    private static final TypingStore INSTANCE = new TypingStore();

    public final State<Boolean> typingState = new State<>(false);
    public final KeyedState<String, Typing> myTypingState = new KeyedState<>(Typing::getPersonId);

    public static TypingStore get() {
        return INSTANCE;
    }
}
