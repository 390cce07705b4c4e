/*
 * Callback for reporting a tapped list cell, given its position and the item it shows.
 */
package com.bridebex.sts.adapter.interfaces;

public interface RecyclerViewCallBack {
    void    onCellClicked(int pos,Object object);
}
