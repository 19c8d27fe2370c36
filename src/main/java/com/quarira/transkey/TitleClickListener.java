/*
 * Closes the dialog on a click from any button it serves, and holds the TransKeyCtrl it was built
 * with.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class TitleClickListener implements DialogInterface.OnClickListener {
    final TransKeyCtrl owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    TitleClickListener(TransKeyCtrl owner) {
        this.owner = owner;
    }
}
