package com.bridebex.sts.tableview.sort;

/**
 * How a column of the table is ordered. Every column starts UNSORTED.
 */
public enum SortState {
    /**
     * Smallest value first.
     */
    ASCENDING,
    /**
     * Largest value first.
     */
    DESCENDING,
    /**
     * The rows keep the order they were given in.
     */
    UNSORTED
}
