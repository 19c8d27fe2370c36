package com.dordavel.channel.plugin.android.view.button;

/*
 * Stands in for com.dordavel.channel.plugin.android.view.button.ThemeEffectiveView (support-chat
 * SDK, not served by any registry): a view told the chat channel's theme colours.
 */
public interface ThemeEffectiveView {
    void onThemeChange(int accentColor, int textColor);
}
