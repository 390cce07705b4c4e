package com.bridebex.sts.helper.expandable_recycler_view.models;

import android.os.Parcelable;

import java.util.List;

/**
 * One group of an expandable list: its title, its child items (may be null for a group with no
 * children) and the name of the enum constant that says what the group opens.
 */
public class ExpandableGroup<T extends Parcelable> {

    private final String title;
    private final List<T> items;
    private final String enumName;

    public ExpandableGroup(String title, List<T> items, String enumName) {
        this.title = title;
        this.items = items;
        this.enumName = enumName;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public String getEnumName() {
        return enumName;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
