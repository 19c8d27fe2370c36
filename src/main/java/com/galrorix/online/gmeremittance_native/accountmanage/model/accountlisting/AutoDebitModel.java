/*
 * Gson target for an auto-debit listing response: the account list, a URL string, and header and
 * language lists of KeyValueData entries. Each list starts null and stays null when its JSON key
 * is absent, so callers must check before iterating.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AutoDebitModel {

    @SerializedName("AccountList")
    @Expose
    private List<AutoDebitAccount> accountList = null;
    @SerializedName("URL")
    @Expose
    private String uRL;
    @SerializedName("Header")
    @Expose
    private List<KeyValueData> header = null;
    /**
     * language is declared as ArrayList rather than List, so Gson builds an ArrayList here and the
     * accessors expose that concrete type.
     */
    @SerializedName("Language")
    @Expose
    private ArrayList<KeyValueData> language = null;

    public List<AutoDebitAccount> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<AutoDebitAccount> accountList) {
        this.accountList = accountList;
    }

    public String getURL() {
        return uRL;
    }

    public void setURL(String uRL) {
        this.uRL = uRL;
    }

    public List<KeyValueData> getHeader() {
        return header;
    }

    public void setHeader(List<KeyValueData> header) {
        this.header = header;
    }

    public ArrayList<KeyValueData> getLanguage() {
        return language;
    }

    public void setLanguage(ArrayList<KeyValueData> language) {
        this.language = language;
    }


}
