/*
 * Single callback that receives a username string to open a profile with.
 */
package com.bridebex.sts.helper.interfaces;

public interface NavigateToProfileWithUsername {
    void openProfileWithUserName(String username);
}
