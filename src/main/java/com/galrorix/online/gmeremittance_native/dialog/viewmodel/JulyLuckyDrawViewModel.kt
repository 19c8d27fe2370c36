/*
 * Holds the lucky-draw dialog's state as LiveData: the LuckyDrawData from the arguments and three
 * texts, starting empty, that DialogJulyLuckyDraw fills from localized title keys.
 */
package com.galrorix.online.gmeremittance_native.dialog.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.dialog.model.LuckyDrawData

class JulyLuckyDrawViewModel : ViewModelBase() {
    var eventData: MutableLiveData<LuckyDrawData?> = MutableLiveData(LuckyDrawData())
    var text1: MutableLiveData<String?> = MutableLiveData("")
    var text2: MutableLiveData<String?> = MutableLiveData("")
    var text3: MutableLiveData<String?> = MutableLiveData("")


}
