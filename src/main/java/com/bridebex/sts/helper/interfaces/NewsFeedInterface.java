/*
 * Declares feed actions for a listener: reporting with a reason, deleting, following or
 * unfollowing a candidate, and liking by position and FeedType.
 */
package com.bridebex.sts.helper.interfaces;

import com.bridebex.sts.constant.STSConstant;

public interface NewsFeedInterface {
    void reportFeed(String feedId, String reason);
    void deleteFeed(String feedId, String position);
    void followUser(String candidateId);
    void unFollowUser(String candidateId);
    void likeFeeds(String feedId, int position, STSConstant.FeedType feedType);
}
