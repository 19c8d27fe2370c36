/*
 * A static helper that returns the context of the given send-money contract object by calling its
 * getContext method.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter;

import android.content.Context;

public final class SendMoneyV2PresenterInterface$SendMoneyV2ContractInterface$_CC {
    public static Context $default$getContext(SendMoneyV2PresenterInterface.SendMoneyV2ContractInterface _this) {
        return _this.getContext();
    }
}
