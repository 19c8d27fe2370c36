/*
 * Maps the single JSON key location onto authenticatedUrl, so the response's location value is
 * what getAuthenticatedUrl returns.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoDebitAddSeriveAuthenticationServiceModel {

    @SerializedName("location")
    @Expose
    private String authenticatedUrl;

    public String getAuthenticatedUrl() {
        return authenticatedUrl;
    }

    public void setAuthenticatedUrl(String authenticatedUrl) {
        this.authenticatedUrl = authenticatedUrl;
    }
}
