/*
 * Backs the PendingFeedObject model with one row of the "PendingFeedObject" table, so that each
 * getter and setter reads or writes that row instead of a Java field. The nested column-info class
 * resolves every property name to a column index once; every accessor then reaches the row through
 * the shared proxyState and those indices. The static methods move data into the table from JSON
 * objects, JSON streams or unmanaged model instances (copyOrUpdate, copy, update, insert,
 * insertOrUpdate), and out of it as unmanaged copies (createDetachedCopy). All of them locate rows
 * by the string primary key unique_id and carry a cache map keyed by source object, so an object
 * reached twice in one object graph is written or copied only once. Equality and hashing use the
 * realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingFeedObjectRealmProxy extends com.bridebex.sts.ws.model.PendingFeedObject
    implements RealmObjectProxy, PendingFeedObjectRealmProxyInterface {

    /**
     * Holds the column index of each of the eleven properties, looked up by name in the realm's
     * schema; every accessor and static writer reads its indices from here, so each field must be
     * filled both in the schema constructor and in copy.
     */
    static final class PendingFeedObjectColumnInfo extends ColumnInfo {
        long unique_idIndex;
        long feed_idIndex;
        long user_idIndex;
        long feed_detailsIndex;
        long post_statusIndex;
        long ui_typeIndex;
        long post_user_idIndex;
        long hash_tagsIndex;
        long arrayMediaUrlIndex;
        long tagUsersListIndex;
        long created_dateIndex;

        PendingFeedObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 passed here matches the eleven addColumnDetails calls below, the eleven
            // properties in createExpectedObjectSchemaInfo and FIELD_NAMES; adding a property
            // means changing all four together.
            super(11);
            // The lookup is by the table's simple class name, the same string that
            // getSimpleClassName returns and the expected schema builder uses.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PendingFeedObject");
            this.unique_idIndex = addColumnDetails("unique_id", objectSchemaInfo);
            this.feed_idIndex = addColumnDetails("feed_id", objectSchemaInfo);
            this.user_idIndex = addColumnDetails("user_id", objectSchemaInfo);
            this.feed_detailsIndex = addColumnDetails("feed_details", objectSchemaInfo);
            this.post_statusIndex = addColumnDetails("post_status", objectSchemaInfo);
            this.ui_typeIndex = addColumnDetails("ui_type", objectSchemaInfo);
            this.post_user_idIndex = addColumnDetails("post_user_id", objectSchemaInfo);
            this.hash_tagsIndex = addColumnDetails("hash_tags", objectSchemaInfo);
            this.arrayMediaUrlIndex = addColumnDetails("arrayMediaUrl", objectSchemaInfo);
            this.tagUsersListIndex = addColumnDetails("tagUsersList", objectSchemaInfo);
            this.created_dateIndex = addColumnDetails("created_date", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column-info object; the indices are moved by copy(src, this),
         * so any field that copy misses would stay at its default of 0 in every copy.
         */
        PendingFeedObjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PendingFeedObjectColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PendingFeedObjectColumnInfo src = (PendingFeedObjectColumnInfo) rawSrc;
            final PendingFeedObjectColumnInfo dst = (PendingFeedObjectColumnInfo) rawDst;
            dst.unique_idIndex = src.unique_idIndex;
            dst.feed_idIndex = src.feed_idIndex;
            dst.user_idIndex = src.user_idIndex;
            dst.feed_detailsIndex = src.feed_detailsIndex;
            dst.post_statusIndex = src.post_statusIndex;
            dst.ui_typeIndex = src.ui_typeIndex;
            dst.post_user_idIndex = src.post_user_idIndex;
            dst.hash_tagsIndex = src.hash_tagsIndex;
            dst.arrayMediaUrlIndex = src.arrayMediaUrlIndex;
            dst.tagUsersListIndex = src.tagUsersListIndex;
            dst.created_dateIndex = src.created_dateIndex;
        }
    }

    /**
     * Column indices for this proxy's table, taken from the object context in
     * realm$injectObjectContext; all getters and setters depend on it being set.
     */
    private PendingFeedObjectColumnInfo columnInfo;
    /**
     * Has no initializer: it is assigned only in realm$injectObjectContext, and the constructor
     * calls setConstructionFinished on it, so that method must already have run, with an object
     * context set, during superclass construction.
     */
    private ProxyState<com.bridebex.sts.ws.model.PendingFeedObject> proxyState;
    /**
     * Lazily created RealmList wrappers over the two link-list columns; once made, the same
     * wrapper is returned by every later realmGet$ call on this proxy.
     */
    private RealmList<com.bridebex.sts.ws.model.PendingMediaPath> arrayMediaUrlRealmList;
    private RealmList<com.bridebex.sts.ws.model.TaggedUser> tagUsersListRealmList;

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count of 11 matches the properties added below; the first argument must equal the
        // class name used in the column-info lookup.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PendingFeedObject", 11, 0);
        // The flags after the type are primary key, indexed and required: unique_id is the indexed
        // primary key, every string and the date column may hold null, and post_status and ui_type
        // are required, which is why both JSON readers throw on a null for those two.
        builder.addPersistedProperty("unique_id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("feed_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("feed_details", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("post_status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("ui_type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("post_user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("hash_tags", RealmFieldType.STRING, false, false, false);
        // The two list columns link to rows of the PendingMediaPath and TaggedUser tables rather
        // than holding values, so their setters and the writers below store row indices of those
        // tables.
        builder.addPersistedLinkProperty("arrayMediaUrl", RealmFieldType.LIST, "PendingMediaPath");
        builder.addPersistedLinkProperty("tagUsersList", RealmFieldType.LIST, "TaggedUser");
        builder.addPersistedProperty("created_date", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static final List<String> FIELD_NAMES;
    static {
        // Names are added in the same order as the schema properties and then wrapped
        // unmodifiable, so callers of getFieldNames can read but not alter the list.
        List<String> field_names = new ArrayList<String>(11);
        field_names.add("unique_id");
        field_names.add("feed_id");
        field_names.add("user_id");
        field_names.add("feed_details");
        field_names.add("post_status");
        field_names.add("ui_type");
        field_names.add("post_user_id");
        field_names.add("hash_tags");
        field_names.add("arrayMediaUrl");
        field_names.add("tagUsersList");
        field_names.add("created_date");
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    /**
     * Marks the end of construction; until this point setters take the under-construction branch,
     * which either ignores values or writes them as defaults.
     */
    PendingFeedObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that callers fill with objectContext.set just before constructing a
        // proxy, as copyOrUpdate and createOrUpdateUsingJsonObject do; the realm, row,
        // default-value flag and excluded fields all come from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PendingFeedObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.bridebex.sts.ws.model.PendingFeedObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$unique_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unique_idIndex);
    }

    /**
     * During construction any value, including a default from the model's field initializer, is
     * dropped because the key was already given when the row was created; after construction every
     * call throws once the realm passes its validity check.
     */
    public void realmSet$unique_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used for setting.
            return;
        }
        // This is a primary key field, don't replace.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'unique_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$feed_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feed_idIndex);
    }

    /**
     * Under construction the value is written only when the context accepts default values; the
     * Table-level call writes straight to the row, and its trailing true flags the write as a
     * default value.
     */
    public void realmSet$feed_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.feed_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.feed_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction null goes to setNull and any other string to setString; the same
        // split applies to every nullable string setter below.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.feed_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.feed_idIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_idIndex);
    }

    /**
     * Same two-phase pattern as realmSet$feed_id, for the user_id column.
     */
    public void realmSet$user_id(String value) {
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

    @SuppressWarnings("cast")
    public String realmGet$feed_details() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feed_detailsIndex);
    }

    /**
     * Same two-phase pattern as realmSet$feed_id, for the feed_details column.
     */
    public void realmSet$feed_details(String value) {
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

    /**
     * The column is stored as a long and cast to int; values written through realmSet$post_status
     * are ints, so they read back unchanged.
     */
    public int realmGet$post_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.post_statusIndex);
    }

    /**
     * There is no null branch because the column is required; under construction the value is
     * written as a default only when defaults are accepted.
     */
    public void realmSet$post_status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.post_statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.post_statusIndex, value);
    }

    /**
     * Same long-to-int read as realmGet$post_status, for the required ui_type column.
     */
    public int realmGet$ui_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ui_typeIndex);
    }

    /**
     * Same pattern as realmSet$post_status, for the ui_type column.
     */
    public void realmSet$ui_type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ui_typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ui_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$post_user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.post_user_idIndex);
    }

    /**
     * Same two-phase pattern as realmSet$feed_id, for the post_user_id column.
     */
    public void realmSet$post_user_id(String value) {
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

    @SuppressWarnings("cast")
    public String realmGet$hash_tags() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hash_tagsIndex);
    }

    /**
     * Same two-phase pattern as realmSet$feed_id, for the hash_tags column.
     */
    public void realmSet$hash_tags(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hash_tagsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.hash_tagsIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hash_tagsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.hash_tagsIndex, value);
        }
    }

    /**
     * The returned list is live over the row's link list, so changes made through it write to the
     * table; the wrapper is built on the first call and cached in arrayMediaUrlRealmList.
     */
    public RealmList<com.bridebex.sts.ws.model.PendingMediaPath> realmGet$arrayMediaUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (arrayMediaUrlRealmList != null) {
            return arrayMediaUrlRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.arrayMediaUrlIndex);
            arrayMediaUrlRealmList = new RealmList<com.bridebex.sts.ws.model.PendingMediaPath>(com.bridebex.sts.ws.model.PendingMediaPath.class, osList, proxyState.getRealm$realm());
            return arrayMediaUrlRealmList;
        }
    }

    /**
     * During construction the list is skipped when defaults are refused or when the caller named
     * this field in excludeFields, which the JSON path does so that the list is filled from JSON
     * afterwards instead of from a model default.
     */
    public void realmSet$arrayMediaUrl(RealmList<com.bridebex.sts.ws.model.PendingMediaPath> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("arrayMediaUrl")) {
                return;
            }
            // An unmanaged list is rebuilt so it holds only managed objects: null and already
            // managed items are kept as they are, and each other item is stored through
            // copyToRealm, so its copy lands in the table before it is linked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.bridebex.sts.ws.model.PendingMediaPath> original = value;
                value = new RealmList<com.bridebex.sts.ws.model.PendingMediaPath>();
                for (com.bridebex.sts.ws.model.PendingMediaPath item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.arrayMediaUrlIndex);
        // With a null value, objects is 0 and the else branch runs, which empties the stored list
        // and returns, so null clears the links rather than leaving them.
        int objects = (value == null) ? 0 : value.size();
        // Example: stored list of 3 and new list of 3 overwrites positions 0 to 2 in place; a new
        // list of 2 or 4 empties the stored list and appends each element in order.
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                com.bridebex.sts.ws.model.PendingMediaPath linkedObject = value.get(i);
                // Each element is vetted before its proxy state is read; its row index in the
                // linked table is what the link list stores.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.bridebex.sts.ws.model.PendingMediaPath linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Live, cached view of the tagUsersList link column, built the same way as
     * realmGet$arrayMediaUrl.
     */
    public RealmList<com.bridebex.sts.ws.model.TaggedUser> realmGet$tagUsersList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagUsersListRealmList != null) {
            return tagUsersListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagUsersListIndex);
            tagUsersListRealmList = new RealmList<com.bridebex.sts.ws.model.TaggedUser>(com.bridebex.sts.ws.model.TaggedUser.class, osList, proxyState.getRealm$realm());
            return tagUsersListRealmList;
        }
    }

    /**
     * Same steps as realmSet$arrayMediaUrl for the TaggedUser links: construction-time filters,
     * copying unmanaged items into the realm, then in-place overwrite for equal sizes or clear and
     * append otherwise.
     */
    public void realmSet$tagUsersList(RealmList<com.bridebex.sts.ws.model.TaggedUser> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tagUsersList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.bridebex.sts.ws.model.TaggedUser> original = value;
                value = new RealmList<com.bridebex.sts.ws.model.TaggedUser>();
                for (com.bridebex.sts.ws.model.TaggedUser item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagUsersListIndex);
        int objects = (value == null) ? 0 : value.size();
        if (value != null && objects == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            for (int i = 0; i < objects; i++) {
                com.bridebex.sts.ws.model.TaggedUser linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.bridebex.sts.ws.model.TaggedUser linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Checks isNull first so a null column reads as a null Date instead of being passed to
     * getDate.
     */
    public Date realmGet$created_date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.created_dateIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.created_dateIndex);
    }

    /**
     * Same two-phase pattern as the string setters, storing the Date into the timestamp column or
     * null when the value is null.
     */
    public void realmSet$created_date(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.created_dateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_dateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.created_dateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public static PendingFeedObjectColumnInfo createColumnInfo(OsSchemaInfo schema) {
        return new PendingFeedObjectColumnInfo(schema);
    }

    public static String getSimpleClassName() {
        return "PendingFeedObject";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates one managed object from a JSONObject; keys absent from the JSON leave
     * their columns untouched, which matters when an existing row is updated.
     */
    public static com.bridebex.sts.ws.model.PendingFeedObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        com.bridebex.sts.ws.model.PendingFeedObject obj = null;
        // In update mode an existing row with the same key is reused. JSONObject.isNull is true
        // both for a JSON null and for a missing key, so a JSON without unique_id searches for a
        // row whose key is null.
        if (update) {
            Table table = realm.getTable(com.bridebex.sts.ws.model.PendingFeedObject.class);
            final PendingFeedObjectColumnInfo columnInfo = (PendingFeedObjectColumnInfo) realm.getSchema().getColumnInfo(com.bridebex.sts.ws.model.PendingFeedObject.class);
            long pkColumnIndex = columnInfo.unique_idIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("unique_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("unique_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Sets up the object context so the proxy built next binds to the found row
                    // with default values refused and no excluded fields, then clear in finally
                    // resets it even when construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.bridebex.sts.ws.model.PendingFeedObject.class), false, Collections.<String> emptyList());
                    obj = new io.realm.PendingFeedObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when not updating or when no row matched the key; a new row is then made and the
        // key must be present, else an IllegalArgumentException is thrown.
        if (obj == null) {
            // List keys present in the JSON are excluded from construction-time defaults, so the
            // list setters skip any model default and the lists are filled only from the JSON
            // below.
            if (json.has("arrayMediaUrl")) {
                excludeFields.add("arrayMediaUrl");
            }
            if (json.has("tagUsersList")) {
                excludeFields.add("tagUsersList");
            }
            if (json.has("unique_id")) {
                if (json.isNull("unique_id")) {
                    // A present but null unique_id creates a row whose key is null; the true
                    // argument lets defaults from the model be written for columns not in
                    // excludeFields.
                    obj = (io.realm.PendingFeedObjectRealmProxy) realm.createObjectInternal(com.bridebex.sts.ws.model.PendingFeedObject.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.PendingFeedObjectRealmProxy) realm.createObjectInternal(com.bridebex.sts.ws.model.PendingFeedObject.class, json.getString("unique_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'unique_id'.");
            }
        }
        final PendingFeedObjectRealmProxyInterface objProxy = (PendingFeedObjectRealmProxyInterface) obj;
        if (json.has("feed_id")) {
            if (json.isNull("feed_id")) {
                objProxy.realmSet$feed_id(null);
            } else {
                objProxy.realmSet$feed_id((String) json.getString("feed_id"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id((String) json.getString("user_id"));
            }
        }
        if (json.has("feed_details")) {
            if (json.isNull("feed_details")) {
                objProxy.realmSet$feed_details(null);
            } else {
                objProxy.realmSet$feed_details((String) json.getString("feed_details"));
            }
        }
        // post_status is a required column, so an explicit JSON null is rejected instead of being
        // stored; a missing key simply leaves the column alone.
        if (json.has("post_status")) {
            if (json.isNull("post_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'post_status' to null.");
            } else {
                objProxy.realmSet$post_status((int) json.getInt("post_status"));
            }
        }
        if (json.has("ui_type")) {
            if (json.isNull("ui_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ui_type' to null.");
            } else {
                objProxy.realmSet$ui_type((int) json.getInt("ui_type"));
            }
        }
        if (json.has("post_user_id")) {
            if (json.isNull("post_user_id")) {
                objProxy.realmSet$post_user_id(null);
            } else {
                objProxy.realmSet$post_user_id((String) json.getString("post_user_id"));
            }
        }
        if (json.has("hash_tags")) {
            if (json.isNull("hash_tags")) {
                objProxy.realmSet$hash_tags(null);
            } else {
                objProxy.realmSet$hash_tags((String) json.getString("hash_tags"));
            }
        }
        if (json.has("arrayMediaUrl")) {
            if (json.isNull("arrayMediaUrl")) {
                objProxy.realmSet$arrayMediaUrl(null);
            } else {
                // The stored list is cleared before the array is read, so the result holds exactly
                // the array's elements; each element is created or updated by the linked class
                // with the same update flag and then appended.
                objProxy.realmGet$arrayMediaUrl().clear();
                JSONArray array = json.getJSONArray("arrayMediaUrl");
                for (int i = 0; i < array.length(); i++) {
                    com.bridebex.sts.ws.model.PendingMediaPath item = PendingMediaPathRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$arrayMediaUrl().add(item);
                }
            }
        }
        if (json.has("tagUsersList")) {
            if (json.isNull("tagUsersList")) {
                objProxy.realmSet$tagUsersList(null);
            } else {
                objProxy.realmGet$tagUsersList().clear();
                JSONArray array = json.getJSONArray("tagUsersList");
                for (int i = 0; i < array.length(); i++) {
                    com.bridebex.sts.ws.model.TaggedUser item = TaggedUserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tagUsersList().add(item);
                }
            }
        }
        if (json.has("created_date")) {
            if (json.isNull("created_date")) {
                objProxy.realmSet$created_date(null);
            } else {
                // A string value is parsed with JsonUtils.stringToDate; any other value is read
                // with getLong and taken as milliseconds since the epoch, e.g. 0 becomes the epoch
                // itself.
                Object timestamp = json.get("created_date");
                if (timestamp instanceof String) {
                    objProxy.realmSet$created_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$created_date(new Date(json.getLong("created_date")));
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a plain unmanaged instance and only copies it into the realm at
     * the end, so nothing is written when parsing fails part way.
     */
    public static com.bridebex.sts.ws.model.PendingFeedObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final com.bridebex.sts.ws.model.PendingFeedObject obj = new com.bridebex.sts.ws.model.PendingFeedObject();
        final PendingFeedObjectRealmProxyInterface objProxy = (PendingFeedObjectRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The key is recorded as present even when its value is null; the check runs only
            // after the whole object has been read.
            if (name.equals("unique_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unique_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unique_id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("feed_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$feed_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$feed_id(null);
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
            } else if (name.equals("feed_details")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$feed_details((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$feed_details(null);
                }
            } else if (name.equals("post_status")) {
                // The null token is consumed before throwing so the reader is not left positioned
                // on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'post_status' to null.");
                } else {
                    objProxy.realmSet$post_status((int) reader.nextInt());
                }
            } else if (name.equals("ui_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ui_type' to null.");
                } else {
                    objProxy.realmSet$ui_type((int) reader.nextInt());
                }
            } else if (name.equals("post_user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$post_user_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$post_user_id(null);
                }
            } else if (name.equals("hash_tags")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hash_tags((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hash_tags(null);
                }
            } else if (name.equals("arrayMediaUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$arrayMediaUrl(null);
                } else {
                    // A fresh empty list is set first, then each array element is read by the
                    // linked class's createUsingJsonStream and appended; the array brackets are
                    // consumed around the loop.
                    objProxy.realmSet$arrayMediaUrl(new RealmList<com.bridebex.sts.ws.model.PendingMediaPath>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.bridebex.sts.ws.model.PendingMediaPath item = PendingMediaPathRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$arrayMediaUrl().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tagUsersList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tagUsersList(null);
                } else {
                    objProxy.realmSet$tagUsersList(new RealmList<com.bridebex.sts.ws.model.TaggedUser>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.bridebex.sts.ws.model.TaggedUser item = TaggedUserRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tagUsersList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("created_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$created_date(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$created_date((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown keys are skipped with their whole value, nested objects included, so
                // extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'unique_id'.");
        }
        // Without update, the copy is made with copyToRealm after the key check has passed.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one, either the object itself, an entry already in
     * the cache, an existing row updated in place, or a new copy.
     */
    public static com.bridebex.sts.ws.model.PendingFeedObject copyOrUpdate(Realm realm, com.bridebex.sts.ws.model.PendingFeedObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object from a realm on another thread is refused; one already in a realm with
        // the same path is returned without any copying.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)cachedRealmObject).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects made for them during this call
        // tree, so an object seen again, such as in a cycle, yields the same managed object.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (com.bridebex.sts.ws.model.PendingFeedObject) cachedRealmObject;
        }
        com.bridebex.sts.ws.model.PendingFeedObject realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.bridebex.sts.ws.model.PendingFeedObject.class);
            final PendingFeedObjectColumnInfo columnInfo = (PendingFeedObjectColumnInfo) realm.getSchema().getColumnInfo(com.bridebex.sts.ws.model.PendingFeedObject.class);
            long pkColumnIndex = columnInfo.unique_idIndex;
            String value = ((PendingFeedObjectRealmProxyInterface) object).realmGet$unique_id();
            long rowIndex = Table.NO_MATCH;
            // The row is searched by primary key; a null key matches a row whose key is null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row with this key exists, so the object is copied as a new row even though an
                // update was requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.bridebex.sts.ws.model.PendingFeedObject.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.PendingFeedObjectRealmProxy();
                    // The proxy for the found row is cached before update runs, so references back
                    // to this object inside its lists resolve to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row with the source's key and fills every other column from the source,
     * recursing into linked objects through copyOrUpdate.
     */
    public static com.bridebex.sts.ws.model.PendingFeedObject copy(Realm realm, com.bridebex.sts.ws.model.PendingFeedObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.bridebex.sts.ws.model.PendingFeedObject) cachedRealmObject;
        }
        // The false refuses model defaults, so construction-time setter calls are ignored and the
        // columns get exactly the values copied below.
        com.bridebex.sts.ws.model.PendingFeedObject realmObject = realm.createObjectInternal(com.bridebex.sts.ws.model.PendingFeedObject.class, ((PendingFeedObjectRealmProxyInterface) newObject).realmGet$unique_id(), false, Collections.<String>emptyList());
        // Cached before the lists are copied, so a linked object that points back to newObject
        // gets this new row and no second row is made.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        final PendingFeedObjectRealmProxyInterface realmObjectSource = (PendingFeedObjectRealmProxyInterface) newObject;
        final PendingFeedObjectRealmProxyInterface realmObjectCopy = (PendingFeedObjectRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$feed_id(realmObjectSource.realmGet$feed_id());
        realmObjectCopy.realmSet$user_id(realmObjectSource.realmGet$user_id());
        realmObjectCopy.realmSet$feed_details(realmObjectSource.realmGet$feed_details());
        realmObjectCopy.realmSet$post_status(realmObjectSource.realmGet$post_status());
        realmObjectCopy.realmSet$ui_type(realmObjectSource.realmGet$ui_type());
        realmObjectCopy.realmSet$post_user_id(realmObjectSource.realmGet$post_user_id());
        realmObjectCopy.realmSet$hash_tags(realmObjectSource.realmGet$hash_tags());

        RealmList<com.bridebex.sts.ws.model.PendingMediaPath> arrayMediaUrlList = realmObjectSource.realmGet$arrayMediaUrl();
        // A null source list leaves the new row's list untouched; otherwise the list is cleared
        // and each element is taken from the cache or copied with the same update flag.
        if (arrayMediaUrlList != null) {
            RealmList<com.bridebex.sts.ws.model.PendingMediaPath> arrayMediaUrlRealmList = realmObjectCopy.realmGet$arrayMediaUrl();
            arrayMediaUrlRealmList.clear();
            for (int i = 0; i < arrayMediaUrlList.size(); i++) {
                com.bridebex.sts.ws.model.PendingMediaPath arrayMediaUrlItem = arrayMediaUrlList.get(i);
                com.bridebex.sts.ws.model.PendingMediaPath cacheitem = (com.bridebex.sts.ws.model.PendingMediaPath) cache.get(arrayMediaUrlItem);
                if (cacheitem != null) {
                    arrayMediaUrlRealmList.add(cacheitem);
                } else {
                    arrayMediaUrlRealmList.add(PendingMediaPathRealmProxy.copyOrUpdate(realm, arrayMediaUrlItem, update, cache));
                }
            }
        }

        RealmList<com.bridebex.sts.ws.model.TaggedUser> tagUsersListList = realmObjectSource.realmGet$tagUsersList();
        if (tagUsersListList != null) {
            RealmList<com.bridebex.sts.ws.model.TaggedUser> tagUsersListRealmList = realmObjectCopy.realmGet$tagUsersList();
            tagUsersListRealmList.clear();
            for (int i = 0; i < tagUsersListList.size(); i++) {
                com.bridebex.sts.ws.model.TaggedUser tagUsersListItem = tagUsersListList.get(i);
                com.bridebex.sts.ws.model.TaggedUser cacheitem = (com.bridebex.sts.ws.model.TaggedUser) cache.get(tagUsersListItem);
                if (cacheitem != null) {
                    tagUsersListRealmList.add(cacheitem);
                } else {
                    tagUsersListRealmList.add(TaggedUserRealmProxy.copyOrUpdate(realm, tagUsersListItem, update, cache));
                }
            }
        }
        realmObjectCopy.realmSet$created_date(realmObjectSource.realmGet$created_date());
        return realmObject;
    }

    /**
     * Writes one object as a new row through direct native table calls and returns its row index,
     * without building proxies for the written row.
     */
    public static long insert(Realm realm, com.bridebex.sts.ws.model.PendingFeedObject object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same path is not written again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.bridebex.sts.ws.model.PendingFeedObject.class);
        long tableNativePtr = table.getNativePtr();
        PendingFeedObjectColumnInfo columnInfo = (PendingFeedObjectColumnInfo) realm.getSchema().getColumnInfo(com.bridebex.sts.ws.model.PendingFeedObject.class);
        long pkColumnIndex = columnInfo.unique_idIndex;
        String primaryKeyValue = ((PendingFeedObjectRealmProxyInterface) object).realmGet$unique_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is made only when no row has this key; an existing key leads to the duplicate
        // primary key exception, so insert never overwrites.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the lists are written, so a linked object that points
        // back here reuses this row instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$feed_id = ((PendingFeedObjectRealmProxyInterface)object).realmGet$feed_id();
        // Null strings are not written at all, leaving the new row's column at its initial state;
        // the last false on each native call means the value is not a default.
        if (realmGet$feed_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feed_idIndex, rowIndex, realmGet$feed_id, false);
        }
        String realmGet$user_id = ((PendingFeedObjectRealmProxyInterface)object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
        }
        String realmGet$feed_details = ((PendingFeedObjectRealmProxyInterface)object).realmGet$feed_details();
        if (realmGet$feed_details != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feed_detailsIndex, rowIndex, realmGet$feed_details, false);
        }
        // post_status and ui_type are ints and are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.post_statusIndex, rowIndex, ((PendingFeedObjectRealmProxyInterface)object).realmGet$post_status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ui_typeIndex, rowIndex, ((PendingFeedObjectRealmProxyInterface)object).realmGet$ui_type(), false);
        String realmGet$post_user_id = ((PendingFeedObjectRealmProxyInterface)object).realmGet$post_user_id();
        if (realmGet$post_user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.post_user_idIndex, rowIndex, realmGet$post_user_id, false);
        }
        String realmGet$hash_tags = ((PendingFeedObjectRealmProxyInterface)object).realmGet$hash_tags();
        if (realmGet$hash_tags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hash_tagsIndex, rowIndex, realmGet$hash_tags, false);
        }

        RealmList<com.bridebex.sts.ws.model.PendingMediaPath> realmGet$arrayMediaUrl = ((PendingFeedObjectRealmProxyInterface)object).realmGet$arrayMediaUrl();
        if (realmGet$arrayMediaUrl != null) {
            // Each list element is appended by row index, taken from the cache or from inserting
            // the element with the linked class's insert, which adds it to the cache.
            OsList arrayMediaUrlOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayMediaUrlIndex);
            for (com.bridebex.sts.ws.model.PendingMediaPath arrayMediaUrlItem : realmGet$arrayMediaUrl) {
                Long cacheItemIndexarrayMediaUrl = cache.get(arrayMediaUrlItem);
                if (cacheItemIndexarrayMediaUrl == null) {
                    cacheItemIndexarrayMediaUrl = PendingMediaPathRealmProxy.insert(realm, arrayMediaUrlItem, cache);
                }
                arrayMediaUrlOsList.addRow(cacheItemIndexarrayMediaUrl);
            }
        }

        RealmList<com.bridebex.sts.ws.model.TaggedUser> realmGet$tagUsersList = ((PendingFeedObjectRealmProxyInterface)object).realmGet$tagUsersList();
        if (realmGet$tagUsersList != null) {
            OsList tagUsersListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagUsersListIndex);
            for (com.bridebex.sts.ws.model.TaggedUser tagUsersListItem : realmGet$tagUsersList) {
                Long cacheItemIndextagUsersList = cache.get(tagUsersListItem);
                if (cacheItemIndextagUsersList == null) {
                    cacheItemIndextagUsersList = TaggedUserRealmProxy.insert(realm, tagUsersListItem, cache);
                }
                tagUsersListOsList.addRow(cacheItemIndextagUsersList);
            }
        }
        Date realmGet$created_date = ((PendingFeedObjectRealmProxyInterface)object).realmGet$created_date();
        if (realmGet$created_date != null) {
            // The date is stored as milliseconds from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_dateIndex, rowIndex, realmGet$created_date.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, table pointer and column info are looked up once for the whole
     * iterator, then each object is written like the single-object version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.bridebex.sts.ws.model.PendingFeedObject.class);
        long tableNativePtr = table.getNativePtr();
        PendingFeedObjectColumnInfo columnInfo = (PendingFeedObjectColumnInfo) realm.getSchema().getColumnInfo(com.bridebex.sts.ws.model.PendingFeedObject.class);
        long pkColumnIndex = columnInfo.unique_idIndex;
        com.bridebex.sts.ws.model.PendingFeedObject object = null;
        while (objects.hasNext()) {
            object = (com.bridebex.sts.ws.model.PendingFeedObject) objects.next();
            // Objects already in the cache were handled earlier, whether in this loop or while
            // inserting a linked object, and are skipped.
            if(!cache.containsKey(object)) {
                // A same-realm managed object is only recorded with its row index; nothing is
                // written for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((PendingFeedObjectRealmProxyInterface) object).realmGet$unique_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$feed_id = ((PendingFeedObjectRealmProxyInterface)object).realmGet$feed_id();
                if (realmGet$feed_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feed_idIndex, rowIndex, realmGet$feed_id, false);
                }
                String realmGet$user_id = ((PendingFeedObjectRealmProxyInterface)object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
                }
                String realmGet$feed_details = ((PendingFeedObjectRealmProxyInterface)object).realmGet$feed_details();
                if (realmGet$feed_details != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feed_detailsIndex, rowIndex, realmGet$feed_details, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.post_statusIndex, rowIndex, ((PendingFeedObjectRealmProxyInterface)object).realmGet$post_status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ui_typeIndex, rowIndex, ((PendingFeedObjectRealmProxyInterface)object).realmGet$ui_type(), false);
                String realmGet$post_user_id = ((PendingFeedObjectRealmProxyInterface)object).realmGet$post_user_id();
                if (realmGet$post_user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.post_user_idIndex, rowIndex, realmGet$post_user_id, false);
                }
                String realmGet$hash_tags = ((PendingFeedObjectRealmProxyInterface)object).realmGet$hash_tags();
                if (realmGet$hash_tags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hash_tagsIndex, rowIndex, realmGet$hash_tags, false);
                }

                RealmList<com.bridebex.sts.ws.model.PendingMediaPath> realmGet$arrayMediaUrl = ((PendingFeedObjectRealmProxyInterface)object).realmGet$arrayMediaUrl();
                if (realmGet$arrayMediaUrl != null) {
                    OsList arrayMediaUrlOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayMediaUrlIndex);
                    for (com.bridebex.sts.ws.model.PendingMediaPath arrayMediaUrlItem : realmGet$arrayMediaUrl) {
                        Long cacheItemIndexarrayMediaUrl = cache.get(arrayMediaUrlItem);
                        if (cacheItemIndexarrayMediaUrl == null) {
                            cacheItemIndexarrayMediaUrl = PendingMediaPathRealmProxy.insert(realm, arrayMediaUrlItem, cache);
                        }
                        arrayMediaUrlOsList.addRow(cacheItemIndexarrayMediaUrl);
                    }
                }

                RealmList<com.bridebex.sts.ws.model.TaggedUser> realmGet$tagUsersList = ((PendingFeedObjectRealmProxyInterface)object).realmGet$tagUsersList();
                if (realmGet$tagUsersList != null) {
                    OsList tagUsersListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagUsersListIndex);
                    for (com.bridebex.sts.ws.model.TaggedUser tagUsersListItem : realmGet$tagUsersList) {
                        Long cacheItemIndextagUsersList = cache.get(tagUsersListItem);
                        if (cacheItemIndextagUsersList == null) {
                            cacheItemIndextagUsersList = TaggedUserRealmProxy.insert(realm, tagUsersListItem, cache);
                        }
                        tagUsersListOsList.addRow(cacheItemIndextagUsersList);
                    }
                }
                Date realmGet$created_date = ((PendingFeedObjectRealmProxyInterface)object).realmGet$created_date();
                if (realmGet$created_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_dateIndex, rowIndex, realmGet$created_date.getTime(), false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * raising a duplicate key error.
     */
    public static long insertOrUpdate(Realm realm, com.bridebex.sts.ws.model.PendingFeedObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.bridebex.sts.ws.model.PendingFeedObject.class);
        long tableNativePtr = table.getNativePtr();
        PendingFeedObjectColumnInfo columnInfo = (PendingFeedObjectColumnInfo) realm.getSchema().getColumnInfo(com.bridebex.sts.ws.model.PendingFeedObject.class);
        long pkColumnIndex = columnInfo.unique_idIndex;
        String primaryKeyValue = ((PendingFeedObjectRealmProxyInterface) object).realmGet$unique_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$feed_id = ((PendingFeedObjectRealmProxyInterface)object).realmGet$feed_id();
        if (realmGet$feed_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feed_idIndex, rowIndex, realmGet$feed_id, false);
        } else {
            // Unlike insert, a null value is written as null, so an update clears a stale value
            // that the existing row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.feed_idIndex, rowIndex, false);
        }
        String realmGet$user_id = ((PendingFeedObjectRealmProxyInterface)object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
        }
        String realmGet$feed_details = ((PendingFeedObjectRealmProxyInterface)object).realmGet$feed_details();
        if (realmGet$feed_details != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feed_detailsIndex, rowIndex, realmGet$feed_details, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feed_detailsIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.post_statusIndex, rowIndex, ((PendingFeedObjectRealmProxyInterface)object).realmGet$post_status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ui_typeIndex, rowIndex, ((PendingFeedObjectRealmProxyInterface)object).realmGet$ui_type(), false);
        String realmGet$post_user_id = ((PendingFeedObjectRealmProxyInterface)object).realmGet$post_user_id();
        if (realmGet$post_user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.post_user_idIndex, rowIndex, realmGet$post_user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.post_user_idIndex, rowIndex, false);
        }
        String realmGet$hash_tags = ((PendingFeedObjectRealmProxyInterface)object).realmGet$hash_tags();
        if (realmGet$hash_tags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hash_tagsIndex, rowIndex, realmGet$hash_tags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hash_tagsIndex, rowIndex, false);
        }

        // The link list is written over whatever the row already holds: equal sizes are
        // overwritten position by position, other sizes empty the list and append, and a null
        // source list leaves it empty.
        OsList arrayMediaUrlOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayMediaUrlIndex);
        RealmList<com.bridebex.sts.ws.model.PendingMediaPath> realmGet$arrayMediaUrl = ((PendingFeedObjectRealmProxyInterface)object).realmGet$arrayMediaUrl();
        if (realmGet$arrayMediaUrl != null && realmGet$arrayMediaUrl.size() == arrayMediaUrlOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = realmGet$arrayMediaUrl.size();
            for (int i = 0; i < objects; i++) {
                com.bridebex.sts.ws.model.PendingMediaPath arrayMediaUrlItem = realmGet$arrayMediaUrl.get(i);
                Long cacheItemIndexarrayMediaUrl = cache.get(arrayMediaUrlItem);
                if (cacheItemIndexarrayMediaUrl == null) {
                    // Linked objects not yet in the cache are written with the linked class's
                    // insertOrUpdate, so they too replace rows with matching keys.
                    cacheItemIndexarrayMediaUrl = PendingMediaPathRealmProxy.insertOrUpdate(realm, arrayMediaUrlItem, cache);
                }
                arrayMediaUrlOsList.setRow(i, cacheItemIndexarrayMediaUrl);
            }
        } else {
            arrayMediaUrlOsList.removeAll();
            if (realmGet$arrayMediaUrl != null) {
                for (com.bridebex.sts.ws.model.PendingMediaPath arrayMediaUrlItem : realmGet$arrayMediaUrl) {
                    Long cacheItemIndexarrayMediaUrl = cache.get(arrayMediaUrlItem);
                    if (cacheItemIndexarrayMediaUrl == null) {
                        cacheItemIndexarrayMediaUrl = PendingMediaPathRealmProxy.insertOrUpdate(realm, arrayMediaUrlItem, cache);
                    }
                    arrayMediaUrlOsList.addRow(cacheItemIndexarrayMediaUrl);
                }
            }
        }

        OsList tagUsersListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagUsersListIndex);
        RealmList<com.bridebex.sts.ws.model.TaggedUser> realmGet$tagUsersList = ((PendingFeedObjectRealmProxyInterface)object).realmGet$tagUsersList();
        if (realmGet$tagUsersList != null && realmGet$tagUsersList.size() == tagUsersListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = realmGet$tagUsersList.size();
            for (int i = 0; i < objects; i++) {
                com.bridebex.sts.ws.model.TaggedUser tagUsersListItem = realmGet$tagUsersList.get(i);
                Long cacheItemIndextagUsersList = cache.get(tagUsersListItem);
                if (cacheItemIndextagUsersList == null) {
                    cacheItemIndextagUsersList = TaggedUserRealmProxy.insertOrUpdate(realm, tagUsersListItem, cache);
                }
                tagUsersListOsList.setRow(i, cacheItemIndextagUsersList);
            }
        } else {
            tagUsersListOsList.removeAll();
            if (realmGet$tagUsersList != null) {
                for (com.bridebex.sts.ws.model.TaggedUser tagUsersListItem : realmGet$tagUsersList) {
                    Long cacheItemIndextagUsersList = cache.get(tagUsersListItem);
                    if (cacheItemIndextagUsersList == null) {
                        cacheItemIndextagUsersList = TaggedUserRealmProxy.insertOrUpdate(realm, tagUsersListItem, cache);
                    }
                    tagUsersListOsList.addRow(cacheItemIndextagUsersList);
                }
            }
        }
        Date realmGet$created_date = ((PendingFeedObjectRealmProxyInterface)object).realmGet$created_date();
        if (realmGet$created_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_dateIndex, rowIndex, realmGet$created_date.getTime(), false);
        } else {
            // A null date clears the timestamp column instead of leaving the earlier value.
            Table.nativeSetNull(tableNativePtr, columnInfo.created_dateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the table lookups done once; objects already in the cache
     * are skipped, and same-realm managed objects are only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.bridebex.sts.ws.model.PendingFeedObject.class);
        long tableNativePtr = table.getNativePtr();
        PendingFeedObjectColumnInfo columnInfo = (PendingFeedObjectColumnInfo) realm.getSchema().getColumnInfo(com.bridebex.sts.ws.model.PendingFeedObject.class);
        long pkColumnIndex = columnInfo.unique_idIndex;
        com.bridebex.sts.ws.model.PendingFeedObject object = null;
        while (objects.hasNext()) {
            object = (com.bridebex.sts.ws.model.PendingFeedObject) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((PendingFeedObjectRealmProxyInterface) object).realmGet$unique_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$feed_id = ((PendingFeedObjectRealmProxyInterface)object).realmGet$feed_id();
                if (realmGet$feed_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feed_idIndex, rowIndex, realmGet$feed_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.feed_idIndex, rowIndex, false);
                }
                String realmGet$user_id = ((PendingFeedObjectRealmProxyInterface)object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
                }
                String realmGet$feed_details = ((PendingFeedObjectRealmProxyInterface)object).realmGet$feed_details();
                if (realmGet$feed_details != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feed_detailsIndex, rowIndex, realmGet$feed_details, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.feed_detailsIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.post_statusIndex, rowIndex, ((PendingFeedObjectRealmProxyInterface)object).realmGet$post_status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.ui_typeIndex, rowIndex, ((PendingFeedObjectRealmProxyInterface)object).realmGet$ui_type(), false);
                String realmGet$post_user_id = ((PendingFeedObjectRealmProxyInterface)object).realmGet$post_user_id();
                if (realmGet$post_user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.post_user_idIndex, rowIndex, realmGet$post_user_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.post_user_idIndex, rowIndex, false);
                }
                String realmGet$hash_tags = ((PendingFeedObjectRealmProxyInterface)object).realmGet$hash_tags();
                if (realmGet$hash_tags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hash_tagsIndex, rowIndex, realmGet$hash_tags, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hash_tagsIndex, rowIndex, false);
                }

                // Same overwrite-or-rebuild handling of the arrayMediaUrl link list as in the
                // single-object insertOrUpdate.
                OsList arrayMediaUrlOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayMediaUrlIndex);
                RealmList<com.bridebex.sts.ws.model.PendingMediaPath> realmGet$arrayMediaUrl = ((PendingFeedObjectRealmProxyInterface)object).realmGet$arrayMediaUrl();
                if (realmGet$arrayMediaUrl != null && realmGet$arrayMediaUrl.size() == arrayMediaUrlOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsSize = realmGet$arrayMediaUrl.size();
                    for (int i = 0; i < objectsSize; i++) {
                        com.bridebex.sts.ws.model.PendingMediaPath arrayMediaUrlItem = realmGet$arrayMediaUrl.get(i);
                        Long cacheItemIndexarrayMediaUrl = cache.get(arrayMediaUrlItem);
                        if (cacheItemIndexarrayMediaUrl == null) {
                            cacheItemIndexarrayMediaUrl = PendingMediaPathRealmProxy.insertOrUpdate(realm, arrayMediaUrlItem, cache);
                        }
                        arrayMediaUrlOsList.setRow(i, cacheItemIndexarrayMediaUrl);
                    }
                } else {
                    arrayMediaUrlOsList.removeAll();
                    if (realmGet$arrayMediaUrl != null) {
                        for (com.bridebex.sts.ws.model.PendingMediaPath arrayMediaUrlItem : realmGet$arrayMediaUrl) {
                            Long cacheItemIndexarrayMediaUrl = cache.get(arrayMediaUrlItem);
                            if (cacheItemIndexarrayMediaUrl == null) {
                                cacheItemIndexarrayMediaUrl = PendingMediaPathRealmProxy.insertOrUpdate(realm, arrayMediaUrlItem, cache);
                            }
                            arrayMediaUrlOsList.addRow(cacheItemIndexarrayMediaUrl);
                        }
                    }
                }

                // Same overwrite-or-rebuild handling for the tagUsersList link list.
                OsList tagUsersListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagUsersListIndex);
                RealmList<com.bridebex.sts.ws.model.TaggedUser> realmGet$tagUsersList = ((PendingFeedObjectRealmProxyInterface)object).realmGet$tagUsersList();
                if (realmGet$tagUsersList != null && realmGet$tagUsersList.size() == tagUsersListOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsSize = realmGet$tagUsersList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        com.bridebex.sts.ws.model.TaggedUser tagUsersListItem = realmGet$tagUsersList.get(i);
                        Long cacheItemIndextagUsersList = cache.get(tagUsersListItem);
                        if (cacheItemIndextagUsersList == null) {
                            cacheItemIndextagUsersList = TaggedUserRealmProxy.insertOrUpdate(realm, tagUsersListItem, cache);
                        }
                        tagUsersListOsList.setRow(i, cacheItemIndextagUsersList);
                    }
                } else {
                    tagUsersListOsList.removeAll();
                    if (realmGet$tagUsersList != null) {
                        for (com.bridebex.sts.ws.model.TaggedUser tagUsersListItem : realmGet$tagUsersList) {
                            Long cacheItemIndextagUsersList = cache.get(tagUsersListItem);
                            if (cacheItemIndextagUsersList == null) {
                                cacheItemIndextagUsersList = TaggedUserRealmProxy.insertOrUpdate(realm, tagUsersListItem, cache);
                            }
                            tagUsersListOsList.addRow(cacheItemIndextagUsersList);
                        }
                    }
                }
                Date realmGet$created_date = ((PendingFeedObjectRealmProxyInterface)object).realmGet$created_date();
                if (realmGet$created_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_dateIndex, rowIndex, realmGet$created_date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_dateIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links at most maxDepth levels below
     * the starting depth; a null object or a depth beyond maxDepth yields null.
     */
    public static com.bridebex.sts.ws.model.PendingFeedObject createDetachedCopy(com.bridebex.sts.ws.model.PendingFeedObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.bridebex.sts.ws.model.PendingFeedObject standaloneObject;
        // The cache records the shallowest depth at which each object was copied. Seen again at
        // the same or a deeper depth, the cached copy is returned; seen at a shallower depth,
        // minDepth drops and the copy is refilled, so its lists reach further.
        if (cachedObject == null) {
            standaloneObject = new com.bridebex.sts.ws.model.PendingFeedObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (com.bridebex.sts.ws.model.PendingFeedObject)cachedObject.object;
            }
            cachedObject.minDepth = currentDepth;
            standaloneObject = (com.bridebex.sts.ws.model.PendingFeedObject)cachedObject.object;
        }
        final PendingFeedObjectRealmProxyInterface standaloneObjectProxy = (PendingFeedObjectRealmProxyInterface) standaloneObject;
        final PendingFeedObjectRealmProxyInterface realmObjectSource = (PendingFeedObjectRealmProxyInterface) realmObject;
        // The key is copied too, since the copy is a plain model instance and not this proxy,
        // whose key setter throws.
        standaloneObjectProxy.realmSet$unique_id(realmObjectSource.realmGet$unique_id());
        standaloneObjectProxy.realmSet$feed_id(realmObjectSource.realmGet$feed_id());
        standaloneObjectProxy.realmSet$user_id(realmObjectSource.realmGet$user_id());
        standaloneObjectProxy.realmSet$feed_details(realmObjectSource.realmGet$feed_details());
        standaloneObjectProxy.realmSet$post_status(realmObjectSource.realmGet$post_status());
        standaloneObjectProxy.realmSet$ui_type(realmObjectSource.realmGet$ui_type());
        standaloneObjectProxy.realmSet$post_user_id(realmObjectSource.realmGet$post_user_id());
        standaloneObjectProxy.realmSet$hash_tags(realmObjectSource.realmGet$hash_tags());

        // Deep copy of arrayMediaUrl
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$arrayMediaUrl(null);
        } else {
            RealmList<com.bridebex.sts.ws.model.PendingMediaPath> managedarrayMediaUrlList = realmObjectSource.realmGet$arrayMediaUrl();
            RealmList<com.bridebex.sts.ws.model.PendingMediaPath> standalonearrayMediaUrlList = new RealmList<com.bridebex.sts.ws.model.PendingMediaPath>();
            standaloneObjectProxy.realmSet$arrayMediaUrl(standalonearrayMediaUrlList);
            // Linked objects are copied one level deeper with the shared cache, so an object
            // reachable from both lists becomes one unmanaged instance.
            int nextDepth = currentDepth + 1;
            int size = managedarrayMediaUrlList.size();
            for (int i = 0 ; i < size ; i++) {
                com.bridebex.sts.ws.model.PendingMediaPath item = PendingMediaPathRealmProxy.createDetachedCopy(managedarrayMediaUrlList.get(i), nextDepth, maxDepth, cache);
                standalonearrayMediaUrlList.add(item);
            }
        }

        // Deep copy of tagUsersList
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$tagUsersList(null);
        } else {
            RealmList<com.bridebex.sts.ws.model.TaggedUser> managedtagUsersListList = realmObjectSource.realmGet$tagUsersList();
            RealmList<com.bridebex.sts.ws.model.TaggedUser> standalonetagUsersListList = new RealmList<com.bridebex.sts.ws.model.TaggedUser>();
            standaloneObjectProxy.realmSet$tagUsersList(standalonetagUsersListList);
            int nextDepth = currentDepth + 1;
            int size = managedtagUsersListList.size();
            for (int i = 0 ; i < size ; i++) {
                com.bridebex.sts.ws.model.TaggedUser item = TaggedUserRealmProxy.createDetachedCopy(managedtagUsersListList.get(i), nextDepth, maxDepth, cache);
                standalonetagUsersListList.add(item);
            }
        }
        standaloneObjectProxy.realmSet$created_date(realmObjectSource.realmGet$created_date());
        return standaloneObject;
    }

    /**
     * Copies every column except the key from newObject onto an existing managed object; linked
     * elements are taken from the cache or made with copyOrUpdate in update mode.
     */
    static com.bridebex.sts.ws.model.PendingFeedObject update(Realm realm, com.bridebex.sts.ws.model.PendingFeedObject realmObject, com.bridebex.sts.ws.model.PendingFeedObject newObject, Map<RealmModel, RealmObjectProxy> cache) {
        final PendingFeedObjectRealmProxyInterface realmObjectTarget = (PendingFeedObjectRealmProxyInterface) realmObject;
        final PendingFeedObjectRealmProxyInterface realmObjectSource = (PendingFeedObjectRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$feed_id(realmObjectSource.realmGet$feed_id());
        realmObjectTarget.realmSet$user_id(realmObjectSource.realmGet$user_id());
        realmObjectTarget.realmSet$feed_details(realmObjectSource.realmGet$feed_details());
        realmObjectTarget.realmSet$post_status(realmObjectSource.realmGet$post_status());
        realmObjectTarget.realmSet$ui_type(realmObjectSource.realmGet$ui_type());
        realmObjectTarget.realmSet$post_user_id(realmObjectSource.realmGet$post_user_id());
        realmObjectTarget.realmSet$hash_tags(realmObjectSource.realmGet$hash_tags());
        RealmList<com.bridebex.sts.ws.model.PendingMediaPath> arrayMediaUrlList = realmObjectSource.realmGet$arrayMediaUrl();
        RealmList<com.bridebex.sts.ws.model.PendingMediaPath> arrayMediaUrlRealmList = realmObjectTarget.realmGet$arrayMediaUrl();
        // Equal-length lists are overwritten position by position; otherwise the target is cleared
        // and rebuilt, and a null source list leaves the target empty.
        if (arrayMediaUrlList != null && arrayMediaUrlList.size() == arrayMediaUrlRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = arrayMediaUrlList.size();
            for (int i = 0; i < objects; i++) {
                com.bridebex.sts.ws.model.PendingMediaPath arrayMediaUrlItem = arrayMediaUrlList.get(i);
                com.bridebex.sts.ws.model.PendingMediaPath cacheitem = (com.bridebex.sts.ws.model.PendingMediaPath) cache.get(arrayMediaUrlItem);
                if (cacheitem != null) {
                    arrayMediaUrlRealmList.set(i, cacheitem);
                } else {
                    // Update mode is always passed here, so linked objects whose keys already
                    // exist update those rows rather than causing duplicates.
                    arrayMediaUrlRealmList.set(i, PendingMediaPathRealmProxy.copyOrUpdate(realm, arrayMediaUrlItem, true, cache));
                }
            }
        } else {
            arrayMediaUrlRealmList.clear();
            if (arrayMediaUrlList != null) {
                for (int i = 0; i < arrayMediaUrlList.size(); i++) {
                    com.bridebex.sts.ws.model.PendingMediaPath arrayMediaUrlItem = arrayMediaUrlList.get(i);
                    com.bridebex.sts.ws.model.PendingMediaPath cacheitem = (com.bridebex.sts.ws.model.PendingMediaPath) cache.get(arrayMediaUrlItem);
                    if (cacheitem != null) {
                        arrayMediaUrlRealmList.add(cacheitem);
                    } else {
                        arrayMediaUrlRealmList.add(PendingMediaPathRealmProxy.copyOrUpdate(realm, arrayMediaUrlItem, true, cache));
                    }
                }
            }
        }
        RealmList<com.bridebex.sts.ws.model.TaggedUser> tagUsersListList = realmObjectSource.realmGet$tagUsersList();
        RealmList<com.bridebex.sts.ws.model.TaggedUser> tagUsersListRealmList = realmObjectTarget.realmGet$tagUsersList();
        if (tagUsersListList != null && tagUsersListList.size() == tagUsersListRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = tagUsersListList.size();
            for (int i = 0; i < objects; i++) {
                com.bridebex.sts.ws.model.TaggedUser tagUsersListItem = tagUsersListList.get(i);
                com.bridebex.sts.ws.model.TaggedUser cacheitem = (com.bridebex.sts.ws.model.TaggedUser) cache.get(tagUsersListItem);
                if (cacheitem != null) {
                    tagUsersListRealmList.set(i, cacheitem);
                } else {
                    tagUsersListRealmList.set(i, TaggedUserRealmProxy.copyOrUpdate(realm, tagUsersListItem, true, cache));
                }
            }
        } else {
            tagUsersListRealmList.clear();
            if (tagUsersListList != null) {
                for (int i = 0; i < tagUsersListList.size(); i++) {
                    com.bridebex.sts.ws.model.TaggedUser tagUsersListItem = tagUsersListList.get(i);
                    com.bridebex.sts.ws.model.TaggedUser cacheitem = (com.bridebex.sts.ws.model.TaggedUser) cache.get(tagUsersListItem);
                    if (cacheitem != null) {
                        tagUsersListRealmList.add(cacheitem);
                    } else {
                        tagUsersListRealmList.add(TaggedUserRealmProxy.copyOrUpdate(realm, tagUsersListItem, true, cache));
                    }
                }
            }
        }
        // The date is copied last through the setter, so a null source date becomes a null column.
        realmObjectTarget.realmSet$created_date(realmObjectSource.realmGet$created_date());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PendingFeedObject = proxy[");
        stringBuilder.append("{unique_id:");
        stringBuilder.append(realmGet$unique_id() != null ? realmGet$unique_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feed_id:");
        stringBuilder.append(realmGet$feed_id() != null ? realmGet$feed_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feed_details:");
        stringBuilder.append(realmGet$feed_details() != null ? realmGet$feed_details() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{post_status:");
        stringBuilder.append(realmGet$post_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ui_type:");
        stringBuilder.append(realmGet$ui_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{post_user_id:");
        stringBuilder.append(realmGet$post_user_id() != null ? realmGet$post_user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hash_tags:");
        stringBuilder.append(realmGet$hash_tags() != null ? realmGet$hash_tags() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        // Lists are shown by size only, e.g. three media links print as
        // RealmList<PendingMediaPath>[3].
        stringBuilder.append("{arrayMediaUrl:");
        stringBuilder.append("RealmList<PendingMediaPath>[").append(realmGet$arrayMediaUrl().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagUsersList:");
        stringBuilder.append("RealmList<TaggedUser>[").append(realmGet$tagUsersList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_date:");
        stringBuilder.append(realmGet$created_date() != null ? realmGet$created_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PendingFeedObjectRealmProxy aPendingFeedObject = (PendingFeedObjectRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPendingFeedObject.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPendingFeedObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aPendingFeedObject.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
