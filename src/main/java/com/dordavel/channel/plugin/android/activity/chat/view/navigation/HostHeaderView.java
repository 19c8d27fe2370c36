/*
 * Shows the host of a user chat in the navigation header. attachUserChat binds to
 * ChatsSelector.binderHost for that chat, and each non-null manager it delivers sets the avatar
 * and the name. The binding lasts until the view is detached from the window, which unbinds it.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.selector.ChatsSelector;
import com.dordavel.channel.plugin.android.store.binder.Binder;
import com.dordavel.channel.plugin.android.view.button.ThemeEffectiveView;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;

public class HostHeaderView extends LinearLayout implements ThemeEffectiveView {
    private AvatarLayout avatar;
    private TextView textHost;
    private Binder binder;

    public HostHeaderView(Context context) {
        super(context);
        init(context);
    }

    public HostHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HostHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.ch_plugin_navigation_host, this, true);
        avatar = view.findViewById(R.id.ch_avatarChatNavigationHost);
        textHost = view.findViewById(R.id.ch_textChatNavigationHostName);
    }

    public void attachUserChat(String userChatId) {
        // Binds at most once per attachment. A second call, even with another chat id, is ignored
        // until onDetachedFromWindow clears binder.
        if(binder == null) {
            binder = ChatsSelector.binderHost(userChatId, (managerEntity) -> {
                // A null manager leaves the previous avatar and name on screen.
                if(managerEntity != null) {
                    avatar.set(managerEntity);
                    textHost.setText(managerEntity.getName());
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if(binder != null) {
            binder.unbind();
            // Clearing the field lets a later attachUserChat bind again after the view is
            // reattached.
            binder = null;
        }
    }

    @Override
    public void onThemeChange(int accentColor, int textColor) {
        // Only the host name takes the theme's text color.
        textHost.setTextColor(textColor);
    }
}
