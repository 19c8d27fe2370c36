package com.quarira.transkey;

import android.content.Context;
import android.widget.ImageButton;

/**
 * One key of a keypad: its code is the key's index in its keypad's key table, or a function (< 0).
 * setInfo records where the keypad placed it, which the touch lookup and the key pop-up read.
 */
public class KeyItem extends ImageButton {
    public int keyCode;
    public int keyId;
    public int keyIndex;
    public String keyName;
    public int row;
    public int column;
    public int keyKind;
    public int popupType;
    public int left, top, right, bottom;
    public int keyLeft, keyTop, keyRight, keyBottom;
    public int leftEdge, rightEdge;
    public int centerX, centerY;

    public KeyItem(Context context, int keyCode) {
        super(context);
        this.keyCode = keyCode;
    }

    public void setInfo(int keyValue, int x, int y, int width, int height, int row, int column, String keyName) {
        this.keyId = keyValue;
        this.keyIndex = keyValue;
        this.keyName = keyName;
        this.row = row;
        this.column = column;
        this.keyKind = column;
        this.popupType = column;
        this.left = this.keyLeft = this.leftEdge = x;
        this.top = this.keyTop = y;
        this.right = this.keyRight = this.rightEdge = x + width;
        this.bottom = this.keyBottom = y + height;
        this.centerX = x + width / 2;
        this.centerY = y + height / 2;
    }
}
