/*
 * Ends a call by id on the handler's executor after its configuration request has failed.
 */
package io.torberen.torberen_android_framework;

class CallFailureTask  implements Runnable {
    final CallRequestCallback callback;
    CallFailureTask(CallRequestCallback callback){this.callback=callback;}

    @Override
    public void run() {
            callback.handler.endCall(callback.parameter.callId, null);
    }
}
