/*
 * Closes the dialog it serves when a button is clicked, ignoring which one, and holds its
 * TransKeyPopOver owner.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class MinLengthDialogListener implements DialogInterface.OnClickListener {
    final TransKeyPopOver owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    MinLengthDialogListener(TransKeyPopOver owner) {
        this.owner = owner;
    }
}
