// Stand-in for the PageIndicatorView library's AnimationType (not served by any registry here):
// how the selected dot moves between pages.
package com.rd.animation.type;

public enum AnimationType {
    /** The selection jumps to the new dot. */
    NONE,
    /** The two dots blend their colours while the pager scrolls. */
    COLOR
}
