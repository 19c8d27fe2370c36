/*
 * Abstract ViewModel that makes every subclass implement its own finish().
 */
package com.galrorix.online.gmeremittance_native.base

import androidx.lifecycle.ViewModel

abstract class CommonViewModel : ViewModel() {

    abstract fun finish()

}
