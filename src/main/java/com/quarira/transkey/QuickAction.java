/*
 * Wraps a PopupWindow around a vertical LinearLayout that callers fill through addActionItem or
 * clear with removeAllActionItem. show then places the window at the bottom-start of the anchor's
 * window. The window spans the full width with a transparent background and is outside-touchable.
 * Its height wraps the content until show is given a positive height, which then stays in effect
 * for later shows.
 */
package com.quarira.transkey;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/** The pop-up window that the pop-over keypad is shown in, below its anchor view. */
class QuickAction {
    private final PopupWindow window;
    private final LinearLayout root;

    QuickAction(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
    }

    void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    /** 1 to 5: the system's pop-up, dialog, input-method, toast and activity animations. */
    void setAnimStyle(int animStyle) {
        // Any value outside 1 to 4, including 0 and negatives, falls back to the base system
        // animation.
        switch (animStyle) {
            case 1:
                window.setAnimationStyle(android.R.style.Animation_Dialog);
                break;
            case 2:
                window.setAnimationStyle(android.R.style.Animation_InputMethod);
                break;
            case 3:
                window.setAnimationStyle(android.R.style.Animation_Toast);
                break;
            case 4:
                window.setAnimationStyle(android.R.style.Animation_Activity);
                break;
            default:
                window.setAnimationStyle(android.R.style.Animation);
                break;
        }
    }

    View getRootView() {
        return root;
    }

    void removeAllActionItem() {
        root.removeAllViews();
    }

    void addActionItem(View item) {
        // A view may have only one parent and addView throws otherwise, so the item is first taken
        // out of any ViewGroup that holds it.
        if (item.getParent() instanceof ViewGroup) {
            ((ViewGroup) item.getParent()).removeView(item);
        }
        root.addView(item);
    }

    void show(View anchor, int xOffset, int height) {
        // A height of zero or less leaves the height from the last positive call, or wrap content
        // if none came before.
        if (height > 0) {
            window.setHeight(height);
        }
        // The anchor only picks the window; the popup sits flush on its bottom edge, since the y
        // offset is 0, and is shifted from the start edge by xOffset.
        window.showAtLocation(anchor, Gravity.BOTTOM | Gravity.START, xOffset, 0);
    }

    void dismiss() {
        window.dismiss();
    }

    boolean isShowing() {
        return window.isShowing();
    }
}
