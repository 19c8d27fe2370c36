/*
 * Click listener that closes its dialog whatever the button index, and holds the TransKeyPopOver
 * it was built for.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class MaxLengthDialogListener implements DialogInterface.OnClickListener {
    final TransKeyPopOver owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    MaxLengthDialogListener(TransKeyPopOver owner) {
        this.owner = owner;
    }
}
