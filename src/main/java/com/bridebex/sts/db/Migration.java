/*
 * Upgrades the local Realm schema one version at a time. Each block handles one old version, adds
 * its fields or class, then bumps oldVersion so the next block runs in the same call. A database
 * at version 2, for example, passes through the blocks for 2, 3, 4, 5 and 6 in order. newVersion
 * is not read, and the chain stops after the block for version 6.
 */
package com.bridebex.sts.db;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
// DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 0) {
            schema.get("ScoreBasicObject")
                    .addField("tag_name", String.class);

            oldVersion++;
        }

        if (oldVersion == 1) {
            schema.get("MediaObject")
                    .addField("media_thumb_name", String.class);

            oldVersion++;
        }

        if (oldVersion == 2) {
            schema.get("FeedNewsInfoObject")
                    .addField("post_first_name", String.class)
                    .addField("post_last_name", String.class);

            oldVersion++;
        }

        if (oldVersion == 3) {
            // The primary key uses the shared name from RealmConstants, so queries by that
            // constant match this field.
            schema.create("SportsRealmObject")
                    .addField(RealmConstants.TBL_SPORTS_OBJECT.id, String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("sports_name", String.class);
            oldVersion++;
        }

        if (oldVersion == 4) {
            schema.get("FeedObject")
                    .addField("post_user_id", String.class);
            oldVersion++;
        }

        if (oldVersion == 5) {
            schema.get("UserObject")
                    .addField("block_status", String.class);

            // Existing UserObject rows get "0", so the new field is not left null on old data.
            schema.get("UserObject").transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setString("block_status", "0");
                }
            });

            oldVersion++;
        }

        if (oldVersion == 6) {
            schema.get("FeedObject")
                    .addField("taggedUsers", String.class);
        }

    }



}
