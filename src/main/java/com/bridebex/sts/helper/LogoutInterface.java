/*
 * Single-method callback that an implementer supplies to handle logoutClick.
 */
package com.bridebex.sts.helper;

public interface LogoutInterface {

    void logoutClick();

}
