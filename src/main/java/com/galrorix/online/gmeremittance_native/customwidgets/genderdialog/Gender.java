package com.galrorix.online.gmeremittance_native.customwidgets.genderdialog;

/**
 * One choice of the gender lists: the code sent to the server ("M", "F", "O") and the text shown.
 */
public class Gender {

    private final String id;
    private final String text;

    public Gender(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    /**
     * The text-listing dialog shows and searches items by this text.
     */
    @Override
    public String toString() {
        return text;
    }
}
