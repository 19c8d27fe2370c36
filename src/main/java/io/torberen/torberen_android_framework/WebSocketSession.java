package io.torberen.torberen_android_framework;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.WebSocket;

class WebSocketSession {
    final ArrayList<String> pendingMessages = new ArrayList<>();
    final ArrayList<String> sentMessages = new ArrayList<>();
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
        sequence = 0;
    }

    /**
     * The pendingMessages lock is held for the whole walk. The visitor must not add or remove
     * messages, or the list iterator throws ConcurrentModificationException.
     */
    void drainMessages(MessageVisitor messageVisitor) {
        synchronized (this.pendingMessages) {
            Iterator<String> it = this.pendingMessages.iterator();
            while (it.hasNext() && messageVisitor.visit(it.next())) {
            }
        }
    }

    interface MessageVisitor {
        // Returning false stops the iteration.
        boolean visit(String message);
    }

    void addMessage(String msg) {
        synchronized (this.pendingMessages) {
            this.pendingMessages.add(msg);
        }
    }

    /**
     * Removes only the first equal string, so a message queued twice needs two calls.
     */
    void removeMessage(String msg) {
        synchronized (this.pendingMessages) {
            this.pendingMessages.remove(msg);
        }
    }

    boolean connecting;
    boolean ready;
    String socketUrl;
    String socketPath;
    String login;
    boolean closed;
    String password;
    String sessionId;
    WebSocket webSocket;
    int sequence;
}
