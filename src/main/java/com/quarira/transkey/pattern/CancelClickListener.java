/*
 * Forwards a click on the view it is attached to into the held activity's onCancel method.
 */
package com.quarira.transkey.pattern;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final TransKeyPatternActivity activity;

    @Override
    public void onClick(View v) {
        activity.onCancel();
    }

    CancelClickListener(TransKeyPatternActivity activity) {
        this.activity = activity;
    }
}
