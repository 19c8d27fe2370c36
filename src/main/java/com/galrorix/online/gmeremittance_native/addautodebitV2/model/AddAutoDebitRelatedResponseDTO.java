/*
 * Holds the Gson-mapped reply of the auto-debit related-data request: the customer's linked
 * accounts, plus a URL, a header list and a language list. Two helpers reshape that data. One
 * turns the headers into the KeyValueData type, and the other rebuilds the URL with a chosen
 * language parameter.
 */
package com.galrorix.online.gmeremittance_native.addautodebitV2.model;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.KeyValueData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddAutoDebitRelatedResponseDTO {

    @Expose
    @SerializedName("AccountList")
    private List<AutoDebitAccountDTO> accountList;

    @Expose
    @SerializedName("URL")
    private String uRL;

    @Expose
    @SerializedName("Header")
    private List<KeyValueDTO> header;

    @Expose
    @SerializedName("Language")
    private List<KeyValueDTO> language;

    public List<AutoDebitAccountDTO> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<AutoDebitAccountDTO> accountList) {
        this.accountList = accountList;
    }

    public String getuRL() {
        return uRL;
    }

    public void setuRL(String uRL) {
        this.uRL = uRL;
    }

    public List<KeyValueDTO> getHeader() {
        return header;
    }

    /**
     * Copies each header pair into a new KeyValueData list in the same order. The header list must
     * be non-null, because iterating a null list throws.
     */
    public List<KeyValueData> getHeaderForBrowser(){
        List<KeyValueData> keyValueDataList = new ArrayList<>();
        for (KeyValueDTO keyValueDTO : header) {
            keyValueDataList.add(new KeyValueData(keyValueDTO.getKey(), keyValueDTO.getValue()));
        }

        return keyValueDataList;
    }

    public void setHeader(List<KeyValueDTO> header) {
        this.header = header;
    }

    public List<KeyValueDTO> getLanguage() {
        return language;
    }

    public void setLanguage(List<KeyValueDTO> language) {
        this.language = language;
    }

    /**
     * Returns an empty string when no URL was received. Otherwise it removes every literal
     * "&lang=" marker and appends one with the given value, so "pay?id=7" with "ko" becomes
     * "pay?id=7&lang=ko".
     */
    public String getFormattedUrlWithLanguageParam(String localizedLanguageFormat) {
        if(uRL == null) {
            return "";
        }

        String  formattedUrl = uRL;
        formattedUrl = formattedUrl.replaceAll("&lang=","");
        formattedUrl = formattedUrl + "&lang=" + localizedLanguageFormat;

        return formattedUrl;
    }
}
