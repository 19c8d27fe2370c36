/*
 * Groups three lists of outbound international rows, named all, delivered and sent. It keeps the
 * list references it is given and returns the same references from its getters. Changes made to a
 * list through either side show up in the DTO. Nothing here decides which rows go in which list.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.model;

import java.util.List;

public class InternationalTransactionHistoryDTO {
    List<InternationalOutboundTransactionHistoryItemModel> allHistory;
    List<InternationalOutboundTransactionHistoryItemModel> deliveredHistory;
    /**
     * All three lists hold the outbound item type, and the fields are package-private, so classes
     * in this package can replace them directly.
     */
    List<InternationalOutboundTransactionHistoryItemModel> sentHistoryModel;

    /**
     * The references are stored as passed, without copying or null checks, so a null list comes
     * back as null from its getter.
     */
    public InternationalTransactionHistoryDTO(List<InternationalOutboundTransactionHistoryItemModel> allHistory, List<InternationalOutboundTransactionHistoryItemModel> deliveredHistory, List<InternationalOutboundTransactionHistoryItemModel> sentHistoryModel) {
        this.allHistory = allHistory;
        this.deliveredHistory = deliveredHistory;
        this.sentHistoryModel = sentHistoryModel;
    }

    public List<InternationalOutboundTransactionHistoryItemModel> getAllHistory() {
        return allHistory;
    }

    public List<InternationalOutboundTransactionHistoryItemModel> getDeliveredHistory() {
        return deliveredHistory;
    }

    public List<InternationalOutboundTransactionHistoryItemModel> getSentHistoryModel() {
        return sentHistoryModel;
    }
}
