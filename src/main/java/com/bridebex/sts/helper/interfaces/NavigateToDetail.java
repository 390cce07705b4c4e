/*
 * Single callback that receives a URL string when a detail view is clicked.
 */
package com.bridebex.sts.helper.interfaces;

public interface NavigateToDetail {
    void detailViewClicked(String url);
}
