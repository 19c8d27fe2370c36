/*
 * Wires the guideRv RecyclerView of a LotteATMFragment from its inflated view. The constructor
 * does the lookup and assigns the field, and unbind clears both the field and the stored target.
 */
package com.galrorix.online.gmeremittance_native.easyremit.guide.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class LotteATMFragment_ViewBinding implements Unbinder {
    private LotteATMFragment target;

    public LotteATMFragment_ViewBinding(LotteATMFragment target, View source) {
        this.target = target;
        target.guideRv = Utils.findRequiredViewAsType(source, R.id.guideRv, "field " +
                "'guideRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LotteATMFragment target = this.target;
        // A second unbind fails fast here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.guideRv = null;
    }
}
