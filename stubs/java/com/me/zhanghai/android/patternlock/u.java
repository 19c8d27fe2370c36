// Stands in for the pattern-lock library bundled with the secure keypad (com.me.zhanghai.android.patternlock,
// served by no registry): one cell of the 3 x 3 pattern grid.
package com.me.zhanghai.android.patternlock;

public class u {
    /** The cell's index, row by row from 0 to 8. */
    public final int h;

    public u(int index) {
        this.h = index;
    }
}
