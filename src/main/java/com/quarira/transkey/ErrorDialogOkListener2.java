/*
 * Dismisses the dialog when any button it is set on is clicked, since which is never read; it
 * keeps its TransKeyPopOver.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class ErrorDialogOkListener2 implements DialogInterface.OnClickListener {
    final TransKeyPopOver owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    ErrorDialogOkListener2(TransKeyPopOver owner) {
        this.owner = owner;
    }
}
