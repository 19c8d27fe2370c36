/*
 * Click handler that ends the dialog keypad's input as cancelled by calling finishTransKey(false)
 * on its TransKeyDialog.
 */
package com.quarira.transkey;

import android.view.View;

class CancelNaviClickListener implements View.OnClickListener {
    final TransKeyDialog owner;

    @Override
    public void onClick(View v) {
        owner.finishTransKey(false);
    }

    CancelNaviClickListener(TransKeyDialog owner) {
        this.owner = owner;
    }
}
