/*
 * Holds the data needed before a withdraw: the virtual account, available amount, withdraw limit,
 * preset price buttons and service fee, each read by Gson from the key in its annotation. Amounts
 * stay as Strings, so any comparison needs parsing elsewhere. perTxnLimitAmount and
 * availablePaymentSourceData carry no @SerializedName or @Expose annotation, so whether Gson fills
 * them depends on how the Gson instance is configured.
 */
package com.galrorix.online.gmeremittance_native.easyremit.model;

import com.galrorix.online.gmeremittance_native.accountmanage.model.paymentsources.PaymentSourceDTO;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ERWithdrawRelatedResponseDTO {
    @SerializedName("VirtualAccountNo")
    @Expose
    private String virtualAccountNo;
    @SerializedName("AvailableAmount")
    @Expose
    private String availableAmount;
    @SerializedName("WithdrawLimit")
    @Expose
    private String withdrawLimit;
    /**
     * The PriceButtons key maps to a list of nested ERWithdrawPriceDTO entries, each holding one
     * price string; the field stays null if the key is absent.
     */
    @SerializedName("PriceButtons")
    @Expose
    private List<ERWithdrawPriceDTO> priceList;
    @SerializedName("ServiceFee")
    @Expose
    private String serviceFee;

    private String perTxnLimitAmount;

    private List<PaymentSourceDTO> availablePaymentSourceData;

    public String getPerTxnLimitAmount() {
        return perTxnLimitAmount;
    }

    /**
     * serviceFee has a getter but no setter, so it gets its value only through deserialization.
     */
    public String getServiceFee() {
        return serviceFee;
    }

    public void setPerTxnLimitAmount(String perTxnLimitAmount) {
        this.perTxnLimitAmount = perTxnLimitAmount;
    }

    public String getVirtualAccountNo() {
        return virtualAccountNo;
    }

    public void setVirtualAccountNo(String virtualAccountNo) {
        this.virtualAccountNo = virtualAccountNo;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public String getWithdrawLimit() {
        return withdrawLimit;
    }

    public void setWithdrawLimit(String withdrawLimit) {
        this.withdrawLimit = withdrawLimit;
    }

    public List<ERWithdrawPriceDTO> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<ERWithdrawPriceDTO> priceList) {
        this.priceList = priceList;
    }

    public List<PaymentSourceDTO> getAvailablePaymentSourceData() {
        return availablePaymentSourceData;
    }

    public void setAvailablePaymentSourceData(List<PaymentSourceDTO> availablePaymentSourceData) {
        this.availablePaymentSourceData = availablePaymentSourceData;
    }

    /**
     * Static nested, so Gson can create it without an outer instance; the no-arg constructor
     * serves deserialization and the one-argument form builds entries in code.
     */
    public static class ERWithdrawPriceDTO {
        @SerializedName("Price")
        @Expose
        private String price;

        public ERWithdrawPriceDTO() {
        }

        public ERWithdrawPriceDTO(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
