/*
 * Backs a FeedNewsInfoObject with one row of the Realm table of that name. The getters and setters
 * read and write that row through a ProxyState, and they find each column by an index held in
 * FeedNewsInfoObjectColumnInfo. Static helpers build the expected schema: a string primary key
 * feed_id, twelve strings that are not required, and two link lists to MediaObject and TaggedUser.
 * Other helpers move data in and out of the table: from JSON objects or streams, by copying or
 * updating plain objects, by bulk insert straight into the native table, and by making detached
 * copies. Most write paths first look up an existing row by feed_id, and they pass an identity
 * cache down into the nested MediaObject and TaggedUser calls, so an object met twice maps to one
 * row. A proxy works only after realm$injectObjectContext has read the thread-local
 * BaseRealm.objectContext, which the construction paths here set just before calling new and clear
 * in a finally block.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bridebex.sts.ws.model.FeedNewsInfoObject;
import com.bridebex.sts.ws.model.MediaObject;
import com.bridebex.sts.ws.model.TaggedUser;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedNewsInfoObjectRealmProxy extends FeedNewsInfoObject
    implements RealmObjectProxy, FeedNewsInfoObjectRealmProxyInterface {

    /**
     * Holds the column index of each of the 15 persisted properties, resolved by name against the
     * live schema, so the accessors never depend on the physical column order in the file.
     */
    static final class FeedNewsInfoObjectColumnInfo extends ColumnInfo {
        long feed_idIndex;
        long has_mediaIndex;
        long sts_countIndex;
        long unique_idIndex;
        long post_user_idIndex;
        long feed_detailsIndex;
        long created_dateIndex;
        long user_idIndex;
        long first_nameIndex;
        long last_nameIndex;
        long profile_picIndex;
        long post_first_nameIndex;
        long post_last_nameIndex;
        long arrayMediaIndex;
        long taggedUsersIndex;

        FeedNewsInfoObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 15 must match the number of addColumnDetails calls below, the FIELD_NAMES
            // list and the property count given to the schema builder; adding a property means
            // changing all of them together.
            super(15);
            // Looks up the object schema by the class name string, which has to equal the name
            // passed to the OsObjectSchemaInfo.Builder and returned by getSimpleClassName, or the
            // lookup finds a different class or nothing.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FeedNewsInfoObject");
            // Each addColumnDetails call turns a property name into that property's column index
            // in this table. Renaming a property means editing its string here, in FIELD_NAMES, in
            // the schema builder, in both JSON readers and in toString.
            this.feed_idIndex = addColumnDetails("feed_id", objectSchemaInfo);
            this.has_mediaIndex = addColumnDetails("has_media", objectSchemaInfo);
            this.sts_countIndex = addColumnDetails("sts_count", objectSchemaInfo);
            this.unique_idIndex = addColumnDetails("unique_id", objectSchemaInfo);
            this.post_user_idIndex = addColumnDetails("post_user_id", objectSchemaInfo);
            this.feed_detailsIndex = addColumnDetails("feed_details", objectSchemaInfo);
            this.created_dateIndex = addColumnDetails("created_date", objectSchemaInfo);
            this.user_idIndex = addColumnDetails("user_id", objectSchemaInfo);
            this.first_nameIndex = addColumnDetails("first_name", objectSchemaInfo);
            this.last_nameIndex = addColumnDetails("last_name", objectSchemaInfo);
            this.profile_picIndex = addColumnDetails("profile_pic", objectSchemaInfo);
            this.post_first_nameIndex = addColumnDetails("post_first_name", objectSchemaInfo);
            this.post_last_nameIndex = addColumnDetails("post_last_name", objectSchemaInfo);
            this.arrayMediaIndex = addColumnDetails("arrayMedia", objectSchemaInfo);
            this.taggedUsersIndex = addColumnDetails("taggedUsers", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean): the base class receives the source and
         * the mutability flag, then copy(src, this) fills every typed index field from the source.
         */
        FeedNewsInfoObjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance with the same indexes, so a caller can hold its own mutable
            // or immutable snapshot without sharing this object.
            return new FeedNewsInfoObjectColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two arguments are FeedNewsInfoObjectColumnInfo; passing column
            // info of another model class throws ClassCastException here before anything is
            // copied.
            final FeedNewsInfoObjectColumnInfo src = (FeedNewsInfoObjectColumnInfo) rawSrc;
            final FeedNewsInfoObjectColumnInfo dst = (FeedNewsInfoObjectColumnInfo) rawDst;
            // Every index field has to be listed here; an index left out would keep its default of
            // zero in the copy and point at the wrong column.
            dst.feed_idIndex = src.feed_idIndex;
            dst.has_mediaIndex = src.has_mediaIndex;
            dst.sts_countIndex = src.sts_countIndex;
            dst.unique_idIndex = src.unique_idIndex;
            dst.post_user_idIndex = src.post_user_idIndex;
            dst.feed_detailsIndex = src.feed_detailsIndex;
            dst.created_dateIndex = src.created_dateIndex;
            dst.user_idIndex = src.user_idIndex;
            dst.first_nameIndex = src.first_nameIndex;
            dst.last_nameIndex = src.last_nameIndex;
            dst.profile_picIndex = src.profile_picIndex;
            dst.post_first_nameIndex = src.post_first_nameIndex;
            dst.post_last_nameIndex = src.post_last_nameIndex;
            dst.arrayMediaIndex = src.arrayMediaIndex;
            dst.taggedUsersIndex = src.taggedUsersIndex;
        }
    }

    /**
     * The expected schema is built once when the class loads and is shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // The list is built in the same order as the schema builder and column info, with capacity
        // 15 for the fifteen names, and is wrapped unmodifiable so callers of getFieldNames cannot
        // add or remove entries.
        List<String> fieldNames = new ArrayList<String>(15);
        fieldNames.add("feed_id");
        fieldNames.add("has_media");
        fieldNames.add("sts_count");
        fieldNames.add("unique_id");
        fieldNames.add("post_user_id");
        fieldNames.add("feed_details");
        fieldNames.add("created_date");
        fieldNames.add("user_id");
        fieldNames.add("first_name");
        fieldNames.add("last_name");
        fieldNames.add("profile_pic");
        fieldNames.add("post_first_name");
        fieldNames.add("post_last_name");
        fieldNames.add("arrayMedia");
        fieldNames.add("taggedUsers");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs; the two RealmList
     * fields are lazy caches that the list getters fill on first use and then return on every
     * later call.
     */
    private FeedNewsInfoObjectColumnInfo columnInfo;
    private ProxyState<FeedNewsInfoObject> proxyState;
    private RealmList<MediaObject> arrayMediaRealmList;
    private RealmList<TaggedUser> taggedUsersRealmList;

    /**
     * The body dereferences proxyState, so that field must already be set when it runs;
     * setConstructionFinished ends the phase in which the setters treat assignments as default
     * values or ignore them.
     */
    FeedNewsInfoObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen only once: if proxyState already exists, a second call changes
        // nothing, so the row bound at construction cannot be swapped later.
        if (this.proxyState != null) {
            return;
        }
        // The realm, row, column info, default-value flag and excluded field names all come from
        // the context stored for the current thread, so that context must be set before
        // construction and cleared afterwards by the caller.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FeedNewsInfoObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FeedNewsInfoObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$feed_id() {
        // Every accessor first asks the owning Realm instance to check that it can still be used,
        // so reading from a proxy whose Realm can no longer be used fails here rather than in the
        // native row read.
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored key directly from the row; a row created with a null key gives back
        // null, because the key column is not marked required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feed_idIndex);
    }

    @Override
    public void realmSet$feed_id(String value) {
        // The row already carries its key when the proxy is built, so during construction any
        // assignment to feed_id, for example from the model's own field initialisers, is dropped
        // without error.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction every call ends in a RealmException, even if value equals the
        // stored key; to move data to another key a caller has to create a new object with that
        // key.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'feed_id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$has_media() {
        // Reads has_media as a string; the column is not required, so null is a possible result.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.has_mediaIndex);
    }

    @Override
    public void realmSet$has_media(String value) {
        // Under construction the value is a default: it is dropped when the context refuses
        // defaults, otherwise it is written through the table with the trailing true marking a
        // default-value write. After construction the Realm is checked and the row is written
        // directly, with null stored as null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default is stored as an explicit null so the column reads back as null,
                // not as any earlier content of the new row.
                row.getTable().setNull(columnInfo.has_mediaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.has_mediaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.has_mediaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.has_mediaIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sts_count() {
        // Same read path as the other string columns: check the Realm, then fetch the column by
        // its index from columnInfo.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sts_countIndex);
    }

    @Override
    public void realmSet$sts_count(String value) {
        // Follows the two-phase pattern of realmSet$has_media; it is the setter the JSON and copy
        // paths use for sts_count, both under construction and on an existing row during update.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sts_countIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sts_countIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sts_countIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sts_countIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$unique_id() {
        // Reads unique_id from the row; this column has no index and no uniqueness check in the
        // schema, unlike feed_id.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unique_idIndex);
    }

    @Override
    public void realmSet$unique_id(String value) {
        // Two-phase setter like realmSet$has_media; when the default-value flag in the context is
        // false, the construction-phase value is ignored and the column keeps what the row already
        // had.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unique_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.unique_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unique_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.unique_idIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$post_user_id() {
        // Reads post_user_id, which is stored as a plain string column with no link to another
        // table.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.post_user_idIndex);
    }

    @Override
    public void realmSet$post_user_id(String value) {
        // Construction-phase writes go through row.getTable() with the row index, while later
        // writes go through the Row itself; both target the same cell, located by
        // columnInfo.post_user_idIndex.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.post_user_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.post_user_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.post_user_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.post_user_idIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$feed_details() {
        // Reads feed_details; the value is stored and returned unchanged as a string.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feed_detailsIndex);
    }

    @Override
    public void realmSet$feed_details(String value) {
        // Two-phase setter like realmSet$has_media; a null value is written as a null cell in both
        // phases, because the schema marks feed_details as not required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.feed_detailsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.feed_detailsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.feed_detailsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.feed_detailsIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$created_date() {
        // created_date is stored as a string column, so no date parsing or conversion takes place
        // on read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.created_dateIndex);
    }

    @Override
    public void realmSet$created_date(String value) {
        // Two-phase setter like realmSet$has_media; the JSON readers call it only when the key is
        // present, so an absent created_date leaves the current value in place.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.created_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.created_dateIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$user_id() {
        // Reads user_id as a string; it is a separate column from post_user_id and from the
        // feed_id key.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_idIndex);
    }

    @Override
    public void realmSet$user_id(String value) {
        // Two-phase setter like realmSet$has_media; copy, update and the JSON paths all reach this
        // column through this method.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.user_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_idIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$first_name() {
        // Reads first_name from the row by its column index.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.first_nameIndex);
    }

    @Override
    public void realmSet$first_name(String value) {
        // Two-phase setter like realmSet$has_media; writes after construction are refused by
        // checkIfValid when the Realm instance can no longer be used.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.first_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.first_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.first_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.first_nameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$last_name() {
        // Reads last_name from the row by its column index.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.last_nameIndex);
    }

    @Override
    public void realmSet$last_name(String value) {
        // Two-phase setter like realmSet$has_media; under construction, the context's
        // default-value flag alone decides whether the value is stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.last_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.last_nameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$profile_pic() {
        // profile_pic is a string column and is returned unchanged.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profile_picIndex);
    }

    @Override
    public void realmSet$profile_pic(String value) {
        // Two-phase setter like realmSet$has_media; null clears the column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profile_picIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.profile_picIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profile_picIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.profile_picIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$post_first_name() {
        // Reads post_first_name, stored separately from first_name.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.post_first_nameIndex);
    }

    @Override
    public void realmSet$post_first_name(String value) {
        // Two-phase setter like realmSet$has_media.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.post_first_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.post_first_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.post_first_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.post_first_nameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$post_last_name() {
        // Reads post_last_name, stored separately from last_name.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.post_last_nameIndex);
    }

    @Override
    public void realmSet$post_last_name(String value) {
        // Two-phase setter like realmSet$has_media; it is the last scalar column the copy, update
        // and insert paths write before the link lists.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.post_last_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.post_last_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.post_last_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.post_last_nameIndex, value);
        }
    }

    @Override
    public RealmList<MediaObject> realmGet$arrayMedia() {
        // The first call wraps the row's link list for arrayMedia in a RealmList and caches it;
        // later calls return the same wrapper. Because the wrapper sits on the native list,
        // changes made through other proxies of the same row show through it.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (arrayMediaRealmList != null) {
            return arrayMediaRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.arrayMediaIndex);
            arrayMediaRealmList = new RealmList<MediaObject>(MediaObject.class, osList, proxyState.getRealm$realm());
            return arrayMediaRealmList;
        }
    }

    @Override
    public void realmSet$arrayMedia(RealmList<MediaObject> value) {
        // Under construction the list is a default. It is dropped when defaults are refused or
        // when arrayMedia was excluded, which createOrUpdateUsingJsonObject does when the JSON
        // carries that key and fills the list itself. Otherwise it falls through to the write
        // below, just as an assignment after construction does.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("arrayMedia")) {
                return;
            }
            // Unmanaged items must become rows before they can be linked. Nulls and managed items
            // are kept as they are, and every other item goes through copyToRealm; the caller's
            // list is left alone because the results go into a new RealmList.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MediaObject> original = value;
                value = new RealmList<MediaObject>();
                for (MediaObject mediaObjectItem : original) {
                    if (mediaObjectItem == null || RealmObject.isManaged(mediaObjectItem)) {
                        value.add(mediaObjectItem);
                    } else {
                        value.add(realm.copyToRealm(mediaObjectItem));
                    }
                }
            }
        }

        // From here on, construction-phase and normal writes share one path: the link list of this
        // row is rewritten to match value.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.arrayMediaIndex);
        // Example: the row links 3 media and value holds 3 items, so links 0, 1 and 2 are
        // overwritten in place; if value holds 2 items, the list is emptied and then 2 links are
        // appended; if value is null, the list is only emptied.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int i = 0;
            for (MediaObject linkedObject : value) {
                // Each item must be a managed object valid for this proxy's Realm, otherwise the
                // cast to RealmObjectProxy and the row-index read that follow would be
                // meaningless; checkValidObject raises an error for such an item before it is
                // linked.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            modelList.removeAll();
            // A null value leaves the link list empty rather than null, so realmGet$arrayMedia
            // still returns an empty list afterwards.
            if (value == null) {
                return;
            }
            for (MediaObject linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<TaggedUser> realmGet$taggedUsers() {
        // Lazily wraps and caches the row's taggedUsers link list, in the same way
        // realmGet$arrayMedia does for media.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (taggedUsersRealmList != null) {
            return taggedUsersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.taggedUsersIndex);
            taggedUsersRealmList = new RealmList<TaggedUser>(TaggedUser.class, osList, proxyState.getRealm$realm());
            return taggedUsersRealmList;
        }
    }

    @Override
    public void realmSet$taggedUsers(RealmList<TaggedUser> value) {
        // Mirrors realmSet$arrayMedia for TaggedUser items: same default and exclusion checks, the
        // same copyToRealm for unmanaged items, and the same rewrite of the link list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("taggedUsers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TaggedUser> original = value;
                value = new RealmList<TaggedUser>();
                for (TaggedUser taggedUsersItem : original) {
                    if (taggedUsersItem == null || RealmObject.isManaged(taggedUsersItem)) {
                        value.add(taggedUsersItem);
                    } else {
                        value.add(realm.copyToRealm(taggedUsersItem));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.taggedUsersIndex);
        // Same-length input overwrites links position by position; any other length, including a
        // null value, empties the list first and then appends the new items.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int i = 0;
            for (TaggedUser linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            for (TaggedUser linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is told the class name, 15 persisted properties and 0 computed properties;
        // the counts have to match the add calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FeedNewsInfoObject", 15, 0);
        // The flags on feed_id mark it as primary key and indexed but not required, so a null key
        // is allowed; every other string carries false for all three flags and accepts null.
        builder.addPersistedProperty("feed_id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("has_media", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sts_count", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unique_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("post_user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("feed_details", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("created_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("first_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("last_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("profile_pic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("post_first_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("post_last_name", RealmFieldType.STRING, false, false, false);
        // Link lists name their target by its schema class name, so MediaObject and TaggedUser
        // must exist in the same schema.
        builder.addPersistedLinkProperty("arrayMedia", RealmFieldType.LIST, "MediaObject");
        builder.addPersistedLinkProperty("taggedUsers", RealmFieldType.LIST, "TaggedUser");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared instance built when the class loaded, not a fresh build.
        return expectedObjectSchemaInfo;
    }

    public static FeedNewsInfoObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a new column-index lookup against the given schema each time it is called.
        return new FeedNewsInfoObjectColumnInfo(schemaInfo);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates one object from a JSONObject. With update set, an existing row is found
     * by feed_id and wrapped; otherwise a new row is created, and feed_id must be present. After
     * that, each scalar key present in the JSON is written and absent keys are left as they are.
     * Each list key present replaces its whole list with items built by the nested classes' own
     * JSON methods.
     */
    public static FeedNewsInfoObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 because at most the two list properties can be added to the exclusion list.
        final List<String> excludeFields = new ArrayList<String>(2);
        FeedNewsInfoObject obj = null;
        if (update) {
            Table table = realm.getTable(FeedNewsInfoObject.class);
            long pkColumnIndex = ((FeedNewsInfoObjectColumnInfo) realm.getSchema().getColumnInfo(FeedNewsInfoObject.class)).feed_idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so in update mode JSON
            // without feed_id looks for the row whose key is null; if none exists, the missing-key
            // check below throws.
            if (json.isNull("feed_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("feed_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context binds the found row with defaults refused (false) and nothing
                    // excluded, so field initialisers run by the model's construction cannot
                    // overwrite the stored values; finally clears the thread-local so a later
                    // construction on this thread does not pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FeedNewsInfoObject.class), false, Collections.<String> emptyList());
                    obj = new FeedNewsInfoObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding a list that the JSON supplies stops a construction-time default from being
            // written into it, since the JSON content replaces that list further down.
            if (json.has("arrayMedia")) {
                excludeFields.add("arrayMedia");
            }
            if (json.has("taggedUsers")) {
                excludeFields.add("taggedUsers");
            }
            // Example: JSON {"has_media":"1"} with no matching row to update reaches this line and
            // fails with IllegalArgumentException before any row is created.
            if (!json.has("feed_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'feed_id'.");
            }
            // A JSON null key creates a row with a null primary key; true lets construction-time
            // defaults be stored except in the excluded lists.
            if (json.isNull("feed_id")) {
                obj = (FeedNewsInfoObjectRealmProxy) realm.createObjectInternal(FeedNewsInfoObject.class, null, true, excludeFields);
            } else {
                obj = (FeedNewsInfoObjectRealmProxy) realm.createObjectInternal(FeedNewsInfoObject.class, json.getString("feed_id"), true, excludeFields);
            }
        }

        // Both branches above produce a proxy bound to a row, so every setter below writes through
        // to the database, not to plain fields.
        final FeedNewsInfoObjectRealmProxyInterface objProxy = (FeedNewsInfoObjectRealmProxyInterface) obj;
        // The same pattern repeats for every scalar key: absent means leave unchanged, JSON null
        // writes null, and any other value is written as the string from getString.
        if (json.has("has_media")) {
            if (json.isNull("has_media")) {
                objProxy.realmSet$has_media(null);
            } else {
                objProxy.realmSet$has_media(json.getString("has_media"));
            }
        }
        if (json.has("sts_count")) {
            if (json.isNull("sts_count")) {
                objProxy.realmSet$sts_count(null);
            } else {
                objProxy.realmSet$sts_count(json.getString("sts_count"));
            }
        }
        if (json.has("unique_id")) {
            if (json.isNull("unique_id")) {
                objProxy.realmSet$unique_id(null);
            } else {
                objProxy.realmSet$unique_id(json.getString("unique_id"));
            }
        }
        if (json.has("post_user_id")) {
            if (json.isNull("post_user_id")) {
                objProxy.realmSet$post_user_id(null);
            } else {
                objProxy.realmSet$post_user_id(json.getString("post_user_id"));
            }
        }
        if (json.has("feed_details")) {
            if (json.isNull("feed_details")) {
                objProxy.realmSet$feed_details(null);
            } else {
                objProxy.realmSet$feed_details(json.getString("feed_details"));
            }
        }
        if (json.has("created_date")) {
            if (json.isNull("created_date")) {
                objProxy.realmSet$created_date(null);
            } else {
                objProxy.realmSet$created_date(json.getString("created_date"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id(json.getString("user_id"));
            }
        }
        if (json.has("first_name")) {
            if (json.isNull("first_name")) {
                objProxy.realmSet$first_name(null);
            } else {
                objProxy.realmSet$first_name(json.getString("first_name"));
            }
        }
        if (json.has("last_name")) {
            if (json.isNull("last_name")) {
                objProxy.realmSet$last_name(null);
            } else {
                objProxy.realmSet$last_name(json.getString("last_name"));
            }
        }
        if (json.has("profile_pic")) {
            if (json.isNull("profile_pic")) {
                objProxy.realmSet$profile_pic(null);
            } else {
                objProxy.realmSet$profile_pic(json.getString("profile_pic"));
            }
        }
        if (json.has("post_first_name")) {
            if (json.isNull("post_first_name")) {
                objProxy.realmSet$post_first_name(null);
            } else {
                objProxy.realmSet$post_first_name(json.getString("post_first_name"));
            }
        }
        if (json.has("post_last_name")) {
            if (json.isNull("post_last_name")) {
                objProxy.realmSet$post_last_name(null);
            } else {
                objProxy.realmSet$post_last_name(json.getString("post_last_name"));
            }
        }
        if (json.has("arrayMedia")) {
            if (json.isNull("arrayMedia")) {
                // A JSON null for the list calls the setter with null, which empties the link
                // list, because the proxy is no longer under construction here.
                objProxy.realmSet$arrayMedia(null);
            } else {
                // The list is cleared before filling, so the JSON array fully replaces the
                // previous links; each element goes through
                // MediaObjectRealmProxy.createOrUpdateUsingJsonObject with the same update flag,
                // and the results are appended in array order.
                objProxy.realmGet$arrayMedia().clear();
                JSONArray array = json.getJSONArray("arrayMedia");
                for (int i = 0; i < array.length(); i++) {
                    MediaObject item = MediaObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$arrayMedia().add(item);
                }
            }
        }
        if (json.has("taggedUsers")) {
            if (json.isNull("taggedUsers")) {
                objProxy.realmSet$taggedUsers(null);
            } else {
                // Same replace-the-list behaviour as arrayMedia: clear, then append each element
                // built by TaggedUserRealmProxy.createOrUpdateUsingJsonObject in array order.
                objProxy.realmGet$taggedUsers().clear();
                JSONArray array = json.getJSONArray("taggedUsers");
                for (int i = 0; i < array.length(); i++) {
                    TaggedUser item = TaggedUserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$taggedUsers().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain, unmanaged FeedNewsInfoObject, so the
     * setters here fill Java fields, not a row, and then hands it to copyToRealm. Unlike the
     * JSONObject path, there is no update mode: the object is always copied in as new.
     */
    public static FeedNewsInfoObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final FeedNewsInfoObject obj = new FeedNewsInfoObject();
        final FeedNewsInfoObjectRealmProxyInterface objProxy = (FeedNewsInfoObjectRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject consumes it and
        // endObject at the end consumes the closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("feed_id")) {
                // A null token cannot be read with nextString, so it is consumed with skipValue
                // and null is assigned explicitly.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$feed_id(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$feed_id(null);
                }
                // The flag is set for an explicit null key too, so {"feed_id":null} passes the
                // check below and copyToRealm receives a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("has_media")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$has_media(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$has_media(null);
                }
            } else if (name.equals("sts_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sts_count(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sts_count(null);
                }
            } else if (name.equals("unique_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unique_id(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unique_id(null);
                }
            } else if (name.equals("post_user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$post_user_id(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$post_user_id(null);
                }
            } else if (name.equals("feed_details")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$feed_details(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$feed_details(null);
                }
            } else if (name.equals("created_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$created_date(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$created_date(null);
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
            } else if (name.equals("first_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$first_name(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$first_name(null);
                }
            } else if (name.equals("last_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$last_name(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$last_name(null);
                }
            } else if (name.equals("profile_pic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profile_pic(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profile_pic(null);
                }
            } else if (name.equals("post_first_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$post_first_name(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$post_first_name(null);
                }
            } else if (name.equals("post_last_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$post_last_name(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$post_last_name(null);
                }
            } else if (name.equals("arrayMedia")) {
                // A JSON null list is consumed and stored as null on the unmanaged object;
                // copyToRealm later decides how a null list is persisted.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$arrayMedia(null);
                } else {
                    // A fresh unmanaged list is set first so the getter below returns it; each
                    // array element is read by MediaObjectRealmProxy.createUsingJsonStream, which
                    // consumes exactly one element per call.
                    objProxy.realmSet$arrayMedia(new RealmList<MediaObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MediaObject item = MediaObjectRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$arrayMedia().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("taggedUsers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$taggedUsers(null);
                } else {
                    // Same handling as arrayMedia, with elements read by
                    // TaggedUserRealmProxy.createUsingJsonStream until the array ends.
                    objProxy.realmSet$taggedUsers(new RealmList<TaggedUser>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TaggedUser item = TaggedUserRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$taggedUsers().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // fields in the payload never break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been consumed, so a payload without
        // feed_id fails after the reader has moved past it.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'feed_id'.");
        }
        // Only at this point is a row created; nothing before it writes to the Realm, so a thrown
        // error leaves the table untouched.
        return realm.copyToRealm(obj);
    }

    @SuppressWarnings("cast")
    public static FeedNewsInfoObject copyOrUpdate(Realm realm, FeedNewsInfoObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object managed by a Realm on another thread cannot be copied and throws; one managed
        // by a different file on the same thread falls through and is copied like an unmanaged
        // object.
        if (newObject instanceof RealmObjectProxy && ((RealmObjectProxy) newObject).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) newObject).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return newObject;
            }
        }
        // The cache maps each source object to its managed result for the length of one copy
        // operation, so an object referenced twice, or in a cycle, becomes one row.
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FeedNewsInfoObject) cachedRealmObject;
        }

        FeedNewsInfoObject realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FeedNewsInfoObject.class);
            long pkColumnIndex = ((FeedNewsInfoObjectColumnInfo) realm.getSchema().getColumnInfo(FeedNewsInfoObject.class)).feed_idIndex;
            String value = ((FeedNewsInfoObjectRealmProxyInterface) newObject).realmGet$feed_id();
            long objKey = Table.NO_MATCH;
            // A null key is matched with findFirstNull, a non-null one with findFirstString, on
            // the indexed key column.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnIndex);
            } else {
                objKey = table.findFirstString(pkColumnIndex, value);
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is wrapped with defaults refused, and the wrapper is cached
                    // before update runs, so nested references back to newObject resolve to this
                    // row instead of recursing.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(FeedNewsInfoObject.class), false, Collections.<String> emptyList());
                    realmObject = new FeedNewsInfoObjectRealmProxy();
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row with this key exists, so the object is copied as new even though update
                // was requested.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, newObject, cache);
        } else {
            return copy(realm, newObject, update, cache);
        }
    }

    public static FeedNewsInfoObject copy(Realm realm, FeedNewsInfoObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Returns the earlier result if this source was already copied in the same operation.
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FeedNewsInfoObject) cachedRealmObject;
        }

        // The row is created with the source's key and with defaults refused (false), so values
        // set by the model's construction are not stored; only the explicit copies below fill the
        // row.
        FeedNewsInfoObject realmObject = realm.createObjectInternal(FeedNewsInfoObject.class, ((FeedNewsInfoObjectRealmProxyInterface) newObject).realmGet$feed_id(), false, Collections.<String>emptyList());

        // Caching before the lists are copied lets a list item that refers back to newObject reuse
        // this row rather than start another copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        FeedNewsInfoObjectRealmProxyInterface realmObjectSource = (FeedNewsInfoObjectRealmProxyInterface) newObject;
        FeedNewsInfoObjectRealmProxyInterface realmObjectCopy = (FeedNewsInfoObjectRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$has_media(realmObjectSource.realmGet$has_media());
        realmObjectCopy.realmSet$sts_count(realmObjectSource.realmGet$sts_count());
        realmObjectCopy.realmSet$unique_id(realmObjectSource.realmGet$unique_id());
        realmObjectCopy.realmSet$post_user_id(realmObjectSource.realmGet$post_user_id());
        realmObjectCopy.realmSet$feed_details(realmObjectSource.realmGet$feed_details());
        realmObjectCopy.realmSet$created_date(realmObjectSource.realmGet$created_date());
        realmObjectCopy.realmSet$user_id(realmObjectSource.realmGet$user_id());
        realmObjectCopy.realmSet$first_name(realmObjectSource.realmGet$first_name());
        realmObjectCopy.realmSet$last_name(realmObjectSource.realmGet$last_name());
        realmObjectCopy.realmSet$profile_pic(realmObjectSource.realmGet$profile_pic());
        realmObjectCopy.realmSet$post_first_name(realmObjectSource.realmGet$post_first_name());
        realmObjectCopy.realmSet$post_last_name(realmObjectSource.realmGet$post_last_name());

        // A null source list leaves the new row's list as it is; a non-null one is cleared and
        // refilled item by item, each item taken from the cache or produced by
        // MediaObjectRealmProxy.copyOrUpdate with the caller's update flag.
        RealmList<MediaObject> arrayMediaList = realmObjectSource.realmGet$arrayMedia();
        if (arrayMediaList != null) {
            RealmList<MediaObject> arrayMediaRealmList = realmObjectCopy.realmGet$arrayMedia();
            arrayMediaRealmList.clear();
            for (int i = 0; i < arrayMediaList.size(); i++) {
                MediaObject itemArrayList = arrayMediaList.get(i);
                MediaObject cacheMediaObject = (MediaObject) cache.get(itemArrayList);
                if (cacheMediaObject != null) {
                    arrayMediaRealmList.add(cacheMediaObject);
                } else {
                    arrayMediaRealmList.add(MediaObjectRealmProxy.copyOrUpdate(realm, itemArrayList, update, cache));
                }
            }
        }

        // Same list copy as arrayMedia, for tagged users, with TaggedUserRealmProxy.copyOrUpdate
        // handling items not in the cache.
        RealmList<TaggedUser> taggedUsersList = realmObjectSource.realmGet$taggedUsers();
        if (taggedUsersList != null) {
            RealmList<TaggedUser> taggedUsersRealmList = realmObjectCopy.realmGet$taggedUsers();
            taggedUsersRealmList.clear();
            for (int i = 0; i < taggedUsersList.size(); i++) {
                TaggedUser itemTaggedUsers = taggedUsersList.get(i);
                TaggedUser cacheTaggedUsers = (TaggedUser) cache.get(itemTaggedUsers);
                if (cacheTaggedUsers != null) {
                    taggedUsersRealmList.add(cacheTaggedUsers);
                } else {
                    taggedUsersRealmList.add(TaggedUserRealmProxy.copyOrUpdate(realm, itemTaggedUsers, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes one object straight into the native table without building a proxy and returns its
     * row index. An object already managed by this file just returns its existing row. An existing
     * key is rejected, not overwritten, null scalar fields are skipped, and link lists are only
     * appended to.
     */
    public static long insert(Realm realm, FeedNewsInfoObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FeedNewsInfoObject.class);
        long tableNativePtr = table.getNativePtr();
        FeedNewsInfoObjectColumnInfo columnInfo = (FeedNewsInfoObjectColumnInfo) realm.getSchema().getColumnInfo(FeedNewsInfoObject.class);
        long pkColumnIndex = columnInfo.feed_idIndex;
        String value = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$feed_id();
        long rowIndex = Table.NO_MATCH;
        // The key column is searched by null or by string, matching how feed_id is stored.
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // Example: if a row with key "a" already exists, inserting another object with key "a"
        // goes to Table.throwDuplicatePrimaryKeyException, and no field of either object is
        // written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        } else {
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // The row index is cached before the lists are filled, so a nested item that links back to
        // this object finds its index instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$has_media = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$has_media();
        // Only non-null strings are written; the trailing false marks a normal, non-default write.
        if (realmGet$has_media != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.has_mediaIndex, rowIndex, realmGet$has_media, false);
        }
        String realmGet$sts_count = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$sts_count();
        if (realmGet$sts_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sts_countIndex, rowIndex, realmGet$sts_count, false);
        }
        String realmGet$unique_id = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$unique_id();
        if (realmGet$unique_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unique_idIndex, rowIndex, realmGet$unique_id, false);
        }
        String realmGet$post_user_id = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$post_user_id();
        if (realmGet$post_user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.post_user_idIndex, rowIndex, realmGet$post_user_id, false);
        }
        String realmGet$feed_details = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$feed_details();
        if (realmGet$feed_details != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feed_detailsIndex, rowIndex, realmGet$feed_details, false);
        }
        String realmGet$created_date = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$created_date();
        if (realmGet$created_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_dateIndex, rowIndex, realmGet$created_date, false);
        }
        String realmGet$user_id = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
        }
        String realmGet$first_name = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$first_name();
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_nameIndex, rowIndex, realmGet$first_name, false);
        }
        String realmGet$last_name = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$last_name();
        if (realmGet$last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_nameIndex, rowIndex, realmGet$last_name, false);
        }
        String realmGet$profile_pic = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$profile_pic();
        if (realmGet$profile_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
        }
        String realmGet$post_first_name = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$post_first_name();
        if (realmGet$post_first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.post_first_nameIndex, rowIndex, realmGet$post_first_name, false);
        }
        String realmGet$post_last_name = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$post_last_name();
        if (realmGet$post_last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.post_last_nameIndex, rowIndex, realmGet$post_last_name, false);
        }

        RealmList<MediaObject> arrayMediaList = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$arrayMedia();
        if (arrayMediaList != null) {
            // The OsList is opened on this new row's link column and only appended to, which
            // relies on the row having just been created with an empty list.
            OsList arrayMediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayMediaIndex);
            for (MediaObject arrayMediaItem : arrayMediaList) {
                // Items already written in this operation are linked by their cached index; others
                // are inserted first through MediaObjectRealmProxy.insert, which also records them
                // in the cache.
                Long cacheItemIndexMediaObject = cache.get(arrayMediaItem);
                if (cacheItemIndexMediaObject == null) {
                    cacheItemIndexMediaObject = MediaObjectRealmProxy.insert(realm, arrayMediaItem, cache);
                }
                arrayMediaOsList.addRow(cacheItemIndexMediaObject);
            }
        }

        RealmList<TaggedUser> taggedUsersList = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$taggedUsers();
        if (taggedUsersList != null) {
            // Same append-only linking for tagged users, with TaggedUserRealmProxy.insert handling
            // items not yet in the cache.
            OsList taggedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taggedUsersIndex);
            for (TaggedUser taggedUsersItem : taggedUsersList) {
                Long cacheItemIndexTaggedUsers = cache.get(taggedUsersItem);
                if (cacheItemIndexTaggedUsers == null) {
                    cacheItemIndexTaggedUsers = TaggedUserRealmProxy.insert(realm, taggedUsersItem, cache);
                }
                taggedUsersOsList.addRow(cacheItemIndexTaggedUsers);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once and reused
     * for every object. Each object gets the same handling as the single-object insert, including
     * the duplicate-key rejection.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FeedNewsInfoObject.class);
        long tableNativePtr = table.getNativePtr();
        FeedNewsInfoObjectColumnInfo columnInfo = (FeedNewsInfoObjectColumnInfo) realm.getSchema().getColumnInfo(FeedNewsInfoObject.class);
        long pkColumnIndex = columnInfo.feed_idIndex;
        FeedNewsInfoObject object = null;
        while (objects.hasNext()) {
            object = (FeedNewsInfoObject) objects.next();
            // Objects already in the cache, for example written earlier as a nested item, are
            // skipped so they are not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file is recorded with its existing row index and
                    // not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$feed_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A key already in the table stops the whole loop at this object; objects
                    // earlier in the iterator have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$has_media = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$has_media();
                if (realmGet$has_media != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.has_mediaIndex, rowIndex, realmGet$has_media, false);
                }
                String realmGet$sts_count = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$sts_count();
                if (realmGet$sts_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sts_countIndex, rowIndex, realmGet$sts_count, false);
                }
                String realmGet$unique_id = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$unique_id();
                if (realmGet$unique_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unique_idIndex, rowIndex, realmGet$unique_id, false);
                }
                String realmGet$post_user_id = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$post_user_id();
                if (realmGet$post_user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.post_user_idIndex, rowIndex, realmGet$post_user_id, false);
                }
                String realmGet$feed_details = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$feed_details();
                if (realmGet$feed_details != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feed_detailsIndex, rowIndex, realmGet$feed_details, false);
                }
                String realmGet$created_date = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$created_date();
                if (realmGet$created_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_dateIndex, rowIndex, realmGet$created_date, false);
                }
                String realmGet$user_id = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
                }
                String realmGet$first_name = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$first_name();
                if (realmGet$first_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.first_nameIndex, rowIndex, realmGet$first_name, false);
                }
                String realmGet$last_name = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$last_name();
                if (realmGet$last_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_nameIndex, rowIndex, realmGet$last_name, false);
                }
                String realmGet$profile_pic = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$profile_pic();
                if (realmGet$profile_pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
                }
                String realmGet$post_first_name = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$post_first_name();
                if (realmGet$post_first_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.post_first_nameIndex, rowIndex, realmGet$post_first_name, false);
                }
                String realmGet$post_last_name = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$post_last_name();
                if (realmGet$post_last_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.post_last_nameIndex, rowIndex, realmGet$post_last_name, false);
                }

                // List handling is the same as in the single-object insert: append links,
                // inserting uncached items first.
                RealmList<MediaObject> arrayMediaList = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$arrayMedia();
                if (arrayMediaList != null) {
                    OsList arrayMediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayMediaIndex);
                    for (MediaObject arrayMediaItem : arrayMediaList) {
                        Long cacheItemIndexMediaObject = cache.get(arrayMediaItem);
                        if (cacheItemIndexMediaObject == null) {
                            cacheItemIndexMediaObject = MediaObjectRealmProxy.insert(realm, arrayMediaItem, cache);
                        }
                        arrayMediaOsList.addRow(cacheItemIndexMediaObject);
                    }
                }

                RealmList<TaggedUser> taggedUsersList = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$taggedUsers();
                if (taggedUsersList != null) {
                    OsList taggedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taggedUsersIndex);
                    for (TaggedUser taggedUsersItem : taggedUsersList) {
                        Long cacheItemIndexTaggedUsers = cache.get(taggedUsersItem);
                        if (cacheItemIndexTaggedUsers == null) {
                            cacheItemIndexTaggedUsers = TaggedUserRealmProxy.insert(realm, taggedUsersItem, cache);
                        }
                        taggedUsersOsList.addRow(cacheItemIndexTaggedUsers);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * rejected. Every scalar is written, with nulls written as null, so the row ends up matching
     * the object; both link lists are rebuilt from the object's lists, and nested items go through
     * insertOrUpdate as well.
     */
    public static long insertOrUpdate(Realm realm, FeedNewsInfoObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FeedNewsInfoObject.class);
        long tableNativePtr = table.getNativePtr();
        FeedNewsInfoObjectColumnInfo columnInfo = (FeedNewsInfoObjectColumnInfo) realm.getSchema().getColumnInfo(FeedNewsInfoObject.class);
        long pkColumnIndex = columnInfo.feed_idIndex;
        String value = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$feed_id();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // Only a missing key creates a row; otherwise the found row index is kept and its contents
        // are replaced below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        cache.put(object, rowIndex);
        String realmGet$has_media = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$has_media();
        if (realmGet$has_media != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.has_mediaIndex, rowIndex, realmGet$has_media, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.has_mediaIndex, rowIndex, false);
        }
        String realmGet$sts_count = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$sts_count();
        if (realmGet$sts_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sts_countIndex, rowIndex, realmGet$sts_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sts_countIndex, rowIndex, false);
        }
        String realmGet$unique_id = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$unique_id();
        if (realmGet$unique_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unique_idIndex, rowIndex, realmGet$unique_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unique_idIndex, rowIndex, false);
        }
        String realmGet$post_user_id = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$post_user_id();
        if (realmGet$post_user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.post_user_idIndex, rowIndex, realmGet$post_user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.post_user_idIndex, rowIndex, false);
        }
        String realmGet$feed_details = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$feed_details();
        if (realmGet$feed_details != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feed_detailsIndex, rowIndex, realmGet$feed_details, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feed_detailsIndex, rowIndex, false);
        }
        String realmGet$created_date = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$created_date();
        if (realmGet$created_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_dateIndex, rowIndex, realmGet$created_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_dateIndex, rowIndex, false);
        }
        String realmGet$user_id = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
        }
        String realmGet$first_name = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$first_name();
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_nameIndex, rowIndex, realmGet$first_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.first_nameIndex, rowIndex, false);
        }
        String realmGet$last_name = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$last_name();
        if (realmGet$last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_nameIndex, rowIndex, realmGet$last_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_nameIndex, rowIndex, false);
        }
        String realmGet$profile_pic = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$profile_pic();
        if (realmGet$profile_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profile_picIndex, rowIndex, false);
        }
        String realmGet$post_first_name = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$post_first_name();
        if (realmGet$post_first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.post_first_nameIndex, rowIndex, realmGet$post_first_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.post_first_nameIndex, rowIndex, false);
        }
        String realmGet$post_last_name = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$post_last_name();
        if (realmGet$post_last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.post_last_nameIndex, rowIndex, realmGet$post_last_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.post_last_nameIndex, rowIndex, false);
        }

        // The OsList is opened on the row's link column, which may already hold links when the row
        // existed before this call.
        OsList arrayMediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayMediaIndex);
        RealmList<MediaObject> arrayMediaList = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$arrayMedia();
        // Example: the row has 2 media links and the object's list has 2 items, so the links are
        // set at 0 and 1; with 3 items the list is emptied and 3 are appended; with a null list it
        // is emptied and stays empty.
        if (arrayMediaList != null && arrayMediaList.size() == arrayMediaOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = arrayMediaList.size();
            for (int i = 0; i < objects; i++) {
                MediaObject arrayMediaItem = arrayMediaList.get(i);
                Long cacheItemIndexMediaObject = cache.get(arrayMediaItem);
                if (cacheItemIndexMediaObject == null) {
                    // Items not yet written in this operation are written or updated through
                    // MediaObjectRealmProxy.insertOrUpdate, which returns their row index.
                    cacheItemIndexMediaObject = MediaObjectRealmProxy.insertOrUpdate(realm, arrayMediaItem, cache);
                }
                arrayMediaOsList.setRow(i, cacheItemIndexMediaObject);
            }
        } else {
            arrayMediaOsList.removeAll();
            if (arrayMediaList != null) {
                for (MediaObject arrayMediaItem : arrayMediaList) {
                    Long cacheItemIndexMediaObject = cache.get(arrayMediaItem);
                    if (cacheItemIndexMediaObject == null) {
                        cacheItemIndexMediaObject = MediaObjectRealmProxy.insertOrUpdate(realm, arrayMediaItem, cache);
                    }
                    arrayMediaOsList.addRow(cacheItemIndexMediaObject);
                }
            }
        }

        // Same rebuild as arrayMedia for the tagged users link list.
        OsList taggedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taggedUsersIndex);
        RealmList<TaggedUser> taggedUsersList = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$taggedUsers();
        if (taggedUsersList != null && taggedUsersList.size() == taggedUsersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = taggedUsersList.size();
            for (int i = 0; i < objects; i++) {
                TaggedUser taggedUsersItem = taggedUsersList.get(i);
                Long cacheItemIndexTaggedUsers = cache.get(taggedUsersItem);
                if (cacheItemIndexTaggedUsers == null) {
                    cacheItemIndexTaggedUsers = TaggedUserRealmProxy.insertOrUpdate(realm, taggedUsersItem, cache);
                }
                taggedUsersOsList.setRow(i, cacheItemIndexTaggedUsers);
            }
        } else {
            taggedUsersOsList.removeAll();
            if (taggedUsersList != null) {
                for (TaggedUser taggedUsersItem : taggedUsersList) {
                    Long cacheItemIndexTaggedUsers = cache.get(taggedUsersItem);
                    if (cacheItemIndexTaggedUsers == null) {
                        cacheItemIndexTaggedUsers = TaggedUserRealmProxy.insertOrUpdate(realm, taggedUsersItem, cache);
                    }
                    taggedUsersOsList.addRow(cacheItemIndexTaggedUsers);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: shared table lookups, a skip for objects already in the cache,
     * a recorded row for managed objects of this file, and then the same overwrite of scalars and
     * lists for each object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FeedNewsInfoObject.class);
        long tableNativePtr = table.getNativePtr();
        FeedNewsInfoObjectColumnInfo columnInfo = (FeedNewsInfoObjectColumnInfo) realm.getSchema().getColumnInfo(FeedNewsInfoObject.class);
        long pkColumnIndex = columnInfo.feed_idIndex;
        FeedNewsInfoObject object = null;
        while (objects.hasNext()) {
            object = (FeedNewsInfoObject) objects.next();
            // Skipping cached objects lets the loop and nested calls share one cache without
            // writing any object twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$feed_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A new row is created only for an unseen key; an existing row is updated in
                // place.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$has_media = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$has_media();
                if (realmGet$has_media != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.has_mediaIndex, rowIndex, realmGet$has_media, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.has_mediaIndex, rowIndex, false);
                }
                String realmGet$sts_count = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$sts_count();
                if (realmGet$sts_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sts_countIndex, rowIndex, realmGet$sts_count, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sts_countIndex, rowIndex, false);
                }
                String realmGet$unique_id = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$unique_id();
                if (realmGet$unique_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unique_idIndex, rowIndex, realmGet$unique_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unique_idIndex, rowIndex, false);
                }
                String realmGet$post_user_id = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$post_user_id();
                if (realmGet$post_user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.post_user_idIndex, rowIndex, realmGet$post_user_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.post_user_idIndex, rowIndex, false);
                }
                String realmGet$feed_details = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$feed_details();
                if (realmGet$feed_details != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feed_detailsIndex, rowIndex, realmGet$feed_details, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.feed_detailsIndex, rowIndex, false);
                }
                String realmGet$created_date = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$created_date();
                if (realmGet$created_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_dateIndex, rowIndex, realmGet$created_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_dateIndex, rowIndex, false);
                }
                String realmGet$user_id = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
                }
                String realmGet$first_name = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$first_name();
                if (realmGet$first_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.first_nameIndex, rowIndex, realmGet$first_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.first_nameIndex, rowIndex, false);
                }
                String realmGet$last_name = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$last_name();
                if (realmGet$last_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_nameIndex, rowIndex, realmGet$last_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.last_nameIndex, rowIndex, false);
                }
                String realmGet$profile_pic = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$profile_pic();
                if (realmGet$profile_pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profile_picIndex, rowIndex, false);
                }
                String realmGet$post_first_name = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$post_first_name();
                if (realmGet$post_first_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.post_first_nameIndex, rowIndex, realmGet$post_first_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.post_first_nameIndex, rowIndex, false);
                }
                String realmGet$post_last_name = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$post_last_name();
                if (realmGet$post_last_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.post_last_nameIndex, rowIndex, realmGet$post_last_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.post_last_nameIndex, rowIndex, false);
                }

                OsList arrayMediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayMediaIndex);
                RealmList<MediaObject> arrayMediaList = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$arrayMedia();
                if (arrayMediaList != null && arrayMediaList.size() == arrayMediaOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = arrayMediaList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        MediaObject arrayMediaItem = arrayMediaList.get(i);
                        Long cacheItemIndexMediaObject = cache.get(arrayMediaItem);
                        if (cacheItemIndexMediaObject == null) {
                            cacheItemIndexMediaObject = MediaObjectRealmProxy.insertOrUpdate(realm, arrayMediaItem, cache);
                        }
                        arrayMediaOsList.setRow(i, cacheItemIndexMediaObject);
                    }
                } else {
                    arrayMediaOsList.removeAll();
                    if (arrayMediaList != null) {
                        for (MediaObject arrayMediaItem : arrayMediaList) {
                            Long cacheItemIndexMediaObject = cache.get(arrayMediaItem);
                            if (cacheItemIndexMediaObject == null) {
                                cacheItemIndexMediaObject = MediaObjectRealmProxy.insertOrUpdate(realm, arrayMediaItem, cache);
                            }
                            arrayMediaOsList.addRow(cacheItemIndexMediaObject);
                        }
                    }
                }

                // Tagged users are rebuilt with the same rule: in-place for equal lengths,
                // otherwise clear and append.
                OsList taggedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taggedUsersIndex);
                RealmList<TaggedUser> taggedUsersList = ((FeedNewsInfoObjectRealmProxyInterface) object).realmGet$taggedUsers();
                if (taggedUsersList != null && taggedUsersList.size() == taggedUsersOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = taggedUsersList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        TaggedUser taggedUsersItem = taggedUsersList.get(i);
                        Long cacheItemIndexTaggedUsers = cache.get(taggedUsersItem);
                        if (cacheItemIndexTaggedUsers == null) {
                            cacheItemIndexTaggedUsers = TaggedUserRealmProxy.insertOrUpdate(realm, taggedUsersItem, cache);
                        }
                        taggedUsersOsList.setRow(i, cacheItemIndexTaggedUsers);
                    }
                } else {
                    taggedUsersOsList.removeAll();
                    if (taggedUsersList != null) {
                        for (TaggedUser taggedUsersItem : taggedUsersList) {
                            Long cacheItemIndexTaggedUsers = cache.get(taggedUsersItem);
                            if (cacheItemIndexTaggedUsers == null) {
                                cacheItemIndexTaggedUsers = TaggedUserRealmProxy.insertOrUpdate(realm, taggedUsersItem, cache);
                            }
                            taggedUsersOsList.addRow(cacheItemIndexTaggedUsers);
                        }
                    }
                }

            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, following links down to maxDepth. Returns null
     * for a null input or past maxDepth. The cache maps each managed object to its copy and the
     * shallowest depth it was copied at, so cycles and shared items become one instance.
     */
    public static FeedNewsInfoObject createDetachedCopy(FeedNewsInfoObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FeedNewsInfoObject unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FeedNewsInfoObject();
            // The copy is cached before its fields and lists are filled, so a cycle that leads
            // back here returns this same instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FeedNewsInfoObject) cachedObject.object;
            }
            unmanagedObject = (FeedNewsInfoObject) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        FeedNewsInfoObjectRealmProxyInterface unmanagedCopy = (FeedNewsInfoObjectRealmProxyInterface) unmanagedObject;
        FeedNewsInfoObjectRealmProxyInterface realmSource = (FeedNewsInfoObjectRealmProxyInterface) realmObject;
        // Unlike copy and update, the key is copied too, since the target is a plain object that
        // does not reject key assignment.
        unmanagedCopy.realmSet$feed_id(realmSource.realmGet$feed_id());
        unmanagedCopy.realmSet$has_media(realmSource.realmGet$has_media());
        unmanagedCopy.realmSet$sts_count(realmSource.realmGet$sts_count());
        unmanagedCopy.realmSet$unique_id(realmSource.realmGet$unique_id());
        unmanagedCopy.realmSet$post_user_id(realmSource.realmGet$post_user_id());
        unmanagedCopy.realmSet$feed_details(realmSource.realmGet$feed_details());
        unmanagedCopy.realmSet$created_date(realmSource.realmGet$created_date());
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$first_name(realmSource.realmGet$first_name());
        unmanagedCopy.realmSet$last_name(realmSource.realmGet$last_name());
        unmanagedCopy.realmSet$profile_pic(realmSource.realmGet$profile_pic());
        unmanagedCopy.realmSet$post_first_name(realmSource.realmGet$post_first_name());
        unmanagedCopy.realmSet$post_last_name(realmSource.realmGet$post_last_name());

        // Deep copy of arrayMedia
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$arrayMedia(null);
        } else {
            RealmList<MediaObject> managedarrayMediaList = realmSource.realmGet$arrayMedia();
            RealmList<MediaObject> unmanagedarrayMediaList = new RealmList<MediaObject>();
            unmanagedCopy.realmSet$arrayMedia(unmanagedarrayMediaList);
            // Children are copied at one level deeper, so the depth limit applies along every path
            // of links.
            int nextDepth = currentDepth + 1;
            int size = managedarrayMediaList.size();
            for (int i = 0; i < size; i++) {
                MediaObject item = MediaObjectRealmProxy.createDetachedCopy(managedarrayMediaList.get(i), nextDepth, maxDepth, cache);
                unmanagedarrayMediaList.add(item);
            }
        }

        // Deep copy of taggedUsers
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$taggedUsers(null);
        } else {
            RealmList<TaggedUser> managedtaggedUsersList = realmSource.realmGet$taggedUsers();
            RealmList<TaggedUser> unmanagedtaggedUsersList = new RealmList<TaggedUser>();
            unmanagedCopy.realmSet$taggedUsers(unmanagedtaggedUsersList);
            int nextDepth = currentDepth + 1;
            int size = managedtaggedUsersList.size();
            for (int i = 0; i < size; i++) {
                TaggedUser item = TaggedUserRealmProxy.createDetachedCopy(managedtaggedUsersList.get(i), nextDepth, maxDepth, cache);
                unmanagedtaggedUsersList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values and
     * returns realmObject. Each link list is set in place when the lengths match; otherwise it is
     * cleared and refilled. Nested items come from the cache or from copyOrUpdate with update
     * forced to true.
     */
    static FeedNewsInfoObject update(Realm realm, FeedNewsInfoObject realmObject, FeedNewsInfoObject newObject, Map<RealmModel, RealmObjectProxy> cache) {
        FeedNewsInfoObjectRealmProxyInterface realmObjectTarget = (FeedNewsInfoObjectRealmProxyInterface) realmObject;
        FeedNewsInfoObjectRealmProxyInterface realmObjectSource = (FeedNewsInfoObjectRealmProxyInterface) newObject;
        // feed_id is not copied, because the setter refuses key changes and the row was found by
        // that key anyway.
        realmObjectTarget.realmSet$has_media(realmObjectSource.realmGet$has_media());
        realmObjectTarget.realmSet$sts_count(realmObjectSource.realmGet$sts_count());
        realmObjectTarget.realmSet$unique_id(realmObjectSource.realmGet$unique_id());
        realmObjectTarget.realmSet$post_user_id(realmObjectSource.realmGet$post_user_id());
        realmObjectTarget.realmSet$feed_details(realmObjectSource.realmGet$feed_details());
        realmObjectTarget.realmSet$created_date(realmObjectSource.realmGet$created_date());
        realmObjectTarget.realmSet$user_id(realmObjectSource.realmGet$user_id());
        realmObjectTarget.realmSet$first_name(realmObjectSource.realmGet$first_name());
        realmObjectTarget.realmSet$last_name(realmObjectSource.realmGet$last_name());
        realmObjectTarget.realmSet$profile_pic(realmObjectSource.realmGet$profile_pic());
        realmObjectTarget.realmSet$post_first_name(realmObjectSource.realmGet$post_first_name());
        realmObjectTarget.realmSet$post_last_name(realmObjectSource.realmGet$post_last_name());
        RealmList<MediaObject> arrayMediaList = realmObjectSource.realmGet$arrayMedia();
        RealmList<MediaObject> arrayMediaRealmList = realmObjectTarget.realmGet$arrayMedia();
        // Example: the target has 2 media and the source has 2, so positions 0 and 1 are replaced;
        // the source has 0 items, so the lengths differ, the target is cleared, and it stays
        // empty.
        if (arrayMediaList != null && arrayMediaList.size() == arrayMediaRealmList.size()) {
            int objects = arrayMediaList.size();
            for (int i = 0; i < objects; i++) {
                MediaObject arrayMediaItem = arrayMediaList.get(i);
                MediaObject cacheMediaObject = (MediaObject) cache.get(arrayMediaItem);
                if (cacheMediaObject != null) {
                    arrayMediaRealmList.set(i, cacheMediaObject);
                } else {
                    arrayMediaRealmList.set(i, MediaObjectRealmProxy.copyOrUpdate(realm, arrayMediaItem, true, cache));
                }
            }
        } else {
            // A null source list also lands here and leaves the target list empty.
            arrayMediaRealmList.clear();
            if (arrayMediaList != null) {
                for (int i = 0; i < arrayMediaList.size(); i++) {
                    MediaObject arrayMediaItem = arrayMediaList.get(i);
                    MediaObject cacheMediaObject = (MediaObject) cache.get(arrayMediaItem);
                    if (cacheMediaObject != null) {
                        arrayMediaRealmList.add(cacheMediaObject);
                    } else {
                        arrayMediaRealmList.add(MediaObjectRealmProxy.copyOrUpdate(realm, arrayMediaItem, true, cache));
                    }
                }
            }
        }
        RealmList<TaggedUser> taggedUsersList = realmObjectSource.realmGet$taggedUsers();
        RealmList<TaggedUser> taggedUsersRealmList = realmObjectTarget.realmGet$taggedUsers();
        // Tagged users follow the same in-place or clear-and-refill rule as arrayMedia.
        if (taggedUsersList != null && taggedUsersList.size() == taggedUsersRealmList.size()) {
            int objects = taggedUsersList.size();
            for (int i = 0; i < objects; i++) {
                TaggedUser taggedUsersItem = taggedUsersList.get(i);
                TaggedUser cacheTaggedUsers = (TaggedUser) cache.get(taggedUsersItem);
                if (cacheTaggedUsers != null) {
                    taggedUsersRealmList.set(i, cacheTaggedUsers);
                } else {
                    taggedUsersRealmList.set(i, TaggedUserRealmProxy.copyOrUpdate(realm, taggedUsersItem, true, cache));
                }
            }
        } else {
            taggedUsersRealmList.clear();
            if (taggedUsersList != null) {
                for (int i = 0; i < taggedUsersList.size(); i++) {
                    TaggedUser taggedUsersItem = taggedUsersList.get(i);
                    TaggedUser cacheTaggedUsers = (TaggedUser) cache.get(taggedUsersItem);
                    if (cacheTaggedUsers != null) {
                        taggedUsersRealmList.add(cacheTaggedUsers);
                    } else {
                        taggedUsersRealmList.add(TaggedUserRealmProxy.copyOrUpdate(realm, taggedUsersItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    public static String getSimpleClassName() {
        // Must equal the schema class name used by the builder and the column info lookup.
        return "FeedNewsInfoObject";
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, for example one whose row was deleted, returns a fixed string instead
        // of reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: FeedNewsInfoObject =
        // proxy[{feed_id:a},{has_media:null},…,{arrayMedia:RealmList<MediaObject>[2]},{taggedUsers:RealmList<TaggedUser>[0]}],
        // with null fields shown as the text null and lists shown only by size.
        StringBuilder stringBuilder = new StringBuilder("FeedNewsInfoObject = proxy[");
        stringBuilder.append("{feed_id:");
        stringBuilder.append(realmGet$feed_id() != null ? realmGet$feed_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{has_media:");
        stringBuilder.append(realmGet$has_media() != null ? realmGet$has_media() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sts_count:");
        stringBuilder.append(realmGet$sts_count() != null ? realmGet$sts_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unique_id:");
        stringBuilder.append(realmGet$unique_id() != null ? realmGet$unique_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{post_user_id:");
        stringBuilder.append(realmGet$post_user_id() != null ? realmGet$post_user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feed_details:");
        stringBuilder.append(realmGet$feed_details() != null ? realmGet$feed_details() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_date:");
        stringBuilder.append(realmGet$created_date() != null ? realmGet$created_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{first_name:");
        stringBuilder.append(realmGet$first_name() != null ? realmGet$first_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_name:");
        stringBuilder.append(realmGet$last_name() != null ? realmGet$last_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profile_pic:");
        stringBuilder.append(realmGet$profile_pic() != null ? realmGet$profile_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{post_first_name:");
        stringBuilder.append(realmGet$post_first_name() != null ? realmGet$post_first_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{post_last_name:");
        stringBuilder.append(realmGet$post_last_name() != null ? realmGet$post_last_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrayMedia:");
        stringBuilder.append("RealmList<MediaObject>[").append(realmGet$arrayMedia().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taggedUsers:");
        stringBuilder.append("RealmList<TaggedUser>[").append(realmGet$taggedUsers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the proxy's state so the static helpers can reach the Realm and row of any proxy
        // through the RealmObjectProxy interface.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from where the object is stored (file path, table name, row index),
        // not from its field values, so two proxies on the same row hash the same.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int; for row index 5 the upper half is zero and the
        // term added is simply 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a plain FeedNewsInfoObject never equals a proxy, even when all
        // their values match.
        if (o == null || getClass() != o.getClass()) return false;
        FeedNewsInfoObjectRealmProxy aFeedNewsInfoObject = (FeedNewsInfoObjectRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFeedNewsInfoObject.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, and one null path against
        // a non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFeedNewsInfoObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies are equal only when they point at the same row index in the same table of the
        // same file, which matches what hashCode combines.
        if (proxyState.getRow$realm().getIndex() != aFeedNewsInfoObject.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
