/*
 * Declares actions on comments and replies: liking, voting with a StatusSTSScore, deleting, and
 * opening a profile by username. The reply methods take a parent position as well as a position.
 */
package com.bridebex.sts.helper.interfaces;

import com.bridebex.sts.constant.STSConstant;

public interface ScoreDetailInterface {
    void likeComments(String id, int like, int position);
    void deleteComment(String id, int position);
    void displayProfile(String userName);
    void addVoteToComment(String id, STSConstant.StatusSTSScore StatusSTSScore, int position);

    void addVoteToReply(String id, STSConstant.StatusSTSScore StatusSTSScore, int parent_position, int position);
    void likeReplies(String id,int parent_position, int position, int like);
    void deleteReply(String id,int parent_positon,int position);
}
