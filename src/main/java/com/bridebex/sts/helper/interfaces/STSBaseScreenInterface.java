/*
 * Single callback that passes a new count of pending invitations.
 */
package com.bridebex.sts.helper.interfaces;

public interface STSBaseScreenInterface {
    void pendingInvitationUpdated(int count);
}
