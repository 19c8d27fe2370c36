/*
 * OkHttp listener bound to one socket session id of a VertoSignalingHandler. onOpen resets
 * reconnectAttempts, marks the session ready and sends the login. Text frames go to
 * handleJsonMessage, and binary frames are ignored. Closure and failure clear ready and loggedIn.
 * A failure can schedule one ReconnectTask after one second through the handler's shared
 * reconnectTimer.
 */
package io.torberen.torberen_android_framework;

import java.util.Timer;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

class VertoSocketListener extends WebSocketListener {
    final VertoSignalingHandler handler;
    final String socketId;

    VertoSocketListener(VertoSignalingHandler handler, String socketId)
    {
        this.handler = handler;
        this.socketId = socketId;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        SCLogger.i("Websocket closed for ",socketId);

        WebSocketSession session = this.handler.getSocketSession(socketId);
        if (session != null) {
            session.ready = false;
            session.loggedIn = false;
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        SCLogger.i("Websocket onClosing for ",socketId);

    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        SCLogger.e("VertoSignalingHandler::CreateWebsocket::onFailure",String.format("%s , %s", socketId, t.getLocalizedMessage()),t);
        WebSocketSession session = this.handler.getSocketSession(socketId);
        if (session == null)
            return;
        session.ready = false;
        session.loggedIn = false;
        SCLogger.e("VertoSignalingHandler::CreateWebsocket::onFailure",String.format("INTERNET :%b ",this.handler.stateManager.isNetworkConnected()));
        // Reconnecting needs a session that has logged in, fewer than five attempts, a network,
        // and no timer already pending. A socket that keeps failing is retried with attempts 1 to
        // 5, and the failure at 5 logs instead. With no network and fewer than five attempts,
        // neither branch runs.
        if (session.connecting && session.reconnectAttempts < 5 && this.handler.stateManager.isNetworkConnected() && this.handler.reconnectTimer == null) {
            this.handler.reconnectTimer = new Timer();

            this.handler.reconnectTimer.schedule(new ReconnectTask(this,session), 1000);
        }
        else if (!session.connecting || session.reconnectAttempts >= 5) {
            this.handler.logSocketError(true, session.sessionId, null, "reached max connection attempt", "socket::onFailure");
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        SCLogger.d("VertoSignalingHandler","message for " + socketId + " :" +text);

        handler.handleJsonMessage(text,socketId);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        // Binary frames are only logged; their content is never read.
        SCLogger.d("byte for " + socketId,"bytes");

    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);

        WebSocketSession session = this.handler.getSocketSession(socketId);
        SCLogger.d("VertoSignalingHandler","socket " +socketId+ " open");

        if (session != null) {
            // Resetting the count here gives each successful open a fresh budget of five
            // reconnects.
            session.reconnectAttempts = 0;
            session.ready = true;
            this.handler.sendLogin(socketId);
        }
    }
}
