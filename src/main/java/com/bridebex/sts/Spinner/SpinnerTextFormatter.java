package com.bridebex.sts.Spinner;

import android.text.Spannable;

/**
 * Lets callers style spinner item text before it is displayed.
 */
public interface SpinnerTextFormatter {

    /**
     * Allows the caller to apply some transforms to the text to be displayed.
     *
     * @param text The text to be formatted.
     * @return the formatted text.
     */
    Spannable format(String text);
}
