/*
 * Dismisses the dialog on a click from any button it is set on; the owning TransKeyView is kept.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class MinOkListener implements DialogInterface.OnClickListener {
    final TransKeyView owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    MinOkListener(TransKeyView owner) {
        this.owner = owner;
    }
}
