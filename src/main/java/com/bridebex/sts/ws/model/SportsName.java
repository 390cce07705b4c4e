/*
 * Expandable group for one sport that adds an icon drawable id to the title, children and position
 * key held by ExpandableGroup.
 */
package com.bridebex.sts.ws.model;

import com.bridebex.sts.helper.expandable_recycler_view.models.ExpandableGroup;

import java.util.List;

public class SportsName extends ExpandableGroup<SportsSubName> {

    private int iconResId;

    public SportsName(String title, List<SportsSubName> items, int iconResId,String GroupPosition) {
        super(title, items,GroupPosition);
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    /**
     * Equality and hash rest on iconResId alone; title, items and position key take no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SportsName)) return false;

        SportsName sportsName = (SportsName) o;

        return getIconResId() == sportsName.getIconResId();
    }

    @Override
    public int hashCode() {
        return getIconResId();
    }
}
