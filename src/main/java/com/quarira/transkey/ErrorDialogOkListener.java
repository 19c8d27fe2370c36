/*
 * Closes the dialog this listener is set on when its button is clicked, ignoring which button; the
 * TransKeyPopOver is kept in owner.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class ErrorDialogOkListener implements DialogInterface.OnClickListener {
    final TransKeyPopOver owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    ErrorDialogOkListener(TransKeyPopOver owner) {
        this.owner = owner;
    }
}
