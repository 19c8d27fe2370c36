/*
 * Click listener that dismisses its dialog whichever button fires it, and holds the TransKeyCtrl
 * given at construction.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class MinLengthTitleClickListener implements DialogInterface.OnClickListener {
    final TransKeyCtrl owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    MinLengthTitleClickListener(TransKeyCtrl owner) {
        this.owner = owner;
    }
}
