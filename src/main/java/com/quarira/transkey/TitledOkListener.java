/*
 * On a click from any button it is set on, closes that dialog; the owning TransKeyView is kept.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class TitledOkListener implements DialogInterface.OnClickListener {
    final TransKeyView owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    TitledOkListener(TransKeyView owner) {
        this.owner = owner;
    }
}
