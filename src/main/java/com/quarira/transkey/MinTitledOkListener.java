/*
 * Closes its dialog whatever button index arrives, and stores the TransKeyView it was built with.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class MinTitledOkListener implements DialogInterface.OnClickListener {
    final TransKeyView owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    MinTitledOkListener(TransKeyView owner) {
        this.owner = owner;
    }
}
