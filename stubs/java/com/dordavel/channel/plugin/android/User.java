package com.dordavel.channel.plugin.android;

/*
 * Stands in for com.dordavel.channel.plugin.android.User (support-chat SDK, not served by any
 * registry): the chat user of a booted session.
 */
public class User {
}
