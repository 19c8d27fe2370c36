package io.torberen.torberen_android_framework;

/*
 * Stands in for io.torberen.torberen_android_framework.SCCallControllerBinder (the call service's
 * binder, not in the tree): carries SCClient's requests to the CallHandler that returns it from
 * onBind, and registers SCClient's listener with the service's event broadcaster.
 */

class SCCallControllerBinder extends AIDLTorberenServiceInterface.Stub {

    private CallHandler handler;

    SCCallControllerBinder(CallHandler handler) {
        this.handler = handler;
    }

    void release() {
        handler = null;
    }

    @Override
    public void addListener(AIDLTorberenListenerInterface listener) {
        if (handler != null) {
            handler.eventSink.addListener(listener);
        }
    }

    /** Toggles the microphone mute; returns the new mute state. */
    @Override
    public boolean setMicrophone() {
        return handler != null && handler.toggleMicrophone();
    }

    /** Toggles the speakerphone; returns the new speaker state. */
    @Override
    public boolean setSpeaker() {
        return handler != null && handler.toggleSpeaker();
    }

    @Override
    public boolean answer() {
        return handler != null && handler.answerCurrentCall();
    }

    @Override
    public void hangup() {
        if (handler != null) {
            handler.endCurrentCall();
        }
    }

    @Override
    public SCClientEvent getCallInfo() {
        return handler != null ? handler.getCurrentEvent() : null;
    }

    @Override
    public int sendChannelInfoMessage(String message) {
        return handler != null ? handler.sendChannelMessage(handler.currentCallId, JsonUtils.parseJsonObject(message)) : -1;
    }

    @Override
    public int sendChannelInfoMessageForID(String channelID, String message) {
        return handler != null ? handler.sendChannelMessage(channelID, JsonUtils.parseJsonObject(message)) : -1;
    }
}
