/*
 * Edit presenter contract that declares nothing beyond RecipientPresenterInterface, which it
 * extends unchanged.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientaddeditV3.edit;

import com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientaddeditV3.RecipientPresenterInterface;

public interface RecipientEditV3PresenterInterface extends RecipientPresenterInterface {
}
