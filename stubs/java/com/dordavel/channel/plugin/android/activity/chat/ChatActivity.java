package com.dordavel.channel.plugin.android.activity.chat;

/*
 * Stands in for the support-chat SDK's chat screen (not served by any registry), which
 * ChannelIO.open starts: the host header and input bar that the tree vendors (HostHeaderView,
 * ChatInputView) around the conversation of the booted user. No chat server answers here, so a
 * sent message is kept in memory (ChannelIO) and shown in the conversation; nothing can be
 * attached.
 */

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.User;
import com.dordavel.channel.plugin.android.activity.chat.listener.MessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.view.chat.ChatInputView;
import com.dordavel.channel.plugin.android.activity.chat.view.navigation.HostHeaderView;
import com.dordavel.channel.plugin.android.enumerate.ChatInputType;

public class ChatActivity extends Activity implements MessageActionListener {

    private LinearLayout conversation;
    private ScrollView scroll;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = ChannelIO.getUser();
        if (user == null) {
            finish();
            return;
        }
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);

        HostHeaderView header = new HostHeaderView(this);
        header.attachUserChat(user.getId());
        screen.addView(header);

        scroll = new ScrollView(this);
        conversation = new LinearLayout(this);
        conversation.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(conversation);
        screen.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        ChatInputView input = new ChatInputView(this);
        input.initUserChat(user.getId());
        input.setState(ChatInputType.NORMAL);
        input.setMessageActionListener(this);
        input.findViewById(R.id.ch_buttonChatAttach).setVisibility(View.GONE);
        screen.addView(input);
        setContentView(screen);

        for (String message : ChannelIO.getMessages()) {
            show(message);
        }
    }

    @Override
    public void onAttachmentButtonClick() {
    }

    @Override
    public void onSendClick(String message) {
        ChannelIO.getMessages().add(message);
        show(message);
    }

    private void show(String message) {
        TextView row = new TextView(this);
        row.setPadding(24, 12, 24, 12);
        row.setText(user.getName() == null || user.getName().isEmpty() ? message : user.getName() + ": " + message);
        conversation.addView(row);
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }
}
