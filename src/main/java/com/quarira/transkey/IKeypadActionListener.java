package com.quarira.transkey;

/**
 * What a keypad view tells its controller. The view keypads hand over KeyButtons, the dialog and
 * pop-over keypads KeyItems; a controller takes the kind it works with.
 */
public interface IKeypadActionListener {
    default void onKey(KeyItem key) {
    }

    default void onKey(KeyButton key) {
        onKey((KeyItem) key);
    }

    default void onDrawPopup(KeyItem key) {
    }

    default void onDrawPopup(KeyButton key) {
        onDrawPopup((KeyItem) key);
    }
}
