/*
 * On any button click, dismisses the dialog; the TransKeyWebCtrl it was created for is kept in
 * owner.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class MinLengthOkListener implements DialogInterface.OnClickListener {
    final TransKeyWebCtrl owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    MinLengthOkListener(TransKeyWebCtrl owner) {
        this.owner = owner;
    }
}
