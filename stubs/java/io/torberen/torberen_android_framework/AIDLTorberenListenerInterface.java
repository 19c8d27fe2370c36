package io.torberen.torberen_android_framework;

/*
 * Stands in for io.torberen.torberen_android_framework.AIDLTorberenListenerInterface (the call
 * framework's AIDL callback interface, whose generated class is not in the tree): the events the
 * call service sends to a bound SCClient. The call service runs in the app's own process, so the
 * Stub is a local Binder that hands itself over without marshalling.
 */

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AIDLTorberenListenerInterface extends IInterface {

    void onChannelInfoMessage(String channel, String object, int type) throws RemoteException;

    void onCallInfo(SCClientEvent event) throws RemoteException;

    void onHeld(SCClientEvent event) throws RemoteException;

    void onAnswer(SCClientEvent event) throws RemoteException;

    void onCreated(SCClientEvent event) throws RemoteException;

    void onUnhook(SCClientEvent event) throws RemoteException;

    void onMessageSuccessSending(int code, String channelID, String messageID) throws RemoteException;

    void onInternetDown(SCClientEvent event) throws RemoteException;

    void onRinging(SCClientEvent event) throws RemoteException;

    void onInternetUP(SCClientEvent event) throws RemoteException;

    void onUnheld(SCClientEvent event) throws RemoteException;

    void onHangup(SCClientEvent event) throws RemoteException;

    void onError(int code, String message) throws RemoteException;

    void onTime(SCClientEvent event) throws RemoteException;

    abstract class Stub extends Binder implements AIDLTorberenListenerInterface {
        private static final String DESCRIPTOR = "io.torberen.torberen_android_framework.AIDLTorberenListenerInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AIDLTorberenListenerInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return (AIDLTorberenListenerInterface) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
