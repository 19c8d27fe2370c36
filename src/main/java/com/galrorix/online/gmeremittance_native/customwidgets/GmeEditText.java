/*
 * An edit text that by default keeps only the characters Utils.isASCII accepts, with an optional
 * length cap, and that can take a per-character regex filter instead. init reads the font, the
 * ASCII flag and the length from XML and then builds the filter array. setShouldApplyAsciiFilter
 * and setMaxLength rebuild that array from both fields, while setRegExInputFilter replaces it
 * outright.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.utils.Utils;

public class GmeEditText extends AppCompatEditText {
    /**
     * Both fields feed applyAsciiFilterRespectingLength; a maxLength of 0 or less means no length
     * cap.
     */
    private boolean shouldApplyAsciiFilter = true;
    private int maxLength;

    public GmeEditText(Context context) {
        super(context);
        init(context, null);
    }


    public GmeEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public GmeEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {

        String fontFileName = "";

        if (null != attributeSet) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.GmeEditText);
            fontFileName = typedArray.getString(1);
            shouldApplyAsciiFilter = typedArray.getBoolean(0, true);
            maxLength = typedArray.getInteger(2, 0);

            Typeface typeface = FontCache.getTypeface(fontFileName, context);
            setTypeface(typeface);

            typedArray.recycle();
        }

        // Filters are set here and reapplied by later calls to setShouldApplyAsciiFilter or
        // setMaxLength. setFilters also replaces any android:maxLength filter from XML.
        applyAsciiFilterRespectingLength(shouldApplyAsciiFilter);
    }

    public void setShouldApplyAsciiFilter(boolean shouldApplyAsciiFilter) {
        this.shouldApplyAsciiFilter = shouldApplyAsciiFilter;
        applyAsciiFilterRespectingLength(this.shouldApplyAsciiFilter);
    }


    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        applyAsciiFilterRespectingLength(this.shouldApplyAsciiFilter);
    }

    /**
     * Rebuilds the whole filter array each time. With the flag on and maxLength 10 it sets ASCII
     * and then a 10-character length filter; with the flag on and 0 it sets ASCII alone. With the
     * flag off it sets no filters, which drops the length cap too, because the cap only comes with
     * the ASCII filter.
     */
    private void applyAsciiFilterRespectingLength(boolean shouldApplyUIFilter) {
        if (shouldApplyUIFilter) {
            if (maxLength > 0) {
                setFilters(new InputFilter[]{new ASCIIInputFilter(), new InputFilter.LengthFilter(maxLength)});
            } else {
                setFilters(new InputFilter[]{new ASCIIInputFilter()});
            }
        } else {
            setFilters(new InputFilter[]{});
        }
    }




    /**
     * Replaces every filter, including the ASCII and length filters; a later setMaxLength or
     * setShouldApplyAsciiFilter call in turn discards this regex filter.
     */
    public void setRegExInputFilter(String regEx) {
        setFilters(new InputFilter[]{new RegExInputFilter(regEx)});
    }


    /**
     * Judges only the text being inserted, never what is already in the field.
     */
    public static class ASCIIInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            StringBuilder filteredStringBuilder = new StringBuilder();

            for (int i = start; i < end; i++) {

                String currentChar = String.valueOf(source.charAt(i));

                if (Utils.isASCII(currentChar)) {
                    filteredStringBuilder.append(currentChar);
                }
            }

            // Returning null accepts the input unchanged; otherwise the kept characters replace
            // it. If isASCII rejects only the middle character of a pasted three-character string,
            // the first and third are inserted. The returned String carries no spans from the
            // source.
            boolean isFullyValid = filteredStringBuilder.length() == (end - start);

            return isFullyValid ? null : filteredStringBuilder.toString();


        }
    }


    public static class RegExInputFilter implements InputFilter {

        private final String regEx;


        public RegExInputFilter(final String regEx) {
            this.regEx = regEx;
        }


        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder filteredStringBuilder = new StringBuilder();

            for (int i = start; i < end; i++) {

                String currentChar = String.valueOf(source.charAt(i));

                // String.matches must match the whole one-character string, so the pattern must
                // describe a single character: with "[0-9]", typing "a1b2" inserts "12".
                if (currentChar.matches(regEx)) {
                    filteredStringBuilder.append(currentChar);
                }
            }

            boolean isFullyValid = filteredStringBuilder.length() == (end - start);

            return isFullyValid ? null : filteredStringBuilder.toString();

        }
    }



}
