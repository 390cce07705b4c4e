package com.bridebex.sts.helper.tagview;

/**
 * Told when a tag of a {@link TagView} is tapped.
 */
public interface OnTagClickListener {
    void onTagClick(int position, Tag tag);
}
