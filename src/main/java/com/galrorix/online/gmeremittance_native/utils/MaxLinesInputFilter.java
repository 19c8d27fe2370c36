/*
 * Vetoes an edit when the text it would leave behind has more lines than maxLines, by rebuilding
 * that text and counting its line breaks.
 */
package com.galrorix.online.gmeremittance_native.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses input that would give the text more than maxLines lines.
 */
public class MaxLinesInputFilter implements InputFilter {

    private final int maxLines;

    public MaxLinesInputFilter(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The would-be text is the kept start of dest, the inserted slice of source, then the rest
        // of dest after the replaced range.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int lines = 1;
        for (int i = 0; i < result.length(); i++) {
            if (result.charAt(i) == '\n') {
                lines++;
            }
        }
        // Returning "" drops the whole edit and null accepts it. With maxLines 2, typing a second
        // newline into "a\nb" makes 3 lines and is refused.
        return lines > maxLines ? "" : null;
    }
}
