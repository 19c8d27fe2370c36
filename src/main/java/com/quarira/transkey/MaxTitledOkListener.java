/*
 * Closes its dialog on any button click, whatever the index passed, and holds the TransKeyView
 * given at construction.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class MaxTitledOkListener implements DialogInterface.OnClickListener {
    final TransKeyView owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    MaxTitledOkListener(TransKeyView owner) {
        this.owner = owner;
    }
}
