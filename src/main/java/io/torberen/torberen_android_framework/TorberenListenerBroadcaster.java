/*
 * Sends call events to every registered listener. Each dispatch method walks the list while
 * holding the object's lock and calls one listener method per entry. A listener whose call throws
 * is removed through the iterator and gets no later events, while the remaining listeners still
 * receive the current one. Listeners are called in the order they were added.
 */
package io.torberen.torberen_android_framework;

import java.util.ArrayList;
import java.util.Iterator;

class TorberenListenerBroadcaster {

    /**
     * Duplicates are not filtered: a listener added twice receives each event twice, and a
     * throwing call removes only the copy that threw.
     */
    private ArrayList<AIDLTorberenListenerInterface> listeners = new ArrayList<>();

    /**
     * One-way flag: nothing resets it, so addListener has no effect once clearListeners has run.
     */
    private boolean cleared = false;

    TorberenListenerBroadcaster() {

    }

    /**
     * After this call the list stays empty, and addListener silently ignores new listeners.
     */
    synchronized void clearListeners() {
        listeners.clear();
        cleared = true;
    }


    synchronized void dispatchError(final int code, final String msg) {
        // A listener must not call addListener from inside a callback. The list would change under
        // the iterator, and the next i.next() call, which sits outside the try, would throw
        // ConcurrentModificationException out of the dispatch.
        Iterator<AIDLTorberenListenerInterface> i = listeners.iterator();
        while (i.hasNext()) {
            AIDLTorberenListenerInterface scListner = i.next();
            try {
                scListner.onError(code, msg);
            } catch (Exception e) {
                // Iterator.remove is the only way to drop an entry during this loop without
                // breaking the iteration.
                i.remove();
            }
        }
    }

    synchronized void addListener(final AIDLTorberenListenerInterface listener) {
        if (!cleared) {
            listeners.add(listener);
        }
    }

    synchronized void dispatchAnswer(final SCClientEvent scClientEvent) {
        Iterator<AIDLTorberenListenerInterface> i = listeners.iterator();
        while(i.hasNext()) {
            AIDLTorberenListenerInterface scListener = i.next();
            try {
                // Removal is per listener, not per event type: a listener dropped here also misses
                // errors, hangups and every other later event.
                scListener.onAnswer(scClientEvent);
            } catch (Exception e) {
                i.remove();
            }
        }
    }

    synchronized void dispatchChannelInfo(final String cmd, final String cmsgroup, final int status) {
        Iterator<AIDLTorberenListenerInterface> i = listeners.iterator();
        while(i.hasNext()) {
            AIDLTorberenListenerInterface scListener = i.next();
            try {
                // cmd, cmsgroup and status are passed through unchanged.
                scListener.onChannelInfoMessage(cmd, cmsgroup, status);
            } catch (Exception e) {
                i.remove();
            }
        }
    }

    synchronized void dispatchCreated(final SCClientEvent scClientEvent) {
        Iterator<AIDLTorberenListenerInterface> i = listeners.iterator();
        while(i.hasNext()) {
            AIDLTorberenListenerInterface scListener = i.next();
            try {
                scListener.onCreated(scClientEvent);
            } catch (Exception e) {
                i.remove();
            }
        }
    }

    synchronized void dispatchHangup(final SCClientEvent scClientEvent) {
        Iterator<AIDLTorberenListenerInterface> i = listeners.iterator();
        while(i.hasNext()) {
            AIDLTorberenListenerInterface scListener = i.next();
            try {
                // Hangup uses the same removal rule, so a listener that throws here receives
                // nothing from any later call.
                scListener.onHangup(scClientEvent);
            } catch (Exception e) {
                i.remove();
            }
        }
    }

    synchronized void dispatchHeld(final SCClientEvent scClientEvent) {
        Iterator<AIDLTorberenListenerInterface> i = listeners.iterator();
        while(i.hasNext()) {
            AIDLTorberenListenerInterface scListener = i.next();
            try {
                scListener.onHeld(scClientEvent);
            } catch (Exception e) {
                i.remove();
            }
        }
    }

    synchronized void dispatchInternetDown(final SCClientEvent scClientEvent) {
        Iterator<AIDLTorberenListenerInterface> i = listeners.iterator();
        while(i.hasNext()) {
            AIDLTorberenListenerInterface scListener = i.next();
            try {
                scListener.onInternetDown(scClientEvent);
            } catch (Exception e) {
                i.remove();
            }
        }
    }

    synchronized void dispatchInternetUp(final SCClientEvent scClientEvent) {
        Iterator<AIDLTorberenListenerInterface> i = listeners.iterator();
        while(i.hasNext()) {
            AIDLTorberenListenerInterface scListener = i.next();
            try {
                scListener.onInternetUP(scClientEvent);
            } catch (Exception e) {
                i.remove();
            }
        }
    }

    synchronized void dispatchRinging(final SCClientEvent scClientEvent) {
        Iterator<AIDLTorberenListenerInterface> i = listeners.iterator();
        while(i.hasNext()) {
            AIDLTorberenListenerInterface scListener = i.next();
            try {
                // Like every dispatcher, this runs the listener code while holding the
                // broadcaster's lock, so a slow listener delays every other dispatch and
                // addListener.
                scListener.onRinging(scClientEvent);
            } catch (Exception e) {
                i.remove();
            }
        }
    }

    synchronized void dispatchTime(final SCClientEvent scClientEvent) {
        Iterator<AIDLTorberenListenerInterface> i = listeners.iterator();
        while(i.hasNext()) {
            AIDLTorberenListenerInterface scListener = i.next();
            try {
                scListener.onTime(scClientEvent);
            } catch (Exception e) {
                i.remove();
            }
        }
    }

    synchronized void dispatchUnheld(final SCClientEvent scClientEvent) {
        Iterator<AIDLTorberenListenerInterface> i = listeners.iterator();
        while(i.hasNext()) {
            AIDLTorberenListenerInterface scListener = i.next();
            try {
                scListener.onUnheld(scClientEvent);
            } catch (Exception e) {
                i.remove();
            }
        }
    }

    synchronized void dispatchUnhook(final SCClientEvent scClientEvent) {
        Iterator<AIDLTorberenListenerInterface> i = listeners.iterator();
        while(i.hasNext()) {
            AIDLTorberenListenerInterface scListener = i.next();
            try {
                // The catch covers any exception, not only errors from a listener that is no
                // longer reachable.
                scListener.onUnhook(scClientEvent);
            } catch (Exception e) {
                i.remove();
            }
        }
    }
}
