/*
 * Contract for the service selection presenter: it hands the view LiveData for the provider list
 * and the wallet balance. Its nested view contract is empty and adds nothing to the base one.
 */
package com.galrorix.online.gmeremittance_native.easyremit.presenter;

import androidx.lifecycle.LiveData;

import com.galrorix.online.gmeremittance_native.base.BaseContractInterface;
import com.galrorix.online.gmeremittance_native.base.BasePresenterInterface;
import com.galrorix.online.gmeremittance_native.easyremit.model.ERServiceProviderDTO;

import java.util.ArrayList;

public interface EasyRemitServiceSelectionPresenterInterface extends BasePresenterInterface {

    LiveData<ArrayList<ERServiceProviderDTO>> getRequiredData();

    LiveData<String> getWalletBalance();

    interface EasyRemitServiceSelectionContract extends BaseContractInterface {

    }
}
