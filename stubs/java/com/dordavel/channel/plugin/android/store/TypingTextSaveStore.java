package com.dordavel.channel.plugin.android.store;

/*
 * Stands in for com.dordavel.channel.plugin.android.store.TypingTextSaveStore (support-chat SDK,
 * not served by any registry): the unsent draft of each chat, keyed by chat id.
 */

import androidx.core.util.Pair;

import com.dordavel.channel.plugin.android.store.state.KeyedState;

public class TypingTextSaveStore {

    private static final TypingTextSaveStore INSTANCE = new TypingTextSaveStore();

    public final KeyedState<String, Pair<String, String>> savedTexts = new KeyedState<>(pair -> pair.first);

    public static TypingTextSaveStore get() {
        return INSTANCE;
    }
}
