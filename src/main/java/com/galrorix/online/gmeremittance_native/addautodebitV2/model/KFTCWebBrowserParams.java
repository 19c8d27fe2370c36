/*
 * Pairs a URL with its header list for opening the bank web page. Both are set in the constructor,
 * and the class itself offers no setters.
 */
package com.galrorix.online.gmeremittance_native.addautodebitV2.model;

import java.util.List;

public class KFTCWebBrowserParams {
    String url;
    List<KeyValueDTO> headers;

    public KFTCWebBrowserParams(List<KeyValueDTO> headers, String url) {
        this.headers = headers;
        this.url = url;
    }

    public List<KeyValueDTO> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }
}
