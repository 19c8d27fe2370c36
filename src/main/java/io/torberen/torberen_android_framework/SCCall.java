/*
 * Describes one call: its identifier, caller and display text, state string, times and held,
 * transferred and ringing flags. It can be carried as a Parcel between Android components or as
 * Java-serialized bytes. writeToParcel and the private Parcel constructor must write and read the
 * fields in the same order, so adding a field means changing both. The Java-serialized form covers
 * every field, since none is transient.
 */
package io.torberen.torberen_android_framework;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Allow to handle a call's settings
 */
public class SCCall implements Parcelable, Serializable {

    /**
     * Only set through a constructor; the other fields are package-visible and filled by code in
     * this package.
     */
    private String callIdentifier = null;
    String callerId = null;
    String displayName = null;
    String displayBrand = null;
    String currentCallState = null;
    /**
     * The three time fields start at -1 until something assigns them.
     */
    long startedTime = -1;
    long date = -1;
    long duration = -1;
    boolean held = false;
    String agentMail = null;
    boolean transferred = false;
    boolean ringing = false;

    SCCall(String callId) {
        this.callIdentifier = callId;
    }

    private SCCall(Parcel in) {
        super();

        this.callIdentifier = in.readString();
        this.callerId = in.readString();
        this.displayName = in.readString();
        this.displayBrand = in.readString();
        this.currentCallState = in.readString();
        // The order here matches writeToParcel, with date before startedTime; swapping either side
        // would silently exchange the two values.
        this.date = in.readLong();
        this.startedTime = in.readLong();
        this.duration = in.readLong();
        // Booleans go as ints, with 1 read as true and any other value as false.
        this.held = (in.readInt() == 1);
        this.agentMail = in.readString();
        this.transferred = (in.readInt() == 1);
        this.ringing = (in.readInt() == 1);
    }

    /**
     * The class declares no serialVersionUID, so the JVM derives one from its structure, and bytes
     * written before a field change fail to read after it.
     */
    public static byte[] toBytesArray(SCCall call) throws IOException {
        ByteArrayOutputStream bytesStream = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bytesStream);
        oos.writeObject(call);
        oos.close();
        return bytesStream.toByteArray();
    }

    public static SCCall fromBytesArray(byte[] data) throws IOException, ClassNotFoundException {
        ByteArrayInputStream bytesStream = new ByteArrayInputStream(data);
        ObjectInputStream objectInput = new ObjectInputStream(bytesStream);
        // A stream holding another type throws ClassCastException, and corrupt bytes throw
        // IOException.
        return (SCCall) objectInput.readObject();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * @return The call date
     */
    public Long getDate() {
        // The long field is boxed, so this never returns null and gives -1 when no date was set.
        return this.date;
    }

    /**
     * @return The call starting time
     */
    public long getStartedTime() {
        return this.startedTime;
    }

    /**
     * @return The call's duration
     */
    public long getDuration() {
        return this.duration;
    }

    /**
     * @return if the call is held
     */
    public boolean isHeld() {
        return this.held;
    }

    /**
     * @return The call identifier
     */
    public String getCallIdentifier() {
        return this.callIdentifier;
    }

    /**
     * @return The agent email
     */
    public String getAgentMail() {
        return this.agentMail;
    }

    /**
     * @return The brand to display
     */
    public String getDisplayBrand() {
        return this.displayBrand;
    }

    /**
     * @return The name to display
     */
    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * @return The current call status
     */
    public String getCurrentCallState() {
        return this.currentCallState;
    }

    /**
     * @return Tell if a call is in ringing status
     */
    public boolean isRinging() {
        return this.ringing;
    }

    /**
     * @return Tell if a call was transferred
     */
    public boolean isTransferred() {
        return this.transferred;
    }

    @Override
    public void writeToParcel(Parcel output, int flags) {
        output.writeString(this.callIdentifier);
        output.writeString(this.callerId);
        output.writeString(this.displayName);
        output.writeString(this.displayBrand);
        output.writeString(this.currentCallState);
        output.writeLong(this.date);
        output.writeLong(this.startedTime);
        output.writeLong(this.duration);
        output.writeInt((this.held) ? 1 : 0);
        output.writeString(this.agentMail);
        output.writeInt((this.transferred) ? 1 : 0);
        output.writeInt((this.ringing) ? 1 : 0);
    }

    /**
     * Android uses this static CREATOR to rebuild calls from a Parcel through the private
     * constructor.
     */
    public static final Parcelable.Creator<SCCall> CREATOR = new Parcelable.Creator<SCCall>() {

        @Override
        public SCCall createFromParcel(Parcel parcel) {
            return new SCCall(parcel);
        }

        @Override
        public SCCall[] newArray(int i) {
            return new SCCall[i];
        }
    };
}
