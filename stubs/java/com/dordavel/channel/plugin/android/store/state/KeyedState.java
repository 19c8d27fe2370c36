package com.dordavel.channel.plugin.android.store.state;

/*
 * Stands in for the support-chat SDK's keyed store field (not served by any registry): entries
 * replaced by key on upsert.
 */

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KeyedState<K, V> {

    public interface KeyOf<K, V> {
        K keyOf(V value);
    }

    private final Map<K, V> values = new LinkedHashMap<>();
    private final KeyOf<K, V> keyOf;

    public KeyedState(KeyOf<K, V> keyOf) {
        this.keyOf = keyOf;
    }

    public synchronized void upsert(V value) {
        values.put(keyOf.keyOf(value), value);
    }

    public synchronized void remove(V value) {
        values.remove(keyOf.keyOf(value));
    }

    public synchronized V get(K key) {
        return values.get(key);
    }

    public synchronized List<V> getAll() {
        return new ArrayList<>(values.values());
    }
}
