/*
 * Completes a successful configuration request on eventExecutor. It stores the server's CallParams
 * on the requesting call, then lets onCallReady route and park that call by its id.
 */
package io.torberen.torberen_android_framework;

class CallReadyTask  implements Runnable {
    final CallRequestCallback callback;
    final CallParams callParams;
    CallReadyTask(CallRequestCallback callback,CallParams callParams){
        this.callback=callback;
        this.callParams=callParams;
    }

    @Override
    public void run() {
        SCLogger.d("Yeah","done");

        SCParameter call = callback.parameter;
        call.callInfo = callParams;
        callback.handler.onCallReady(call.callId);
    }
}
