/*
 * Accept and decline callbacks, each given the request object and its list position.
 */
package com.bridebex.sts.helper.interfaces;

public interface RequestAction {
    void onAccept(Object object, int position);
    void onDecline(Object object, int position);
}
