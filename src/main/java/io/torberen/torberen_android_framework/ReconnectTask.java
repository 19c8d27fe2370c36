/*
 * Timer job that VertoSocketListener.onFailure schedules once. It logs the network state and asks
 * the handler to reconnect the listener's socket id.
 */
package io.torberen.torberen_android_framework;

import java.util.TimerTask;

class ReconnectTask extends TimerTask{
    final VertoSocketListener listener;
    final WebSocketSession session;

    ReconnectTask(VertoSocketListener listener,WebSocketSession session) {

        this.listener = listener;
        this.session = session;
    }

    @Override
    public void run() {
        SCLogger.e("VertoSignalingHandler::CreateWebsocket::onFailure",String.format("INTERNET :%b ", listener.handler.stateManager.isNetworkConnected()));

        // The check reads the handler's internetAvailable flag, not the isNetworkConnected value
        // logged above. A session that is ready again by now is left alone.
        if (listener.handler.internetAvailable  && !session.ready)
            listener.handler.reconnectSocket(listener.socketId);
    }
}
