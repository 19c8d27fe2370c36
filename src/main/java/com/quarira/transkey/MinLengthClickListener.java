/*
 * Dismisses the dialog for a click on any button it is set on, and stores the TransKeyCtrl passed
 * in.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class MinLengthClickListener implements DialogInterface.OnClickListener {
    final TransKeyCtrl owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    MinLengthClickListener(TransKeyCtrl owner) {
        this.owner = owner;
    }
}
