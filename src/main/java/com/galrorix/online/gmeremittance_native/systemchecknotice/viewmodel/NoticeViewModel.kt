/*
 * Holds the system-check notice data that ActivityCheckSystemNotice reads from its intent, for its
 * binding.
 */
package com.galrorix.online.gmeremittance_native.systemchecknotice.viewmodel

import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.util.remotconfig.model.RemoteConfigSystemCheck

class NoticeViewModel : ViewModelBase() {
    var data: RemoteConfigSystemCheck? = null
}
