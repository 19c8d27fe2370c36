/*
 * Click handler that ends the dialog keypad's input as completed by calling finishTransKey(true)
 * on its TransKeyDialog.
 */
package com.quarira.transkey;

import android.view.View;

class CompleteNaviClickListener implements View.OnClickListener {
    final TransKeyDialog owner;

    @Override
    public void onClick(View v) {
        owner.finishTransKey(true);
    }

    CompleteNaviClickListener(TransKeyDialog owner) {
        this.owner = owner;
    }
}
