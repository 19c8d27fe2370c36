/*
 * Gson fills data, voice and sms from the Data, Voice and Sms keys, and a key missing from the
 * response leaves its field null. LocalTopUpDetailDTO copies all three values when a plan summary
 * is built; the setters let them be replaced after parsing.
 */
package com.galrorix.online.gmeremittance_native.topup.local.model.topup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What a fixed-charge or data plan includes: data, voice and SMS allowances as display text.
 */
public class PlanInfo {

    @SerializedName("Data")
    @Expose
    private String data;

    @SerializedName("Voice")
    @Expose
    private String voice;

    @SerializedName("Sms")
    @Expose
    private String sms;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }
}
