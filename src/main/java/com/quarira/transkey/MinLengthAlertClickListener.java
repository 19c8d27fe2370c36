/*
 * Click listener that only dismisses the dialog, whatever the button, and keeps a reference to its
 * TransKeyDialog owner.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class MinLengthAlertClickListener implements DialogInterface.OnClickListener {
    final TransKeyDialog owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    MinLengthAlertClickListener(TransKeyDialog owner) {
        this.owner = owner;
    }
}
