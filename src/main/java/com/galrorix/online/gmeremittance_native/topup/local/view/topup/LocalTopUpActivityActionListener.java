/*
 * Exposes the top-up presenter so any holder of this listener can reach it.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.topup;

import com.galrorix.online.gmeremittance_native.topup.local.presenter.topup.LocalTopUpPresenterInterface;

public interface LocalTopUpActivityActionListener {
    LocalTopUpPresenterInterface getPresenter();
}
