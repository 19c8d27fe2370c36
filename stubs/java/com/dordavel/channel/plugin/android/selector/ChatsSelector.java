package com.dordavel.channel.plugin.android.selector;

/*
 * Stands in for com.dordavel.channel.plugin.android.selector.ChatsSelector (support-chat SDK, not
 * served by any registry): the host (counsellor) of each chat. No counsellor joins a chat here, so
 * no chat has a host: a binding registers the listener and is told nothing until it is unbound.
 */

import com.dordavel.channel.plugin.android.model.entity.ProfileEntity;
import com.dordavel.channel.plugin.android.store.binder.Binder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatsSelector {

    public interface HostListener {
        void onHost(ProfileEntity host);
    }

    private static final Map<String, List<HostListener>> listeners = new HashMap<>();

    public static synchronized Binder binderHost(final String userChatId, final HostListener listener) {
        List<HostListener> list = listeners.get(userChatId);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(userChatId, list);
        }
        list.add(listener);
        final List<HostListener> registered = list;
        return new Binder(() -> {
            synchronized (ChatsSelector.class) {
                registered.remove(listener);
            }
        });
    }
}
