/*
 * Dismisses the dialog on a click from any button it is attached to, and keeps the TransKeyWebCtrl
 * it was built with.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class MaxLengthOkListener implements DialogInterface.OnClickListener {
    final TransKeyWebCtrl owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    MaxLengthOkListener(TransKeyWebCtrl owner) {
        this.owner = owner;
    }
}
