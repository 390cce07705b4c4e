/*
 * Click callback that passes the clicked View and its item position.
 */
package com.bridebex.sts.helper.interfaces;

import android.view.View;

public interface OnImageClickListener {
    void onClick(View view,int position);
}
