/*
 * Dismisses the dialog it is set on for a click on any button it is given, holding its
 * TransKeyWebCtrl as owner.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class HintDialogListener implements DialogInterface.OnClickListener {
    final TransKeyWebCtrl owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    HintDialogListener(TransKeyWebCtrl owner) {
        this.owner = owner;
    }
}
