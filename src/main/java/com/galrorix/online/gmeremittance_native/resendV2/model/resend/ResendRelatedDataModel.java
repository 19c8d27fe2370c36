/*
 * Groups the three parts of a resend lookup response under the JSON keys "ExRate", "RemitDetail"
 * and "Receiver": an exchange-rate request body, a send-money request body and the receiver
 * details.
 */
package com.galrorix.online.gmeremittance_native.resendV2.model.resend;

import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.ExRateAPIRequestBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyAPIRequestBody;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This model is used to encapsulate all the information required to make current Resend a success
 */
public class ResendRelatedDataModel {


    public ExRateAPIRequestBody getExRate() {
        return exRate;
    }

    public void setExRate(ExRateAPIRequestBody exRate) {
        this.exRate = exRate;
    }

    public SendMoneyAPIRequestBody getRemitDetail() {
        return remitDetail;
    }

    public void setRemitDetail(SendMoneyAPIRequestBody remitDetail) {
        this.remitDetail = remitDetail;
    }

    public ReceiverDetailModel getReceiver() {
        return receiver;
    }

    public void setReceiver(ReceiverDetailModel receiver) {
        this.receiver = receiver;
    }

    /**
     * Reuses the send-money request types, so each parsed part has the same shape as the body that
     * request takes; any part missing from the JSON stays null.
     */
    @SerializedName("ExRate")
    @Expose
    private ExRateAPIRequestBody exRate;
    @SerializedName("RemitDetail")
    @Expose
    private SendMoneyAPIRequestBody remitDetail;
    @SerializedName("Receiver")
    @Expose
    private ReceiverDetailModel receiver;

}
