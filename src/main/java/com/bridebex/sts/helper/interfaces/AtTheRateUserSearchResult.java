/*
 * Declares three callbacks: two that switch between found and not-found views, and one that
 * receives the chosen TaggedUser.
 */
package com.bridebex.sts.helper.interfaces;

import com.bridebex.sts.ws.model.TaggedUser;

public interface AtTheRateUserSearchResult {
    void shoUserFoundView();
    void showNouserFoundView();
    void selectedUser(TaggedUser taggedUser);
}
