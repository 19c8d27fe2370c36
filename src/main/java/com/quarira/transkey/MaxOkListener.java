/*
 * On a click from any button it is set on, dismisses that dialog; it stores its TransKeyView.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class MaxOkListener implements DialogInterface.OnClickListener {
    final TransKeyView owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    MaxOkListener(TransKeyView owner) {
        this.owner = owner;
    }
}
