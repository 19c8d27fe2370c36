package com.dordavel.channel.plugin.android.store.binder;

/*
 * Stands in for com.dordavel.channel.plugin.android.store.binder.Binder (support-chat SDK, not
 * served by any registry): a live subscription to a store value; unbind() ends it.
 */
public class Binder {

    private Runnable onUnbind;

    public Binder(Runnable onUnbind) {
        this.onUnbind = onUnbind;
    }

    public void unbind() {
        if (onUnbind != null) {
            onUnbind.run();
            onUnbind = null;
        }
    }
}
