/*
 * Receives the outcome of the call-log request that fetchCallConfig posts for one call. Session
 * data and failures are passed on to the handler's eventExecutor as CallReadyTask and
 * CallFailureTask, so that work runs in order with the handler's other executor tasks.
 */
package io.torberen.torberen_android_framework;

class CallRequestCallback implements TorberenApiClient.ApiCallback {
    final CallHandler handler;
    final SCParameter parameter;

    CallRequestCallback(CallHandler handler,SCParameter parameter){
        this.handler=handler;
        this.parameter=parameter;
    }

    @Override
    public void onCallable(boolean response) {
     SCLogger.d("requestResult","OnBooleanRes");
    }

    @Override
    public void onFailure(String localizedMessage, String request, Exception received) {
        SCLogger.d("requestResult","OnError");
        // The failed request is broadcast first, then logged with its exception when one is given,
        // and the call is ended on the executor.
        handler.broadcastCallEvent(request);
        if (received != null)
        {
            SCLogger.e("TORBEREN_SERVICE", "OnError: request: " + request, received);
        }
        else
        {
            SCLogger.e("TORBEREN_SERVICE", "OnError: request: "+request);
        }
        handler.eventExecutor.execute(new CallFailureTask(this));
    }

    @Override
    public void onSessionReady(CallParams config) {
        SCLogger.d("requestResult","OnSuccess");
        handler.eventExecutor.execute(new CallReadyTask(this,config));
    }

    @Override
    public void onSuccess(String response) {
        SCLogger.d("requestResult","OnSucces");
        // A plain success response schedules an empty task, so nothing changes for the call.
        handler.eventExecutor.execute(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
}
