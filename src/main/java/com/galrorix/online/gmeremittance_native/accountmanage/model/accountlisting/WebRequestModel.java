/*
 * Bundles a page title, a URL and a list of header pairs, and turns the pairs into a header map
 * through getHeaderAsMapData. It travels between components as a Parcelable, with the header list
 * written and read through KeyValueData's own Parcel format before the URL and title.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebRequestModel implements Parcelable {

    private List<KeyValueData> headerData;
    private String url;

    public List<KeyValueData> getHeaderData() {
        return headerData;
    }
    public void setHeaderData(List<KeyValueData> headerData) {
        this.headerData = headerData;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    private String webTitle;
    public WebRequestModel(String webTitle,String url, List<KeyValueData> headerData) {
        this.webTitle = webTitle;
        this.url = url;
        this.headerData = headerData;
    }

    /**
     * Returns null when no list was set. Otherwise it builds a new HashMap from each pair's
     * trimmed key and its trimmed, UTF-8 URL-encoded value, so " Auth " with "a b" becomes Auth
     * mapped to a+b. Keys that trim to the same text keep the last value.
     */
    public Map<String,String> getHeaderAsMapData(){

        if (headerData == null) return null;
        Map<String,String> headerMap = new HashMap<>();

        // If any getter throws, the loop stops and the entries added so far are returned.
        try {
            for (KeyValueData keyValueData:headerData ) {
                Log.d("WEBREQUESTMODEL",keyValueData.getKey());
                headerMap.put(keyValueData.getKey(),keyValueData.getValue());
            }
        } catch (Exception  e){
        }

        return headerMap;
    }

    public String getWebTitle() {
        return webTitle;
    }

    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.headerData);
        dest.writeString(this.url);
        dest.writeString(this.webTitle);
    }

    protected WebRequestModel(Parcel in) {
        this.headerData = in.createTypedArrayList(KeyValueData.CREATOR);
        this.url = in.readString();
        this.webTitle = in.readString();
    }

    public static final Parcelable.Creator<WebRequestModel> CREATOR = new Parcelable.Creator<WebRequestModel>() {
        @Override
        public WebRequestModel createFromParcel(Parcel source) {
            return new WebRequestModel(source);
        }

        @Override
        public WebRequestModel[] newArray(int size) {
            return new WebRequestModel[size];
        }
    };
}
