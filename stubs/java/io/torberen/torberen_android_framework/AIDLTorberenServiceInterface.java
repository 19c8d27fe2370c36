package io.torberen.torberen_android_framework;

/*
 * Stands in for io.torberen.torberen_android_framework.AIDLTorberenServiceInterface (the call
 * framework's AIDL service interface, whose generated class is not in the tree): what SCClient
 * asks of the bound call service. The call service runs in the app's own process, so the Stub is a
 * local Binder that hands itself over without marshalling.
 */

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AIDLTorberenServiceInterface extends IInterface {

    void addListener(AIDLTorberenListenerInterface listener) throws RemoteException;

    boolean setMicrophone() throws RemoteException;

    boolean setSpeaker() throws RemoteException;

    boolean answer() throws RemoteException;

    void hangup() throws RemoteException;

    SCClientEvent getCallInfo() throws RemoteException;

    int sendChannelInfoMessage(String message) throws RemoteException;

    int sendChannelInfoMessageForID(String channelID, String message) throws RemoteException;

    abstract class Stub extends Binder implements AIDLTorberenServiceInterface {
        private static final String DESCRIPTOR = "io.torberen.torberen_android_framework.AIDLTorberenServiceInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AIDLTorberenServiceInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return (AIDLTorberenServiceInterface) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
