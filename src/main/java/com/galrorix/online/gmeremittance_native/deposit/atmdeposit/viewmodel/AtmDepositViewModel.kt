/*
 * Holds no state of its own; all behavior comes from ViewModelBase.
 */
package com.galrorix.online.gmeremittance_native.deposit.atmdeposit.viewmodel

import com.galrorix.online.gmeremittance_native.base.ViewModelBase

class AtmDepositViewModel : ViewModelBase()
