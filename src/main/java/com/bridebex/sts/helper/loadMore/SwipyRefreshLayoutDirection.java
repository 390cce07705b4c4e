package com.bridebex.sts.helper.loadMore;

/**
 * Which edge of a {@link SwipyRefreshLayout} a refresh comes from: TOP is pull-to-refresh, BOTTOM
 * is load-more, BOTH allows either.
 */
public enum SwipyRefreshLayoutDirection {
    TOP,
    BOTTOM,
    BOTH
}
