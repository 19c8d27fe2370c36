package com.dordavel.channel.plugin.android.view.layout;

/*
 * Stands in for com.dordavel.channel.plugin.android.view.layout.AvatarLayout (support-chat SDK,
 * not served by any registry): a person's avatar; here the first letter of the name (no image is
 * fetched).
 */

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.model.entity.ProfileEntity;

public class AvatarLayout extends FrameLayout {

    private TextView initial;

    public AvatarLayout(Context context) {
        super(context);
        init(context);
    }

    public AvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AvatarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        initial = new TextView(context);
        initial.setGravity(Gravity.CENTER);
        addView(initial, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void set(ProfileEntity profile) {
        String name = profile == null ? null : profile.getName();
        initial.setText(name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase());
    }
}
