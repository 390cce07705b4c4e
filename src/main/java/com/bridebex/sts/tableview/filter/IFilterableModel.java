package com.bridebex.sts.tableview.filter;

/**
 * An item of the table that the Filter can match against a search text.
 */
public interface IFilterableModel {

    /**
     * The text the filter searches in.
     */
    String getFilterableKeyword();
}
