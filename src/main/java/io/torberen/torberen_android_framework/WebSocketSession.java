package io.torberen.torberen_android_framework;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.WebSocket;

class WebSocketSession {
    final ArrayList<String> callIds = new ArrayList<>();
    final ArrayList<String> subscribedChannels = new ArrayList<>();
    int maxRetries = 2;

    WebSocketSession() {
        connecting = false;
        ready = false;
        socketUrl = null;
        socketPath = null;
        login = null;
        password = null;
        sessionId = null;
        webSocket = null;
        reconnectAttempts = 0;
    }

    /**
     * The callIds lock is held for the whole walk. The visitor must not add or remove
     * call ids, or the list iterator throws ConcurrentModificationException.
     */
    void forEachCall(MessageVisitor messageVisitor) {
        synchronized (this.callIds) {
            Iterator<String> it = this.callIds.iterator();
            while (it.hasNext() && messageVisitor.visit(it.next())) {
            }
        }
    }

    interface MessageVisitor {
        // Returning false stops the iteration.
        boolean visit(String callId);
    }

    void addCall(String callId) {
        synchronized (this.callIds) {
            this.callIds.add(callId);
        }
    }

    /**
     * Removes only the first equal string, so an id added twice needs two removals.
     */
    void removeCall(String callId) {
        synchronized (this.callIds) {
            this.callIds.remove(callId);
        }
    }

    boolean connecting;
    boolean ready;
    String socketUrl;
    String socketPath;
    String login;
    boolean loggedIn;
    String password;
    String sessionId;
    WebSocket webSocket;
    int reconnectAttempts;
}
