package com.dordavel.channel.plugin.android.model.etc;

/*
 * Stands in for com.dordavel.channel.plugin.android.model.etc.Typing (support-chat SDK, not served
 * by any registry): who is typing in a chat; dummy() is this device's user.
 */
public class Typing {

    private static final String ME = "me";

    private final String personId;

    public Typing(String personId) {
        this.personId = personId;
    }

    public static Typing dummy() {
        return new Typing(ME);
    }

    public String getPersonId() {
        return personId;
    }
}
