/*
 * Carries one history result and its optional date range from the presenter to
 * EasyRemitHistoryFragment, and normalises the range bounds for it.
 */
package com.galrorix.online.gmeremittance_native.easyremit.view.history;

import com.galrorix.online.gmeremittance_native.easyremit.model.ERHistoryModelDTO;

import java.util.List;

public class EasyRemitHistoryRelatedData {
    private List<ERHistoryModelDTO> historyList;
    private String startDate;
    private String endDate;

    public EasyRemitHistoryRelatedData(List<ERHistoryModelDTO> historyList, String startDate, String endDate) {
        this.historyList = historyList;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public List<ERHistoryModelDTO> getHistoryList() {
        return historyList;
    }

    public String getStartDate() {
        // Null and empty both come back as null, so callers test only for null to decide whether a
        // range is shown.
        return startDate != null && startDate.length() > 0 ? startDate : null;
    }

    public String getEndDate() {
        return endDate != null && endDate.length() > 0 ? endDate : null;
    }
}
