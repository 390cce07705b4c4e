/*
 * Single callback that adds a team to or removes it from favourites, given the team id and item
 * position.
 */
package com.bridebex.sts.helper.interfaces;

public interface TeamManageInterface {
    void addOrRemoveTeamsToFav(String teamId, int itemPosition);
}
