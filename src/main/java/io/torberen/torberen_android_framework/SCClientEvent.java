package io.torberen.torberen_android_framework;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Call event data delivered to the client listener.
 */
public class SCClientEvent implements Parcelable
{
  boolean speaker = false;
  boolean mute = false;
  String data = null;
  boolean connected = false;
  SCCall call = null;
  Intent intent = null;

  public SCClientEvent()
  {
    super();
  }

  /**
   * Fields must be read in exactly the order writeToParcel writes them. Booleans travel as ints,
   * where 1 means true.
   */
  private SCClientEvent(Parcel p)
  {
    speaker = p.readInt() == 1 ? true : false;
    mute = p.readInt() == 1 ? true : false;
    data = p.readString();
    connected = p.readInt() == 1 ? true : false;
    // The class loader is needed to rebuild SCCall from the parcel.
    call = p.readParcelable(SCCall.class.getClassLoader());
    intent = p.readParcelable(Intent.class.getClassLoader());
  }

  /**
   * Only data is set here. The flags stay false, and call and intent stay null.
   */
  public SCClientEvent(String error)
  {
    data = error;
  }

  /**
   * Get the current call state parameters and data.
   * @return the call of this event
   */
  public SCCall getCall()
  {
    return call;
  }

  /**
   * To tell if a session is opened
   * @return boolean to see if a session is open
   */
  public boolean isConnected()
  {
    return connected;
  }

  /**
   * To tell if the microphone is muted
   * @return boolean to see if the micro is set to mute
   */
  public boolean isMute()
  {
    return mute;
  }

  /**
   * To see if the loudspeaker is on
   * @return boolean to see if the sound is set to loudspeaker
   */
  public boolean isSpeaker()
  {
    return speaker;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    // Order: speaker, mute, data, connected, call, intent. The constructor from Parcel on the
    // receiving side depends on this order.
    dest.writeInt(speaker ? 1 : 0);
    dest.writeInt(mute ? 1 : 0);
    dest.writeString(data);
    dest.writeInt(connected ? 1 : 0);
    dest.writeParcelable(call, flags);
    dest.writeParcelable(intent, flags);
  }

  public static final Parcelable.Creator<SCClientEvent> CREATOR = new Parcelable.Creator<SCClientEvent>()
  {
    public SCClientEvent createFromParcel(Parcel in)
    {
      return new SCClientEvent(in);
    }

    public SCClientEvent[] newArray(int size)
    {
      return new SCClientEvent[size];
    }
  };
}
