/*
 * One key and value pair, read by Gson from Key and Value and passed between components as a
 * Parcelable, whose getters normalise what they return.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class KeyValueData  implements Parcelable {
    @Expose
    @SerializedName("Key")
    private String key;
    @Expose
    @SerializedName("Value")
    private String value;

    /**
     * Replaces a null key with an empty string in the field itself, then returns a trimmed copy;
     * the stored key keeps its spaces.
     */
    public String getKey() {

        if (key == null){
            key = "";
        }
        return key.trim();
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Trims, then URL-encodes as UTF-8, so "a&b c" comes back as "a%26b+c". A null value is first
     * stored as an empty string and yields "".
     */
    public String getValue() throws UnsupportedEncodingException {

        if (value == null){
            value = "";
        }
        return URLEncoder.encode(value.trim(),"UTF-8");
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw stored strings, not the trimmed or encoded forms the getters return.
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public KeyValueData() {
    }

    public KeyValueData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    protected KeyValueData(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<KeyValueData> CREATOR = new Parcelable.Creator<KeyValueData>() {
        @Override
        public KeyValueData createFromParcel(Parcel source) {
            return new KeyValueData(source);
        }

        @Override
        public KeyValueData[] newArray(int size) {
            return new KeyValueData[size];
        }
    };


    @Override
    public String toString() {
        return value;
    }
}
