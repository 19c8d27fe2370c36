/*
 * Carries a keypad session's outcome, meaning result and error codes, an error message, the
 * ciphertext in several encodings, the secure key and a data length, across Android components as
 * a Parcelable. writeToParcel and CREATOR handle every field in one fixed order that differs from
 * the declaration order, so both must change together.
 */
package com.quarira.transkey;

import android.os.Parcel;
import android.os.Parcelable;

public class TranskeyResultData implements Parcelable  {
	
	public int resultCode ;

	public int error ;
	public String errorMessage;
	
	public String secureData;
	public String secureDataEx;
	
	public int dataLength;
	public String dummyData;
	
	public byte[] secureKey;
	
	public String cipherData;
	public String cipherDataEx;
	public String cipherDataExWithPadding;
	public String cipherDataPBKDF;
	
	
	/**
	 * Fields start at Java defaults, null references and zero ints, until set or read from a
	 * parcel.
	 */
	public TranskeyResultData() {	}



	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel aParcel, int flag) {
		
		aParcel.writeString(cipherData);
		aParcel.writeString(cipherDataEx);
		aParcel.writeString(cipherDataExWithPadding);
		aParcel.writeString(cipherDataPBKDF);
		aParcel.writeString(dummyData);
		// The reader's createByteArray returns a new array, or null when null was written.
		aParcel.writeByteArray(secureKey);
		aParcel.writeInt(dataLength);
		aParcel.writeString(secureData);
		aParcel.writeString(secureDataEx);
		aParcel.writeString(errorMessage);
		aParcel.writeInt(error);
		aParcel.writeInt(resultCode);
	}
	
	public static final Parcelable.Creator<TranskeyResultData> CREATOR
	= new Parcelable.Creator<TranskeyResultData>() {
	
	@Override
	public TranskeyResultData createFromParcel(Parcel parcel) {
		// The local r is the new result object being filled.
		TranskeyResultData r = new TranskeyResultData();
		
		r.cipherData= parcel.readString();
		r.cipherDataEx = parcel.readString();
		r.cipherDataExWithPadding = parcel.readString();
		r.cipherDataPBKDF = parcel.readString();
		r.dummyData = parcel.readString();
		r.secureKey = parcel.createByteArray();
		r.dataLength = parcel.readInt();
		r.secureData = parcel.readString();
		r.secureDataEx = parcel.readString();
		r.errorMessage = parcel.readString();
		
		r.error = parcel.readInt();
		r.resultCode = parcel.readInt();
		
		return r;
	}
	
	@Override
	public TranskeyResultData[] newArray(int size) {
		return new TranskeyResultData[size];
	}
};

}
