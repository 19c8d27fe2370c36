/*
 * Dismisses the dialog it is attached to on any button click, and keeps the TransKeyWebCtrl passed
 * to it.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class PasswordHintListener implements DialogInterface.OnClickListener {
    final TransKeyWebCtrl owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    PasswordHintListener(TransKeyWebCtrl owner) {
        this.owner = owner;
    }
}
