package com.galrorix.online.gmeremittance_native.easyremit.presenter;

import com.galrorix.online.gmeremittance_native.utils.Utils;

/**
 * Checks a typed withdraw amount against an optional limit and remembers the last accepted amount.
 */
public class ERWithdrawPromptValidator {

    private double amountLimit;
    private String selectedAmount;

    public ERWithdrawPromptValidator() {
    }

    public boolean validateAmount(String amount) {
        // Null or empty input returns false and leaves selectedAmount as it was.
        if (amount != null && amount.length() > 0) {
            //only check against the limit when a positive limit is set
            if (amountLimit > 0) {
                // An amount equal to the limit passes. With a limit of 50000, 50001 fails and
                // clears selectedAmount.
                if (Utils.formatCurrencyForComparision(amount) <= amountLimit) {
                    selectedAmount = amount;
                } else {
                    //reset the selected amount
                    selectedAmount = null;
                    return false;
                }
            } else {
                //no limit set, accept the amount as it is
                selectedAmount = amount;
            }
            return true;
        }
        return false;
    }

    /**
     * A limit that converts to 0 or less turns the check off. Before this is called, amountLimit
     * is 0, so any non-empty amount passes.
     */
    public void setLimit(String limit) {
        this.amountLimit = Utils.formatCurrencyForComparision(limit);
    }
}
