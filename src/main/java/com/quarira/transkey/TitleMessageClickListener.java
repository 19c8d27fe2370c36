/*
 * Click listener that dismisses its dialog whatever the button index, and stores its TransKeyCtrl
 * owner for the dialog.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class TitleMessageClickListener implements DialogInterface.OnClickListener {
    final TransKeyCtrl owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    TitleMessageClickListener(TransKeyCtrl owner) {
        this.owner = owner;
    }
}
