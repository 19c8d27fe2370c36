/*
 * Dismisses the dialog this listener is set on whenever one of its buttons is clicked, and keeps
 * its TransKeyDialog owner.
 */
package com.quarira.transkey;

import android.content.DialogInterface;

class SymbolDisabledClickListener implements DialogInterface.OnClickListener {
    final TransKeyDialog owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    SymbolDisabledClickListener(TransKeyDialog owner) {
        this.owner = owner;
    }
}
