package com.dordavel.channel.plugin.android.store.state;

/*
 * Stands in for the support-chat SDK's single-value store field (not served by any registry).
 */
public class State<T> {

    private T value;

    public State(T initial) {
        this.value = initial;
    }

    public synchronized void set(T value) {
        this.value = value;
    }

    public synchronized T get() {
        return value;
    }
}
