package com.bridebex.sts.Spinner;

import android.text.Spannable;
import android.text.SpannableString;

/**
 * A SpinnerTextFormatter implementation that always returns a SpannableString object.
 */
public class SimpleSpinnerTextFormatter implements SpinnerTextFormatter {
    /**
     * Default method of the formatter.
     *
     * @param text The text to be formatted.
     * @return the formatted text.
     */
    @Override
    public Spannable format(String text) {
        // Wraps the text without adding spans, so it displays as the plain string.
        return new SpannableString(text);
    }
}
