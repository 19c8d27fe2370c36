package com.galrorix.online.gmeremittance_native.dialog.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.base.DLG_POSITIVE_BTN_PROCESS
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.dialog.model.DialogData

/**
 * Reusable view model for a dialog which has just an OK button.
 * **/
open class CommonDialogViewModel : ViewModelBase() {
    /**
     * Starts with an empty DialogData so the layout binds to non-null data before the arguments
     * are loaded.
     */
    var data: MutableLiveData<DialogData> = MutableLiveData(DialogData())

    fun startPositiveBtnProcess() {
        // Signals the positive button to the dialog
        event.value = Event(DLG_POSITIVE_BTN_PROCESS)
    }
}
