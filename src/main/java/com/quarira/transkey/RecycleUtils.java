/*
 * Walks a view tree depth first, clearing each view's background and each ImageView's drawable,
 * then empties each ViewGroup once its children are done. A null root, or a null child, returns at
 * once.
 */
package com.quarira.transkey;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/** Frees a discarded keypad's views: drops their drawables and their children. */
class RecycleUtils {

    static void recursiveRecycle(View root) {
        if (root == null) {
            return;
        }
        root.setBackground(null);
        if (root instanceof ImageView) {
            ((ImageView) root).setImageDrawable(null);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                recursiveRecycle(group.getChildAt(i));
            }
            // AdapterView rejects removeAllViews with an exception, so an adapter's children are
            // only stripped of their drawables and stay attached.
            if (!(root instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }
}
