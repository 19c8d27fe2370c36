/*
 * Empty ViewModel subclass of ViewModelBase that adds no state or behavior.
 */
package com.galrorix.online.gmeremittance_native.signup.viewmodel

import com.galrorix.online.gmeremittance_native.base.ViewModelBase

class FilmingIdViewModel: ViewModelBase() {
}
