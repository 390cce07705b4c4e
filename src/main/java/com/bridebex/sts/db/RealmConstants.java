/*
 * Gathers Realm helpers. clearDB wipes cached app data, and the nested classes hold the field
 * names that queries and the migration pass as strings, so a renamed model field must be renamed
 * here too.
 */
package com.bridebex.sts.db;

import com.bridebex.sts.ws.model.FeedObject;
import com.bridebex.sts.ws.model.FeedRSSInfoObject;
import com.bridebex.sts.ws.model.MediaObject;
import com.bridebex.sts.ws.model.PendingFeedObject;
import com.bridebex.sts.ws.model.PendingMediaPath;
import com.bridebex.sts.ws.model.ScoreBasicObject;
import com.bridebex.sts.ws.model.TeamMateObject;

import io.realm.Realm;

public class RealmConstants {

    /**
     * Deletes every row of the seven listed model classes in one write transaction, while classes
     * not listed, such as UserObject, keep their rows. The caller must use the Realm on its own
     * thread and must not already be inside a transaction, since Realm does not allow nested ones.
     */
    public static void clearDB(Realm realm) {
        realm.beginTransaction();
        realm.delete(TeamMateObject.class);
        realm.delete(FeedObject.class);
        realm.delete(ScoreBasicObject.class);
        realm.delete(MediaObject.class);
        realm.delete(PendingFeedObject.class);
        realm.delete(PendingMediaPath.class);
        realm.delete(FeedRSSInfoObject.class);
        // The commit makes all seven deletions visible together, so readers never see a
        // half-cleared store.
        realm.commitTransaction();
    }

    public static class TBL_NEWS_FEED_OBJECT {
        public static final String id = "id";
        public static final String user_id = "user_id";
        public static final String post_user_id = "post_user_id";
        public static final String feed_id = "feed_id";
        public static final String feed_type = "feed_type";
        public static final String ui_type = "ui_type";
        public static final String sorted_date = "sorted_date";
    }

    public static class TBL_MEDIA_OBJECT {
        public static final String media_id = "media_id";
        public static final String feed_id = "feed_id";
        public static final String feed_type = "feed_type";
    }

    public static class TBL_PENDING_FEED_OBJECT {
        public static final String post_user_id = "post_user_id";
        public static final String ui_type = "ui_type";
        public static final String unique_id = "unique_id";
        public static final String post_status = "post_status";
        public static final String created_date = "created_date";
    }

    public static class TBL_TEAMMATE_OBJECT {
        public static final String sender_id = "sender_id";
        public static final String receiver_id = "receiver_id";
        public static final String friend_status = "friend_status";
        public static final String user_id = "user_id";
    }

    public static class TBL_SCORE_BASIC_OBJECT {
        public static final String sts_id = "sts_id";
    }

    /**
     * Migration uses this name as the primary key of the sports class it creates.
     */
    public static class TBL_SPORTS_OBJECT {
        public static final String id = "id";
    }
}
