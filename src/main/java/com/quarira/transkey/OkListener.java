/*
 * Click listener that only dismisses the dialog, for any button, and holds a TransKeyView
 * reference.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class OkListener implements DialogInterface.OnClickListener {
    final TransKeyView owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    OkListener(TransKeyView owner) {
        this.owner = owner;
    }
}
