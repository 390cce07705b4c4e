/*
 * Maps the ScoreBasicObject model onto one Realm table. The realmGet$ and realmSet$ accessors read
 * and write columns of the row held in proxyState, using column indices resolved once per schema
 * in ScoreBasicObjectColumnInfo. The static methods move object graphs in and out of the table:
 * JSON objects and streams, copyOrUpdate and copy for in-memory objects, insert and insertOrUpdate
 * for direct native writes, and createDetachedCopy to build unmanaged copies. Inbound paths find
 * or create rows by the nullable sts_id primary key. They pass a cache map down to the proxies of
 * STSNewsInfoObject, FeedRSSInfoObject, MediaObject and TaggedUser, so a shared or cyclic
 * reference lands on one row. An instance works only after realm$injectObjectContext has taken
 * realm, row and column info from the thread-local object context, which this file's callers set
 * just before construction and clear right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bridebex.sts.ws.model.FeedRSSInfoObject;
import com.bridebex.sts.ws.model.MediaObject;
import com.bridebex.sts.ws.model.STSNewsInfoObject;
import com.bridebex.sts.ws.model.ScoreBasicObject;
import com.bridebex.sts.ws.model.TaggedUser;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

/**
 * Stands in for a ScoreBasicObject that lives in a realm. It subclasses the model, so code holding
 * a ScoreBasicObject can use it unchanged, and it overrides the interface accessors so that reads
 * and writes go to native columns instead of Java fields. The static methods need no instance;
 * they take the target Realm, and most also take a cache map that the caller owns for the length
 * of one operation.
 */
@SuppressWarnings("all")
public  class ScoreBasicObjectRealmProxy extends ScoreBasicObject
    implements RealmObjectProxy, ScoreBasicObjectRealmProxyInterface {

    /**
     * Holds the native column index of each of the 28 persisted properties, looked up once by name
     * so that accessors and static writers can index columns directly. If a field were missing
     * from copy(ColumnInfo, ColumnInfo), a copied instance would keep the default 0 for that
     * index, because the copy constructor fills fields only through that method.
     */
    static final class ScoreBasicObjectColumnInfo extends ColumnInfo {
        /**
         * Index of the sts_id primary-key column. The JSON update path, copyOrUpdate and the four
         * insert methods search this column to find an existing row.
         */
        long sts_idIndex;
        long statusIndex;
        long first_nameIndex;
        long last_nameIndex;
        long profile_picIndex;
        long sts_type_idIndex;
        long sts_typeIndex;
        long owner_idIndex;
        long score_timeIndex;
        long home_scoreIndex;
        long away_scoreIndex;
        long is_overIndex;
        long is_withdrawIndex;
        long withdraw_dateIndex;
        long created_dateIndex;
        long modified_dateIndex;
        long sts_infoIndex;
        long score_statusIndex;
        long expired_dateIndex;
        long sender_idIndex;
        long user_nameIndex;
        long tag_nameIndex;
        /**
         * The two single-link columns and the two list columns below store row references into
         * other tables, not strings, so they are read with getLink or getModelList instead of
         * getString.
         */
        long feedInfoObjIndex;
        long rssInfoObjIndex;
        long has_mediaIndex;
        long sports_nameIndex;
        long arrayMediaIndex;
        long taggedUsersIndex;

        /**
         * Resolves every property name in the ScoreBasicObject object schema to its index. Adding
         * a property means editing this constructor, the copy method, FIELD_NAMES and
         * createExpectedObjectSchemaInfo together, keeping the same order.
         */
        ScoreBasicObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // 28 equals the number of addColumnDetails calls below and the number of names in
            // FIELD_NAMES.
            super(28);
            // The lookup uses the simple class name, the same string getSimpleClassName returns
            // and createExpectedObjectSchemaInfo declares.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ScoreBasicObject");
            this.sts_idIndex = addColumnDetails("sts_id", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", objectSchemaInfo);
            this.first_nameIndex = addColumnDetails("first_name", objectSchemaInfo);
            this.last_nameIndex = addColumnDetails("last_name", objectSchemaInfo);
            this.profile_picIndex = addColumnDetails("profile_pic", objectSchemaInfo);
            this.sts_type_idIndex = addColumnDetails("sts_type_id", objectSchemaInfo);
            this.sts_typeIndex = addColumnDetails("sts_type", objectSchemaInfo);
            this.owner_idIndex = addColumnDetails("owner_id", objectSchemaInfo);
            this.score_timeIndex = addColumnDetails("score_time", objectSchemaInfo);
            this.home_scoreIndex = addColumnDetails("home_score", objectSchemaInfo);
            this.away_scoreIndex = addColumnDetails("away_score", objectSchemaInfo);
            this.is_overIndex = addColumnDetails("is_over", objectSchemaInfo);
            this.is_withdrawIndex = addColumnDetails("is_withdraw", objectSchemaInfo);
            this.withdraw_dateIndex = addColumnDetails("withdraw_date", objectSchemaInfo);
            this.created_dateIndex = addColumnDetails("created_date", objectSchemaInfo);
            this.modified_dateIndex = addColumnDetails("modified_date", objectSchemaInfo);
            this.sts_infoIndex = addColumnDetails("sts_info", objectSchemaInfo);
            this.score_statusIndex = addColumnDetails("score_status", objectSchemaInfo);
            this.expired_dateIndex = addColumnDetails("expired_date", objectSchemaInfo);
            this.sender_idIndex = addColumnDetails("sender_id", objectSchemaInfo);
            this.user_nameIndex = addColumnDetails("user_name", objectSchemaInfo);
            this.tag_nameIndex = addColumnDetails("tag_name", objectSchemaInfo);
            this.feedInfoObjIndex = addColumnDetails("feedInfoObj", objectSchemaInfo);
            this.rssInfoObjIndex = addColumnDetails("rssInfoObj", objectSchemaInfo);
            this.has_mediaIndex = addColumnDetails("has_media", objectSchemaInfo);
            this.sports_nameIndex = addColumnDetails("sports_name", objectSchemaInfo);
            this.arrayMediaIndex = addColumnDetails("arrayMedia", objectSchemaInfo);
            this.taggedUsersIndex = addColumnDetails("taggedUsers", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor handles the mutability flag
         * and knows nothing of the subclass fields, so copy(src, this) then moves the 28 indices
         * across.
         */
        ScoreBasicObjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same indices and the requested mutability. The base
         * class decides when a mutable or an immutable copy is needed.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ScoreBasicObjectColumnInfo(this, mutable);
        }

        /**
         * Moves the indices field by field. Both casts throw ClassCastException if either argument
         * belongs to another model's ColumnInfo, so the two objects must describe the same class.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ScoreBasicObjectColumnInfo src = (ScoreBasicObjectColumnInfo) rawSrc;
            final ScoreBasicObjectColumnInfo dst = (ScoreBasicObjectColumnInfo) rawDst;
            dst.sts_idIndex = src.sts_idIndex;
            dst.statusIndex = src.statusIndex;
            dst.first_nameIndex = src.first_nameIndex;
            dst.last_nameIndex = src.last_nameIndex;
            dst.profile_picIndex = src.profile_picIndex;
            dst.sts_type_idIndex = src.sts_type_idIndex;
            dst.sts_typeIndex = src.sts_typeIndex;
            dst.owner_idIndex = src.owner_idIndex;
            dst.score_timeIndex = src.score_timeIndex;
            dst.home_scoreIndex = src.home_scoreIndex;
            dst.away_scoreIndex = src.away_scoreIndex;
            dst.is_overIndex = src.is_overIndex;
            dst.is_withdrawIndex = src.is_withdrawIndex;
            dst.withdraw_dateIndex = src.withdraw_dateIndex;
            dst.created_dateIndex = src.created_dateIndex;
            dst.modified_dateIndex = src.modified_dateIndex;
            dst.sts_infoIndex = src.sts_infoIndex;
            dst.score_statusIndex = src.score_statusIndex;
            dst.expired_dateIndex = src.expired_dateIndex;
            dst.sender_idIndex = src.sender_idIndex;
            dst.user_nameIndex = src.user_nameIndex;
            dst.tag_nameIndex = src.tag_nameIndex;
            dst.feedInfoObjIndex = src.feedInfoObjIndex;
            dst.rssInfoObjIndex = src.rssInfoObjIndex;
            dst.has_mediaIndex = src.has_mediaIndex;
            dst.sports_nameIndex = src.sports_nameIndex;
            dst.arrayMediaIndex = src.arrayMediaIndex;
            dst.taggedUsersIndex = src.taggedUsersIndex;
        }
    }

    /**
     * Expected schema for this model, built once when the class loads and returned unchanged by
     * getExpectedObjectSchemaInfo. Its property order matches FIELD_NAMES and the ColumnInfo
     * constructor.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Property names in schema order, filled in the static block below. The list is wrapped
     * unmodifiable so that callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("sts_id");
        fieldNames.add("status");
        fieldNames.add("first_name");
        fieldNames.add("last_name");
        fieldNames.add("profile_pic");
        fieldNames.add("sts_type_id");
        fieldNames.add("sts_type");
        fieldNames.add("owner_id");
        fieldNames.add("score_time");
        fieldNames.add("home_score");
        fieldNames.add("away_score");
        fieldNames.add("is_over");
        fieldNames.add("is_withdraw");
        fieldNames.add("withdraw_date");
        fieldNames.add("created_date");
        fieldNames.add("modified_date");
        fieldNames.add("sts_info");
        fieldNames.add("score_status");
        fieldNames.add("expired_date");
        fieldNames.add("sender_id");
        fieldNames.add("user_name");
        fieldNames.add("tag_name");
        fieldNames.add("feedInfoObj");
        fieldNames.add("rssInfoObj");
        fieldNames.add("has_media");
        fieldNames.add("sports_name");
        fieldNames.add("arrayMedia");
        fieldNames.add("taggedUsers");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set together with proxyState by realm$injectObjectContext. Both stay null until then, and
     * the instance accessors dereference them without null checks.
     */
    private ScoreBasicObjectColumnInfo columnInfo;
    /**
     * Binds this instance to a realm and a row. It also carries the construction-time flags (under
     * construction, accept default values, excluded fields) that every setter consults.
     */
    private ProxyState<ScoreBasicObject> proxyState;
    /**
     * Lazily created wrappers around the row's two list columns. The getters cache them, so
     * repeated calls on one proxy return the same RealmList object.
     */
    private RealmList<MediaObject> arrayMediaRealmList;
    private RealmList<TaggedUser> taggedUsersRealmList;

    /**
     * Depends on proxyState having been set by realm$injectObjectContext before this line runs.
     * Once construction is marked finished, setters stop taking their under-construction branch
     * and write straight to the row.
     */
    ScoreBasicObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the default-value flag and the excluded fields out of the
     * thread-local object context. createOrUpdateUsingJsonObject and copyOrUpdate set that context
     * just before new ScoreBasicObjectRealmProxy() and clear it in finally. The early return makes
     * a second call a no-op, so the first row binding is kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast holds when the context was set with the schema's column info for
        // ScoreBasicObject, as in both call sites in this file.
        this.columnInfo = (ScoreBasicObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ScoreBasicObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded fields matter only while the object is under
        // construction. At that point setters use them to decide whether assignments made during
        // construction reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the read, so using the object on an invalid realm fails here with a
     * Realm exception instead of a native read.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$sts_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sts_idIndex);
    }

    /**
     * The primary key is fixed when the row is created. During construction the assignment is
     * dropped, because createObjectInternal already wrote the key. After construction any call
     * throws, even one that passes the current value.
     */
    @Override
    public void realmSet$sts_id(String value) {

        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // Reached only after checkIfValid succeeds, so on an invalid realm the caller gets that
        // exception and not this RealmException.
        throw new RealmException("Primary key field 'sts_id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column holds null. That is allowed because
     * createExpectedObjectSchemaInfo declares every string column not required.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    /**
     * Every nullable string setter below follows this pattern. During construction it writes
     * through the Table using the row index, and passes true as the last argument. After
     * construction it checks the realm and writes through the Row. Null becomes setNull in both
     * branches, so a null can be stored as well as cleared.
     */
    @Override
    public void realmSet$status(String value) {

        if (proxyState.isUnderConstruction()) {
            // copy, copyOrUpdate and the JSON update path bind rows with acceptDefaultValue false.
            // There, an assignment made while the proxy is being built returns here without
            // touching the row, so the values written afterwards are the ones that stay.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row is fetched only after the flag check, so a refused default does no native
            // work at all.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
                return;
            }
            // The (String) cast is a no-op because value is already a String. The call targets the
            // Table rather than the Row, unlike the post-construction path below.
            row.getTable().setString(columnInfo.statusIndex, row.getIndex(), (String) value, true);
            return;
        }

        // After construction the realm is validated before the write, so a closed or wrong-thread
        // realm fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$first_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.first_nameIndex);
    }

    @Override
    public void realmSet$first_name(String value) {

        // New rows from createOrUpdateUsingJsonObject accept defaults, so assignments during
        // construction are stored. Rows wrapped for updating do not, so this branch returns at
        // once for them.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.first_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.first_nameIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.first_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.first_nameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$last_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.last_nameIndex);
    }

    @Override
    public void realmSet$last_name(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.last_nameIndex, row.getIndex(), (String) value, true);
            return;
        }

        // The post-construction branch writes through proxyState's Row. The write therefore
        // targets whichever row realm$injectObjectContext bound, and the caller does not choose
        // it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.last_nameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$profile_pic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profile_picIndex);
    }

    @Override
    public void realmSet$profile_pic(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profile_picIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.profile_picIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // An explicit null is stored as a real null because the column is optional. An empty
        // string is stored as an empty string, so readers can tell the two apart.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profile_picIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.profile_picIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sts_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sts_type_idIndex);
    }

    @Override
    public void realmSet$sts_type_id(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sts_type_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sts_type_idIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sts_type_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sts_type_idIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sts_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sts_typeIndex);
    }

    @Override
    public void realmSet$sts_type(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sts_typeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sts_typeIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sts_typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sts_typeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$owner_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.owner_idIndex);
    }

    @Override
    public void realmSet$owner_id(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.owner_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.owner_idIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.owner_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.owner_idIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$score_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.score_timeIndex);
    }

    @Override
    public void realmSet$score_time(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.score_timeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.score_timeIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.score_timeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.score_timeIndex, value);
    }

    /**
     * Returned as text, like every scalar in this model; this class does no numeric parsing or
     * formatting of scores.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$home_score() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.home_scoreIndex);
    }

    @Override
    public void realmSet$home_score(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.home_scoreIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.home_scoreIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.home_scoreIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.home_scoreIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$away_score() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.away_scoreIndex);
    }

    @Override
    public void realmSet$away_score(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.away_scoreIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.away_scoreIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.away_scoreIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.away_scoreIndex, value);
    }

    /**
     * A plain string column, so any text can be stored. This class does not restrict it to
     * particular values.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$is_over() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_overIndex);
    }

    @Override
    public void realmSet$is_over(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_overIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.is_overIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_overIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.is_overIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$is_withdraw() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_withdrawIndex);
    }

    @Override
    public void realmSet$is_withdraw(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_withdrawIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.is_withdrawIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_withdrawIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.is_withdrawIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$withdraw_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.withdraw_dateIndex);
    }

    @Override
    public void realmSet$withdraw_date(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.withdraw_dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.withdraw_dateIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.withdraw_dateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.withdraw_dateIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$created_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.created_dateIndex);
    }

    @Override
    public void realmSet$created_date(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.created_dateIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_dateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.created_dateIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$modified_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.modified_dateIndex);
    }

    @Override
    public void realmSet$modified_date(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modified_dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.modified_dateIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modified_dateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.modified_dateIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sts_info() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sts_infoIndex);
    }

    @Override
    public void realmSet$sts_info(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sts_infoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sts_infoIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sts_infoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sts_infoIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$score_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.score_statusIndex);
    }

    @Override
    public void realmSet$score_status(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.score_statusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.score_statusIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.score_statusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.score_statusIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$expired_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.expired_dateIndex);
    }

    @Override
    public void realmSet$expired_date(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expired_dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.expired_dateIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expired_dateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.expired_dateIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sender_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sender_idIndex);
    }

    @Override
    public void realmSet$sender_id(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sender_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sender_idIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sender_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sender_idIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$user_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_nameIndex);
    }

    @Override
    public void realmSet$user_name(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_nameIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_nameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$tag_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tag_nameIndex);
    }

    @Override
    public void realmSet$tag_name(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tag_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tag_nameIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tag_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tag_nameIndex, value);
    }

    /**
     * Returns null when the link column is empty. Otherwise it asks the realm for the
     * STSNewsInfoObject at the linked row index, with no default values and no excluded fields.
     * Nothing is cached here, unlike the list getters.
     */
    @SuppressWarnings("cast")
    @Override
    public STSNewsInfoObject realmGet$feedInfoObj() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.feedInfoObjIndex)) {
            return null;
        }
        // getLink gives the target row index inside the STSNewsInfoObject table, and the realm
        // turns that index into a managed instance.
        return proxyState.getRealm$realm().get(STSNewsInfoObject.class, proxyState.getRow$realm().getLink(columnInfo.feedInfoObjIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to an STSNewsInfoObject or clears the link. During construction it does
     * nothing when defaults are refused or when feedInfoObj is excluded;
     * createOrUpdateUsingJsonObject excludes it when its JSON carries that key, so the JSON value
     * set afterwards decides. After construction the value has to be a managed object that
     * checkValidObject accepts.
     */
    @Override
    public void realmSet$feedInfoObj(STSNewsInfoObject value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipping excluded links here keeps an assignment made during construction from
            // creating a linked object that the JSON is about to replace.
            if (proxyState.getExcludeFields$realm().contains("feedInfoObj")) {
                return;
            }
            // A link can only point at a row. An unmanaged value is therefore copied into the
            // realm first, and the managed copy replaces value from here on.
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast assumes a typed Realm; copyToRealm returns the managed copy, whose row
                // index is what gets linked below.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.feedInfoObjIndex);
                return;
            }
            // checkValidObject runs before the proxy cast on the next line, so values it refuses
            // never reach the link write.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.feedInfoObjIndex, row.getIndex(),
                ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // After construction no copying is done: an unmanaged value is passed to checkValidObject
        // as it is.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.feedInfoObjIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores only the target's row index, read from that object's own proxyState.
        proxyState.getRow$realm().setLink(columnInfo.feedInfoObjIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same lookup as realmGet$feedInfoObj, but against the FeedRSSInfoObject table and the
     * rssInfoObj column.
     */
    @SuppressWarnings("cast")
    @Override
    public FeedRSSInfoObject realmGet$rssInfoObj() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.rssInfoObjIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(FeedRSSInfoObject.class, proxyState.getRow$realm().getLink(columnInfo.rssInfoObjIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$feedInfoObj, using rssInfoObj as the exclusion key and FeedRSSInfoObject as
     * the copy target during construction.
     */
    @Override
    public void realmSet$rssInfoObj(FeedRSSInfoObject value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("rssInfoObj")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.rssInfoObjIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.rssInfoObjIndex, row.getIndex(),
                ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.rssInfoObjIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.rssInfoObjIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$has_media() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.has_mediaIndex);
    }

    @Override
    public void realmSet$has_media(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.has_mediaIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.has_mediaIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.has_mediaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.has_mediaIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sports_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sports_nameIndex);
    }

    @Override
    public void realmSet$sports_name(String value) {

        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sports_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sports_nameIndex, row.getIndex(), (String) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sports_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sports_nameIndex, value);
    }

    /**
     * Builds the RealmList over the row's native list on first use and keeps it in
     * arrayMediaRealmList. Later calls, including those made by copy, update and the JSON methods,
     * reuse that wrapper, so changes made through it and through realmSet$arrayMedia reach the
     * same native list.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<MediaObject> realmGet$arrayMedia() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (arrayMediaRealmList != null) {
            return arrayMediaRealmList;
        } else {
            // getModelList returns the native list of row references stored in the arrayMedia
            // column of this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.arrayMediaIndex);
            arrayMediaRealmList = new RealmList<MediaObject>(MediaObject.class, osList, proxyState.getRealm$realm());
            return arrayMediaRealmList;
        }
    }

    /**
     * Replaces the stored list with the elements of value. During construction, when defaults are
     * accepted and arrayMedia is not excluded, an unmanaged list is rebuilt first and execution
     * falls through to the shared code. Example: 3 stored items and a value of 3 give three setRow
     * calls; a value of 2 gives removeAll and then two addRow calls; null leaves the list empty.
     */
    @Override
    public void realmSet$arrayMedia(RealmList<MediaObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("arrayMedia")) {
                return;
            }
            // Only unmanaged lists are rebuilt. Unmanaged items are copied into the realm, while
            // managed and null items are kept as they are and reach checkValidObject in the loop
            // below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                // The caller's list is kept as the iteration source while value is pointed at a
                // fresh list, so the caller's RealmList is not modified.
                final RealmList<MediaObject> original = value;
                value = new RealmList<MediaObject>();
                for (MediaObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Also reached at the end of the under-construction branch, which has no return, so the
        // rebuilt list goes through the same validity check and native write.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.arrayMediaIndex);
        // Lists of equal length are updated in place.
        final boolean skipFirst;
        // With equal lengths the positions can be rewritten without growing or shrinking the
        // native list. Any other length, or a null value, clears the list first.
        if (value != null  && value.size() == osList.size()) {
            skipFirst = true;
        } else {
            skipFirst = false;
            osList.removeAll();
            if (value == null) {
                return;
            }
        }
        // Size is read once. value is non-null here because the null case returned inside the else
        // branch.
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            MediaObject linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            // In the equal-size case position i already exists, so setRow replaces its link.
            // Otherwise the list was emptied above, and addRow appends in order.
            if(skipFirst && i <= objects) {
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            } else {
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy creation and caching as realmGet$arrayMedia. It uses its own field, so the two
     * lists never share a wrapper.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<TaggedUser> realmGet$taggedUsers() {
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

    /**
     * Mirrors realmSet$arrayMedia for TaggedUser. Example: stored 2 items and an empty value give
     * different sizes, so removeAll runs and the loop adds nothing; stored 0 and an empty value
     * are equal sizes, so nothing changes.
     */
    @Override
    public void realmSet$taggedUsers(RealmList<TaggedUser> value) {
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
                for (TaggedUser item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.taggedUsersIndex);
        // Lists of equal length are updated in place.
        final boolean skipFirst;
        if (value != null  && value.size() == osList.size()) {
            skipFirst = true;
        } else {
            skipFirst = false;
            osList.removeAll();
            if (value == null) {
                return;
            }
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            TaggedUser linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            if(skipFirst && i <= objects) {
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            } else {
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the table layout this proxy reads and writes: 28 persisted and no computed
     * properties. sts_id is the indexed primary key, and every string column is optional. Link
     * properties name their target classes by simple name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ScoreBasicObject", 28, 0);
        // The key is primary and indexed but not required, so null is a legal key value. That is
        // why the lookup code uses findFirstNull when the key is null.
        builder.addPersistedProperty("sts_id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("status", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("first_name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("last_name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("profile_pic", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("sts_type_id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("sts_type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("owner_id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("score_time", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("home_score", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("away_score", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("is_over", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("is_withdraw", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("withdraw_date", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("created_date", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("modified_date", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("sts_info", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("score_status", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("expired_date", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("sender_id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("user_name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("tag_name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // OBJECT properties hold at most one row reference, and a missing link reads back as null
        // in realmGet$feedInfoObj and realmGet$rssInfoObj.
        builder.addPersistedLinkProperty("feedInfoObj", RealmFieldType.OBJECT, "STSNewsInfoObject");
        builder.addPersistedLinkProperty("rssInfoObj", RealmFieldType.OBJECT, "FeedRSSInfoObject");
        builder.addPersistedProperty("has_media", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("sports_name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // LIST properties hold an ordered list of row references that may repeat; they are read
        // and written through OsList and RealmList.
        builder.addPersistedLinkProperty("arrayMedia", RealmFieldType.LIST, "MediaObject");
        builder.addPersistedLinkProperty("taggedUsers", RealmFieldType.LIST, "TaggedUser");
        return builder.build();
    }

    /**
     * Returns the same instance each time, built when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new ColumnInfo for the given schema, resolving all 28 indices again.
     */
    public static ScoreBasicObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ScoreBasicObjectColumnInfo(schemaInfo);
    }

    /**
     * Must match the name used in the schema lookups and the expected schema.
     */
    public static String getSimpleClassName() {
        return "ScoreBasicObject";
    }

    /**
     * The list is unmodifiable, so callers can share it but cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns one JSON object into a managed ScoreBasicObject. With update true it first looks for
     * the row whose key matches and wraps it; otherwise, or when nothing matches, it creates a row
     * with the JSON key. Only keys present in the JSON are written, so absent keys leave stored
     * values as they were. Nested objects and arrays go through the linked types' own JSON methods
     * with the same update flag.
     */
    @SuppressWarnings("cast")
    public static ScoreBasicObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link and list keys present in the JSON are added to the exclusion list, so the setters
        // skip them while a new object is under construction and only the JSON-driven writes below
        // set them. The capacity of 4 matches the four link properties.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("feedInfoObj")) {
            excludeFields.add("feedInfoObj");
        }
        if (json.has("rssInfoObj")) {
            excludeFields.add("rssInfoObj");
        }
        if (json.has("arrayMedia")) {
            excludeFields.add("arrayMedia");
        }
        if (json.has("taggedUsers")) {
            excludeFields.add("taggedUsers");
        }
        ScoreBasicObjectRealmProxy obj = null;
        // The update path never creates rows; it only finds one. Creation happens in the obj ==
        // null block below.
        if (update) {
            Table table = realm.getTable(ScoreBasicObject.class);
            // The ColumnInfo from the schema is cast to this model's subclass to reach
            // sts_idIndex.
            ScoreBasicObjectColumnInfo columnInfo = (ScoreBasicObjectColumnInfo) realm.getSchema().getColumnInfo(ScoreBasicObject.class);
            long pkColumnIndex = columnInfo.sts_idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. With
            // update true and no sts_id, the search therefore looks for a null-key row. If that
            // fails, creation below throws because json.has is false.
            if (json.isNull("sts_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("sts_id"));
            }
            // NO_MATCH means no row carries the key, and obj stays null.
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only around the constructor call and cleared in finally, so
                // it cannot leak into the next object built on this thread. acceptDefaultValue
                // false stops assignments during construction from overwriting the existing row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ScoreBasicObject.class), false, Collections.<String> emptyList());
                    // The proxy is built while the context is set, which is the window
                    // realm$injectObjectContext reads from.
                    obj = new io.realm.ScoreBasicObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched.
        if (obj == null) {
            if (json.has("sts_id")) {
                if (json.isNull("sts_id")) {
                    // acceptDefaultValue true lets assignments made during construction land in
                    // the new row, except for the excluded link and list fields.
                    obj = (io.realm.ScoreBasicObjectRealmProxy) realm.createObjectInternal(ScoreBasicObject.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ScoreBasicObjectRealmProxy) realm.createObjectInternal(ScoreBasicObject.class, json.getString("sts_id"), true, excludeFields);
                }
            } else {
                // Rejects JSON without the key. An explicit "sts_id": null passes has() and
                // creates a row with a null key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'sts_id'.");
            }
        }
        // The writes below run after construction, so they go through the post-construction branch
        // of each setter and update the row directly.
        final ScoreBasicObjectRealmProxyInterface objProxy = (ScoreBasicObjectRealmProxyInterface) obj;
        // has() limits writes to keys present in the JSON: JSON null clears the column, and a
        // missing key keeps its stored value.
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("first_name")) {
            if (json.isNull("first_name")) {
                objProxy.realmSet$first_name(null);
            } else {
                objProxy.realmSet$first_name((String) json.getString("first_name"));
            }
        }
        if (json.has("last_name")) {
            if (json.isNull("last_name")) {
                objProxy.realmSet$last_name(null);
            } else {
                objProxy.realmSet$last_name((String) json.getString("last_name"));
            }
        }
        if (json.has("profile_pic")) {
            if (json.isNull("profile_pic")) {
                objProxy.realmSet$profile_pic(null);
            } else {
                objProxy.realmSet$profile_pic((String) json.getString("profile_pic"));
            }
        }
        if (json.has("sts_type_id")) {
            if (json.isNull("sts_type_id")) {
                objProxy.realmSet$sts_type_id(null);
            } else {
                objProxy.realmSet$sts_type_id((String) json.getString("sts_type_id"));
            }
        }
        if (json.has("sts_type")) {
            if (json.isNull("sts_type")) {
                objProxy.realmSet$sts_type(null);
            } else {
                objProxy.realmSet$sts_type((String) json.getString("sts_type"));
            }
        }
        if (json.has("owner_id")) {
            if (json.isNull("owner_id")) {
                objProxy.realmSet$owner_id(null);
            } else {
                objProxy.realmSet$owner_id((String) json.getString("owner_id"));
            }
        }
        if (json.has("score_time")) {
            if (json.isNull("score_time")) {
                objProxy.realmSet$score_time(null);
            } else {
                objProxy.realmSet$score_time((String) json.getString("score_time"));
            }
        }
        if (json.has("home_score")) {
            if (json.isNull("home_score")) {
                objProxy.realmSet$home_score(null);
            } else {
                objProxy.realmSet$home_score((String) json.getString("home_score"));
            }
        }
        if (json.has("away_score")) {
            if (json.isNull("away_score")) {
                objProxy.realmSet$away_score(null);
            } else {
                objProxy.realmSet$away_score((String) json.getString("away_score"));
            }
        }
        if (json.has("is_over")) {
            if (json.isNull("is_over")) {
                objProxy.realmSet$is_over(null);
            } else {
                objProxy.realmSet$is_over((String) json.getString("is_over"));
            }
        }
        if (json.has("is_withdraw")) {
            if (json.isNull("is_withdraw")) {
                objProxy.realmSet$is_withdraw(null);
            } else {
                objProxy.realmSet$is_withdraw((String) json.getString("is_withdraw"));
            }
        }
        if (json.has("withdraw_date")) {
            if (json.isNull("withdraw_date")) {
                objProxy.realmSet$withdraw_date(null);
            } else {
                objProxy.realmSet$withdraw_date((String) json.getString("withdraw_date"));
            }
        }
        if (json.has("created_date")) {
            if (json.isNull("created_date")) {
                objProxy.realmSet$created_date(null);
            } else {
                objProxy.realmSet$created_date((String) json.getString("created_date"));
            }
        }
        if (json.has("modified_date")) {
            if (json.isNull("modified_date")) {
                objProxy.realmSet$modified_date(null);
            } else {
                objProxy.realmSet$modified_date((String) json.getString("modified_date"));
            }
        }
        if (json.has("sts_info")) {
            if (json.isNull("sts_info")) {
                objProxy.realmSet$sts_info(null);
            } else {
                objProxy.realmSet$sts_info((String) json.getString("sts_info"));
            }
        }
        if (json.has("score_status")) {
            if (json.isNull("score_status")) {
                objProxy.realmSet$score_status(null);
            } else {
                objProxy.realmSet$score_status((String) json.getString("score_status"));
            }
        }
        if (json.has("expired_date")) {
            if (json.isNull("expired_date")) {
                objProxy.realmSet$expired_date(null);
            } else {
                objProxy.realmSet$expired_date((String) json.getString("expired_date"));
            }
        }
        if (json.has("sender_id")) {
            if (json.isNull("sender_id")) {
                objProxy.realmSet$sender_id(null);
            } else {
                objProxy.realmSet$sender_id((String) json.getString("sender_id"));
            }
        }
        if (json.has("user_name")) {
            if (json.isNull("user_name")) {
                objProxy.realmSet$user_name(null);
            } else {
                objProxy.realmSet$user_name((String) json.getString("user_name"));
            }
        }
        if (json.has("tag_name")) {
            if (json.isNull("tag_name")) {
                objProxy.realmSet$tag_name(null);
            } else {
                objProxy.realmSet$tag_name((String) json.getString("tag_name"));
            }
        }
        if (json.has("feedInfoObj")) {
            if (json.isNull("feedInfoObj")) {
                objProxy.realmSet$feedInfoObj(null);
            } else {
                // The nested object is created or updated first, so that a managed instance exists
                // for the link, and it gets the same update flag.
                STSNewsInfoObject feedInfoObjObj = STSNewsInfoObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("feedInfoObj"), update);
                objProxy.realmSet$feedInfoObj(feedInfoObjObj);
            }
        }
        if (json.has("rssInfoObj")) {
            if (json.isNull("rssInfoObj")) {
                objProxy.realmSet$rssInfoObj(null);
            } else {
                // Same handling as feedInfoObj, through the FeedRSSInfoObject proxy.
                FeedRSSInfoObject rssInfoObjObj = FeedRSSInfoObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("rssInfoObj"), update);
                objProxy.realmSet$rssInfoObj(rssInfoObjObj);
            }
        }
        if (json.has("has_media")) {
            if (json.isNull("has_media")) {
                objProxy.realmSet$has_media(null);
            } else {
                objProxy.realmSet$has_media((String) json.getString("has_media"));
            }
        }
        if (json.has("sports_name")) {
            if (json.isNull("sports_name")) {
                objProxy.realmSet$sports_name(null);
            } else {
                objProxy.realmSet$sports_name((String) json.getString("sports_name"));
            }
        }
        // Example: "arrayMedia": null empties the list through the setter. An array of two objects
        // clears the list and then adds two items. A missing key leaves the stored list untouched.
        if (json.has("arrayMedia")) {
            if (json.isNull("arrayMedia")) {
                objProxy.realmSet$arrayMedia(null);
            } else {
                // clear removes the links only; the MediaObject rows they pointed at stay in their
                // table.
                objProxy.realmGet$arrayMedia().clear();
                JSONArray array = json.getJSONArray("arrayMedia");
                for (int i = 0; i < array.length(); i++) {
                    // Items are created or updated one at a time and appended in array order, and
                    // each add goes through the cached list from the getter.
                    MediaObject item = MediaObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$arrayMedia().add(item);
                }
            }
        }
        if (json.has("taggedUsers")) {
            if (json.isNull("taggedUsers")) {
                objProxy.realmSet$taggedUsers(null);
            } else {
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
     * Reads one JSON object from the stream into an unmanaged ScoreBasicObject, then copies it
     * into the realm with copyToRealm; this path has no update flag. The key is checked only after
     * the whole object has been read, so a missing sts_id throws IllegalArgumentException after
     * the reader has moved past the object.
     */
    @SuppressWarnings("cast")
    public static ScoreBasicObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records that the sts_id name appeared, whether its value was a string or null.
        boolean jsonHasPrimaryKey = false;
        // A plain ScoreBasicObject, not a proxy, so the setters below fill its in-memory fields,
        // and nothing reaches a row until copyToRealm at the end.
        final ScoreBasicObject obj = new ScoreBasicObject();
        final ScoreBasicObjectRealmProxyInterface objProxy = (ScoreBasicObjectRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("sts_id")) {
                // peek tells a JSON null, which has to be consumed with skipValue, apart from a
                // value read with nextString. nextString also returns a JSON number in text form,
                // so 42 arrives as "42".
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sts_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sts_id(null);
                }
                // Set for null and non-null keys alike, so "sts_id": null passes the check at the
                // end.
                jsonHasPrimaryKey = true;
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("first_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$first_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$first_name(null);
                }
            } else if (name.equals("last_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$last_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$last_name(null);
                }
            } else if (name.equals("profile_pic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profile_pic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profile_pic(null);
                }
            } else if (name.equals("sts_type_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sts_type_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sts_type_id(null);
                }
            } else if (name.equals("sts_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sts_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sts_type(null);
                }
            } else if (name.equals("owner_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$owner_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$owner_id(null);
                }
            } else if (name.equals("score_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$score_time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$score_time(null);
                }
            } else if (name.equals("home_score")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$home_score((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$home_score(null);
                }
            } else if (name.equals("away_score")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$away_score((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$away_score(null);
                }
            } else if (name.equals("is_over")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_over((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_over(null);
                }
            } else if (name.equals("is_withdraw")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_withdraw((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_withdraw(null);
                }
            } else if (name.equals("withdraw_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$withdraw_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$withdraw_date(null);
                }
            } else if (name.equals("created_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$created_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$created_date(null);
                }
            } else if (name.equals("modified_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$modified_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$modified_date(null);
                }
            } else if (name.equals("sts_info")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sts_info((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sts_info(null);
                }
            } else if (name.equals("score_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$score_status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$score_status(null);
                }
            } else if (name.equals("expired_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expired_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$expired_date(null);
                }
            } else if (name.equals("sender_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sender_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sender_id(null);
                }
            } else if (name.equals("user_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_name(null);
                }
            } else if (name.equals("tag_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tag_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tag_name(null);
                }
            } else if (name.equals("feedInfoObj")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$feedInfoObj(null);
                } else {
                    // The nested call consumes the entire nested object from the reader, and its
                    // result is linked to the parent in memory before the parent is copied.
                    STSNewsInfoObject feedInfoObjObj = STSNewsInfoObjectRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$feedInfoObj(feedInfoObjObj);
                }
            } else if (name.equals("rssInfoObj")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rssInfoObj(null);
                } else {
                    FeedRSSInfoObject rssInfoObjObj = FeedRSSInfoObjectRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$rssInfoObj(rssInfoObjObj);
                }
            } else if (name.equals("has_media")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$has_media((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$has_media(null);
                }
            } else if (name.equals("sports_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sports_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sports_name(null);
                }
            } else if (name.equals("arrayMedia")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$arrayMedia(null);
                } else {
                    // An empty RealmList is installed before reading, so each realmGet$arrayMedia
                    // call in the loop returns that same list to add to.
                    objProxy.realmSet$arrayMedia(new RealmList<MediaObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Items are appended in stream order until hasNext reports the end of the
                        // array, and endArray then consumes the closing bracket.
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
                    objProxy.realmSet$taggedUsers(new RealmList<TaggedUser>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TaggedUser item = TaggedUserRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$taggedUsers().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names have their whole value consumed, nested objects and arrays
                // included, so parsing continues at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'sts_id'.");
        }
        // copyToRealm takes the in-memory graph built above, including links and list items, and
        // returns the managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for copying an object graph into this realm. A managed object from another
     * thread is rejected, and one already in this realm file is returned as it is. Otherwise the
     * cache decides reuse; with update true a row with the same sts_id is wrapped, cached and
     * overwritten by update, and when no row matches, or update is false, copy creates a new row.
     */
    public static ScoreBasicObject copyOrUpdate(Realm realm, ScoreBasicObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            // Only managed proxies have a realm. Unmanaged objects, and proxies with a null realm,
            // skip these checks.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // but held on another thread is refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same realm file, so the object is already stored. A managed
                // object from a different file falls through and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched here but only set and cleared around the proxy construction in the update branch
        // below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already copied or matched during this operation, so that
        // result is returned and no second row is made.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ScoreBasicObject) cachedRealmObject;
        } else {
            ScoreBasicObject realmObject = null;
            // Starts as the caller's flag and drops to false when no row matches, which selects
            // copy in the final statement.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ScoreBasicObject.class);
                ScoreBasicObjectColumnInfo columnInfo = (ScoreBasicObjectColumnInfo) realm.getSchema().getColumnInfo(ScoreBasicObject.class);
                long pkColumnIndex = columnInfo.sts_idIndex;
                ScoreBasicObjectRealmProxyInterface objectWithPkValue = (ScoreBasicObjectRealmProxyInterface) object;
                String primaryKeyValue = objectWithPkValue.realmGet$sts_id();
                long rowIndex = Table.NO_MATCH;
                // A null key is searched with findFirstNull because the key column is nullable.
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // acceptDefaultValue false because the wrapper binds to an existing row
                        // whose stored values must not be overwritten during construction.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ScoreBasicObject.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ScoreBasicObjectRealmProxy();
                        // The wrapper is cached before update fills it, so any link back to this
                        // source found while updating resolves to this row instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update gets the wrapped target row; copy gets the caller's update flag, so its
            // nested copyOrUpdate calls use the same mode.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's sts_id and copies every other field, link and list
     * into it. The row enters the cache before any field is copied, so a cycle leading back to
     * newObject reuses this row. Links and list items come from the cache when already copied;
     * otherwise they go to the linked type's copyOrUpdate with the caller's update flag.
     */
    public static ScoreBasicObject copy(Realm realm, ScoreBasicObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Cached entries come from earlier copies in the same operation, including ones registered
        // by copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ScoreBasicObject) cachedRealmObject;
        } else {
            // default values are not accepted here.
            ScoreBasicObject realmObject = realm.createObjectInternal(ScoreBasicObject.class, ((ScoreBasicObjectRealmProxyInterface) newObject).realmGet$sts_id(), false, Collections.<String>emptyList());
            // Registering before recursion is what stops infinite descent on cyclic graphs.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ScoreBasicObjectRealmProxyInterface realmObjectSource = (ScoreBasicObjectRealmProxyInterface) newObject;
            ScoreBasicObjectRealmProxyInterface realmObjectCopy = (ScoreBasicObjectRealmProxyInterface) realmObject;
            // Fields are read through the interface, so the source may be unmanaged or a proxy
            // from another realm file.
            realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
            realmObjectCopy.realmSet$first_name(realmObjectSource.realmGet$first_name());
            realmObjectCopy.realmSet$last_name(realmObjectSource.realmGet$last_name());
            realmObjectCopy.realmSet$profile_pic(realmObjectSource.realmGet$profile_pic());
            realmObjectCopy.realmSet$sts_type_id(realmObjectSource.realmGet$sts_type_id());
            realmObjectCopy.realmSet$sts_type(realmObjectSource.realmGet$sts_type());
            realmObjectCopy.realmSet$owner_id(realmObjectSource.realmGet$owner_id());
            realmObjectCopy.realmSet$score_time(realmObjectSource.realmGet$score_time());
            realmObjectCopy.realmSet$home_score(realmObjectSource.realmGet$home_score());
            realmObjectCopy.realmSet$away_score(realmObjectSource.realmGet$away_score());
            realmObjectCopy.realmSet$is_over(realmObjectSource.realmGet$is_over());
            realmObjectCopy.realmSet$is_withdraw(realmObjectSource.realmGet$is_withdraw());
            realmObjectCopy.realmSet$withdraw_date(realmObjectSource.realmGet$withdraw_date());
            realmObjectCopy.realmSet$created_date(realmObjectSource.realmGet$created_date());
            realmObjectCopy.realmSet$modified_date(realmObjectSource.realmGet$modified_date());
            realmObjectCopy.realmSet$sts_info(realmObjectSource.realmGet$sts_info());
            realmObjectCopy.realmSet$score_status(realmObjectSource.realmGet$score_status());
            realmObjectCopy.realmSet$expired_date(realmObjectSource.realmGet$expired_date());
            realmObjectCopy.realmSet$sender_id(realmObjectSource.realmGet$sender_id());
            realmObjectCopy.realmSet$user_name(realmObjectSource.realmGet$user_name());
            realmObjectCopy.realmSet$tag_name(realmObjectSource.realmGet$tag_name());

            // A null source link clears the target link, and a cached source is reused without
            // calling the other proxy.
            STSNewsInfoObject feedInfoObjObj = realmObjectSource.realmGet$feedInfoObj();
            if (feedInfoObjObj == null) {
                realmObjectCopy.realmSet$feedInfoObj(null);
            } else {
                STSNewsInfoObject cachefeedInfoObj = (STSNewsInfoObject) cache.get(feedInfoObjObj);
                if (cachefeedInfoObj != null) {
                    realmObjectCopy.realmSet$feedInfoObj(cachefeedInfoObj);
                } else {
                    // The linked object is handled in the same update mode as this copy, and its
                    // managed result is what gets linked.
                    realmObjectCopy.realmSet$feedInfoObj(STSNewsInfoObjectRealmProxy.copyOrUpdate(realm, feedInfoObjObj, update, cache));
                }
            }

            FeedRSSInfoObject rssInfoObjObj = realmObjectSource.realmGet$rssInfoObj();
            if (rssInfoObjObj == null) {
                realmObjectCopy.realmSet$rssInfoObj(null);
            } else {
                FeedRSSInfoObject cacherssInfoObj = (FeedRSSInfoObject) cache.get(rssInfoObjObj);
                if (cacherssInfoObj != null) {
                    realmObjectCopy.realmSet$rssInfoObj(cacherssInfoObj);
                } else {
                    realmObjectCopy.realmSet$rssInfoObj(FeedRSSInfoObjectRealmProxy.copyOrUpdate(realm, rssInfoObjObj, update, cache));
                }
            }
            realmObjectCopy.realmSet$has_media(realmObjectSource.realmGet$has_media());
            realmObjectCopy.realmSet$sports_name(realmObjectSource.realmGet$sports_name());

            // A null source list leaves the new row's list alone. Otherwise the target list is
            // cleared and then filled in source order, repeats included.
            RealmList<MediaObject> arrayMediaList = realmObjectSource.realmGet$arrayMedia();
            if (arrayMediaList != null) {
                RealmList<MediaObject> arrayMediaRealmList = realmObjectCopy.realmGet$arrayMedia();
                arrayMediaRealmList.clear();
                for (int i = 0; i < arrayMediaList.size(); i++) {
                    MediaObject arrayMediaItem = arrayMediaList.get(i);
                    // A source item seen before in this operation is looked up here, so a repeated
                    // item does not start a second copy.
                    MediaObject cachearrayMedia = (MediaObject) cache.get(arrayMediaItem);
                    if (cachearrayMedia != null) {
                        arrayMediaRealmList.add(cachearrayMedia);
                    } else {
                        arrayMediaRealmList.add(MediaObjectRealmProxy.copyOrUpdate(realm, arrayMediaItem, update, cache));
                    }
                }
            }

            // Same handling as arrayMedia, for TaggedUser items.
            RealmList<TaggedUser> taggedUsersList = realmObjectSource.realmGet$taggedUsers();
            if (taggedUsersList != null) {
                RealmList<TaggedUser> taggedUsersRealmList = realmObjectCopy.realmGet$taggedUsers();
                taggedUsersRealmList.clear();
                for (int i = 0; i < taggedUsersList.size(); i++) {
                    TaggedUser taggedUsersItem = taggedUsersList.get(i);
                    TaggedUser cachetaggedUsers = (TaggedUser) cache.get(taggedUsersItem);
                    if (cachetaggedUsers != null) {
                        taggedUsersRealmList.add(cachetaggedUsers);
                    } else {
                        taggedUsersRealmList.add(TaggedUserRealmProxy.copyOrUpdate(realm, taggedUsersItem, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes one object and its graph straight into the native table without building proxies, and
     * returns the row index. A managed object from the same realm file returns its own row index
     * without any write. Unlike insertOrUpdate, an existing key goes to
     * throwDuplicatePrimaryKeyException instead of being overwritten. Null strings and null links
     * are skipped, so those columns keep the state they had when the row was created.
     */
    public static long insert(Realm realm, ScoreBasicObject object, Map<RealmModel,Long> cache) {
        // Objects from another realm file fall through and are inserted as new rows.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ScoreBasicObject.class);
        // The native pointer is passed to the static Table.native* calls below.
        long tableNativePtr = table.getNativePtr();
        ScoreBasicObjectColumnInfo columnInfo = (ScoreBasicObjectColumnInfo) realm.getSchema().getColumnInfo(ScoreBasicObject.class);
        long pkColumnIndex = columnInfo.sts_idIndex;
        ScoreBasicObjectRealmProxyInterface objectWithPkValue = (ScoreBasicObjectRealmProxyInterface) object;
        String primaryKeyValue = objectWithPkValue.realmGet$sts_id();
        long rowIndex = Table.NO_MATCH;
        // Null keys are searched with nativeFindFirstNull because the key column is nullable.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its key already set, which is why
            // sts_id is never written separately below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reached when a row with this key already exists.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed, so later cache lookups of this object
        // during this call return rowIndex.
        cache.put(object, rowIndex);
        String realmGet$status = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$status();
        // Only non-null values are written here; insertOrUpdate writes nulls explicitly as well.
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }
        String realmGet$first_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$first_name();
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_nameIndex, rowIndex, realmGet$first_name, false);
        }
        String realmGet$last_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$last_name();
        if (realmGet$last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_nameIndex, rowIndex, realmGet$last_name, false);
        }
        String realmGet$profile_pic = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$profile_pic();
        if (realmGet$profile_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
        }
        String realmGet$sts_type_id = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sts_type_id();
        if (realmGet$sts_type_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sts_type_idIndex, rowIndex, realmGet$sts_type_id, false);
        }
        String realmGet$sts_type = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sts_type();
        if (realmGet$sts_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sts_typeIndex, rowIndex, realmGet$sts_type, false);
        }
        String realmGet$owner_id = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$owner_id();
        if (realmGet$owner_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.owner_idIndex, rowIndex, realmGet$owner_id, false);
        }
        String realmGet$score_time = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$score_time();
        if (realmGet$score_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.score_timeIndex, rowIndex, realmGet$score_time, false);
        }
        String realmGet$home_score = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$home_score();
        if (realmGet$home_score != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.home_scoreIndex, rowIndex, realmGet$home_score, false);
        }
        String realmGet$away_score = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$away_score();
        if (realmGet$away_score != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.away_scoreIndex, rowIndex, realmGet$away_score, false);
        }
        String realmGet$is_over = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$is_over();
        if (realmGet$is_over != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_overIndex, rowIndex, realmGet$is_over, false);
        }
        String realmGet$is_withdraw = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$is_withdraw();
        if (realmGet$is_withdraw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_withdrawIndex, rowIndex, realmGet$is_withdraw, false);
        }
        String realmGet$withdraw_date = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$withdraw_date();
        if (realmGet$withdraw_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.withdraw_dateIndex, rowIndex, realmGet$withdraw_date, false);
        }
        String realmGet$created_date = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$created_date();
        if (realmGet$created_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_dateIndex, rowIndex, realmGet$created_date, false);
        }
        String realmGet$modified_date = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$modified_date();
        if (realmGet$modified_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modified_dateIndex, rowIndex, realmGet$modified_date, false);
        }
        String realmGet$sts_info = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sts_info();
        if (realmGet$sts_info != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sts_infoIndex, rowIndex, realmGet$sts_info, false);
        }
        String realmGet$score_status = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$score_status();
        if (realmGet$score_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.score_statusIndex, rowIndex, realmGet$score_status, false);
        }
        String realmGet$expired_date = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$expired_date();
        if (realmGet$expired_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expired_dateIndex, rowIndex, realmGet$expired_date, false);
        }
        String realmGet$sender_id = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sender_id();
        if (realmGet$sender_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sender_idIndex, rowIndex, realmGet$sender_id, false);
        }
        String realmGet$user_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$user_name();
        if (realmGet$user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_nameIndex, rowIndex, realmGet$user_name, false);
        }
        String realmGet$tag_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$tag_name();
        if (realmGet$tag_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tag_nameIndex, rowIndex, realmGet$tag_name, false);
        }

        STSNewsInfoObject feedInfoObjObj = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$feedInfoObj();
        if (feedInfoObjObj != null) {
            // The cache maps objects to row indices, and a hit links to the existing row without
            // inserting the linked object again.
            Long cachefeedInfoObj = cache.get(feedInfoObjObj);
            if (cachefeedInfoObj == null) {
                // The linked type's insert returns the row index to link to.
                cachefeedInfoObj = STSNewsInfoObjectRealmProxy.insert(realm, feedInfoObjObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.feedInfoObjIndex, rowIndex, cachefeedInfoObj, false);
        }

        FeedRSSInfoObject rssInfoObjObj = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$rssInfoObj();
        if (rssInfoObjObj != null) {
            Long cacherssInfoObj = cache.get(rssInfoObjObj);
            if (cacherssInfoObj == null) {
                cacherssInfoObj = FeedRSSInfoObjectRealmProxy.insert(realm, rssInfoObjObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rssInfoObjIndex, rowIndex, cacherssInfoObj, false);
        }
        String realmGet$has_media = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$has_media();
        if (realmGet$has_media != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.has_mediaIndex, rowIndex, realmGet$has_media, false);
        }
        String realmGet$sports_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sports_name();
        if (realmGet$sports_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sports_nameIndex, rowIndex, realmGet$sports_name, false);
        }

        RealmList<MediaObject> arrayMediaList = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$arrayMedia();
        if (arrayMediaList != null) {
            // The OsList is opened on the newly created row, so items are only appended.
            OsList arrayMediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayMediaIndex);
            for (MediaObject arrayMediaItem : arrayMediaList) {
                Long cacheItemIndexarrayMedia = cache.get(arrayMediaItem);
                if (cacheItemIndexarrayMedia == null) {
                    cacheItemIndexarrayMedia = MediaObjectRealmProxy.insert(realm, arrayMediaItem, cache);
                }
                // Items are appended in iteration order, repeats included.
                arrayMediaOsList.addRow(cacheItemIndexarrayMedia);
            }
        }


        RealmList<TaggedUser> taggedUsersList = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$taggedUsers();
        if (taggedUsersList != null) {
            OsList taggedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taggedUsersIndex);
            for (TaggedUser taggedUsersItem : taggedUsersList) {
                Long cacheItemIndextaggedUsers = cache.get(taggedUsersItem);
                if (cacheItemIndextaggedUsers == null) {
                    cacheItemIndextaggedUsers = TaggedUserRealmProxy.insert(realm, taggedUsersItem, cache);
                }
                taggedUsersOsList.addRow(cacheItemIndextaggedUsers);
            }
        }

        return rowIndex;
    }

    /**
     * Inserts a batch using one table handle, one ColumnInfo and one cache for the whole
     * iteration. Objects already in the cache are skipped, and managed objects from this realm
     * file only record their own row index. Every other object is written the same way as in the
     * single-object insert, including the duplicate-key check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ScoreBasicObject.class);
        long tableNativePtr = table.getNativePtr();
        ScoreBasicObjectColumnInfo columnInfo = (ScoreBasicObjectColumnInfo) realm.getSchema().getColumnInfo(ScoreBasicObject.class);
        long pkColumnIndex = columnInfo.sts_idIndex;
        ScoreBasicObject object = null;
        while (objects.hasNext()) {
            object = (ScoreBasicObject) objects.next();
            // Because the cache is shared across the batch, an object that appears twice in the
            // iterator is written once.
            if(!cache.containsKey(object)) {
                // Managed objects from this realm file are cached under their existing row index,
                // so links from later objects can point at them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                ScoreBasicObjectRealmProxyInterface objectWithPkValue = (ScoreBasicObjectRealmProxyInterface) object;
                String primaryKeyValue = objectWithPkValue.realmGet$sts_id();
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
                // Cached before links are followed, matching the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$status = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                }
                String realmGet$first_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$first_name();
                if (realmGet$first_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.first_nameIndex, rowIndex, realmGet$first_name, false);
                }
                String realmGet$last_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$last_name();
                if (realmGet$last_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_nameIndex, rowIndex, realmGet$last_name, false);
                }
                String realmGet$profile_pic = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$profile_pic();
                if (realmGet$profile_pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
                }
                String realmGet$sts_type_id = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sts_type_id();
                if (realmGet$sts_type_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sts_type_idIndex, rowIndex, realmGet$sts_type_id, false);
                }
                String realmGet$sts_type = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sts_type();
                if (realmGet$sts_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sts_typeIndex, rowIndex, realmGet$sts_type, false);
                }
                String realmGet$owner_id = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$owner_id();
                if (realmGet$owner_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.owner_idIndex, rowIndex, realmGet$owner_id, false);
                }
                String realmGet$score_time = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$score_time();
                if (realmGet$score_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.score_timeIndex, rowIndex, realmGet$score_time, false);
                }
                String realmGet$home_score = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$home_score();
                if (realmGet$home_score != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.home_scoreIndex, rowIndex, realmGet$home_score, false);
                }
                String realmGet$away_score = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$away_score();
                if (realmGet$away_score != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.away_scoreIndex, rowIndex, realmGet$away_score, false);
                }
                String realmGet$is_over = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$is_over();
                if (realmGet$is_over != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_overIndex, rowIndex, realmGet$is_over, false);
                }
                String realmGet$is_withdraw = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$is_withdraw();
                if (realmGet$is_withdraw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_withdrawIndex, rowIndex, realmGet$is_withdraw, false);
                }
                String realmGet$withdraw_date = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$withdraw_date();
                if (realmGet$withdraw_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.withdraw_dateIndex, rowIndex, realmGet$withdraw_date, false);
                }
                String realmGet$created_date = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$created_date();
                if (realmGet$created_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_dateIndex, rowIndex, realmGet$created_date, false);
                }
                String realmGet$modified_date = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$modified_date();
                if (realmGet$modified_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modified_dateIndex, rowIndex, realmGet$modified_date, false);
                }
                String realmGet$sts_info = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sts_info();
                if (realmGet$sts_info != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sts_infoIndex, rowIndex, realmGet$sts_info, false);
                }
                String realmGet$score_status = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$score_status();
                if (realmGet$score_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.score_statusIndex, rowIndex, realmGet$score_status, false);
                }
                String realmGet$expired_date = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$expired_date();
                if (realmGet$expired_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expired_dateIndex, rowIndex, realmGet$expired_date, false);
                }
                String realmGet$sender_id = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sender_id();
                if (realmGet$sender_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sender_idIndex, rowIndex, realmGet$sender_id, false);
                }
                String realmGet$user_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$user_name();
                if (realmGet$user_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_nameIndex, rowIndex, realmGet$user_name, false);
                }
                String realmGet$tag_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$tag_name();
                if (realmGet$tag_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tag_nameIndex, rowIndex, realmGet$tag_name, false);
                }

                STSNewsInfoObject feedInfoObjObj = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$feedInfoObj();
                if (feedInfoObjObj != null) {
                    // With the cache shared across the batch, two ScoreBasicObjects that link one
                    // STSNewsInfoObject insert it once, and both links get the same row index.
                    Long cachefeedInfoObj = cache.get(feedInfoObjObj);
                    if (cachefeedInfoObj == null) {
                        cachefeedInfoObj = STSNewsInfoObjectRealmProxy.insert(realm, feedInfoObjObj, cache);
                    }
                    // This link is written through the Table object rather than the static
                    // Table.nativeSetLink used in the single-object insert.
                    table.setLink(columnInfo.feedInfoObjIndex, rowIndex, cachefeedInfoObj, false);
                }

                FeedRSSInfoObject rssInfoObjObj = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$rssInfoObj();
                if (rssInfoObjObj != null) {
                    Long cacherssInfoObj = cache.get(rssInfoObjObj);
                    if (cacherssInfoObj == null) {
                        cacherssInfoObj = FeedRSSInfoObjectRealmProxy.insert(realm, rssInfoObjObj, cache);
                    }
                    table.setLink(columnInfo.rssInfoObjIndex, rowIndex, cacherssInfoObj, false);
                }
                String realmGet$has_media = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$has_media();
                if (realmGet$has_media != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.has_mediaIndex, rowIndex, realmGet$has_media, false);
                }
                String realmGet$sports_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sports_name();
                if (realmGet$sports_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sports_nameIndex, rowIndex, realmGet$sports_name, false);
                }

                RealmList<MediaObject> arrayMediaList = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$arrayMedia();
                if (arrayMediaList != null) {
                    // The list belongs to the row just created, so items are appended.
                    OsList arrayMediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayMediaIndex);
                    for (MediaObject arrayMediaItem : arrayMediaList) {
                        Long cacheItemIndexarrayMedia = cache.get(arrayMediaItem);
                        if (cacheItemIndexarrayMedia == null) {
                            cacheItemIndexarrayMedia = MediaObjectRealmProxy.insert(realm, arrayMediaItem, cache);
                        }
                        arrayMediaOsList.addRow(cacheItemIndexarrayMedia);
                    }
                }


                RealmList<TaggedUser> taggedUsersList = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$taggedUsers();
                if (taggedUsersList != null) {
                    OsList taggedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taggedUsersIndex);
                    for (TaggedUser taggedUsersItem : taggedUsersList) {
                        Long cacheItemIndextaggedUsers = cache.get(taggedUsersItem);
                        if (cacheItemIndextaggedUsers == null) {
                            cacheItemIndextaggedUsers = TaggedUserRealmProxy.insert(realm, taggedUsersItem, cache);
                        }
                        taggedUsersOsList.addRow(cacheItemIndextaggedUsers);
                    }
                }

            }
        }
    }

    /**
     * Upserts one object graph by sts_id. It finds the row with the key or creates one, then
     * writes every column, so a null field clears the stored value and a null link removes the
     * stored link. Linked objects go through their own insertOrUpdate. Returns the row index.
     */
    public static long insertOrUpdate(Realm realm, ScoreBasicObject object, Map<RealmModel,Long> cache) {
        // A managed object from this realm file returns its own row index, and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ScoreBasicObject.class);
        long tableNativePtr = table.getNativePtr();
        ScoreBasicObjectColumnInfo columnInfo = (ScoreBasicObjectColumnInfo) realm.getSchema().getColumnInfo(ScoreBasicObject.class);
        long pkColumnIndex = columnInfo.sts_idIndex;
        ScoreBasicObjectRealmProxyInterface objectWithPkValue = (ScoreBasicObjectRealmProxyInterface) object;
        String primaryKeyValue = objectWithPkValue.realmGet$sts_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, an existing row is reused and overwritten rather than reported as a
        // duplicate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before links are written, so later cache lookups of this object during this call
        // find rowIndex.
        cache.put(object, rowIndex);
        String realmGet$status = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            // Writing null explicitly is what lets an update remove a value the object no longer
            // has.
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        String realmGet$first_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$first_name();
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_nameIndex, rowIndex, realmGet$first_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.first_nameIndex, rowIndex, false);
        }
        String realmGet$last_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$last_name();
        if (realmGet$last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_nameIndex, rowIndex, realmGet$last_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_nameIndex, rowIndex, false);
        }
        String realmGet$profile_pic = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$profile_pic();
        if (realmGet$profile_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profile_picIndex, rowIndex, false);
        }
        String realmGet$sts_type_id = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sts_type_id();
        if (realmGet$sts_type_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sts_type_idIndex, rowIndex, realmGet$sts_type_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sts_type_idIndex, rowIndex, false);
        }
        String realmGet$sts_type = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sts_type();
        if (realmGet$sts_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sts_typeIndex, rowIndex, realmGet$sts_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sts_typeIndex, rowIndex, false);
        }
        String realmGet$owner_id = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$owner_id();
        if (realmGet$owner_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.owner_idIndex, rowIndex, realmGet$owner_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.owner_idIndex, rowIndex, false);
        }
        String realmGet$score_time = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$score_time();
        if (realmGet$score_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.score_timeIndex, rowIndex, realmGet$score_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.score_timeIndex, rowIndex, false);
        }
        String realmGet$home_score = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$home_score();
        if (realmGet$home_score != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.home_scoreIndex, rowIndex, realmGet$home_score, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.home_scoreIndex, rowIndex, false);
        }
        String realmGet$away_score = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$away_score();
        if (realmGet$away_score != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.away_scoreIndex, rowIndex, realmGet$away_score, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.away_scoreIndex, rowIndex, false);
        }
        String realmGet$is_over = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$is_over();
        if (realmGet$is_over != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_overIndex, rowIndex, realmGet$is_over, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_overIndex, rowIndex, false);
        }
        String realmGet$is_withdraw = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$is_withdraw();
        if (realmGet$is_withdraw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_withdrawIndex, rowIndex, realmGet$is_withdraw, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_withdrawIndex, rowIndex, false);
        }
        String realmGet$withdraw_date = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$withdraw_date();
        if (realmGet$withdraw_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.withdraw_dateIndex, rowIndex, realmGet$withdraw_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.withdraw_dateIndex, rowIndex, false);
        }
        String realmGet$created_date = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$created_date();
        if (realmGet$created_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_dateIndex, rowIndex, realmGet$created_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_dateIndex, rowIndex, false);
        }
        String realmGet$modified_date = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$modified_date();
        if (realmGet$modified_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modified_dateIndex, rowIndex, realmGet$modified_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modified_dateIndex, rowIndex, false);
        }
        String realmGet$sts_info = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sts_info();
        if (realmGet$sts_info != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sts_infoIndex, rowIndex, realmGet$sts_info, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sts_infoIndex, rowIndex, false);
        }
        String realmGet$score_status = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$score_status();
        if (realmGet$score_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.score_statusIndex, rowIndex, realmGet$score_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.score_statusIndex, rowIndex, false);
        }
        String realmGet$expired_date = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$expired_date();
        if (realmGet$expired_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expired_dateIndex, rowIndex, realmGet$expired_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expired_dateIndex, rowIndex, false);
        }
        String realmGet$sender_id = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sender_id();
        if (realmGet$sender_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sender_idIndex, rowIndex, realmGet$sender_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sender_idIndex, rowIndex, false);
        }
        String realmGet$user_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$user_name();
        if (realmGet$user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_nameIndex, rowIndex, realmGet$user_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_nameIndex, rowIndex, false);
        }
        String realmGet$tag_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$tag_name();
        if (realmGet$tag_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tag_nameIndex, rowIndex, realmGet$tag_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tag_nameIndex, rowIndex, false);
        }

        STSNewsInfoObject feedInfoObjObj = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$feedInfoObj();
        if (feedInfoObjObj != null) {
            Long cachefeedInfoObj = cache.get(feedInfoObjObj);
            if (cachefeedInfoObj == null) {
                // Linked objects are upserted too, so their stored fields follow the in-memory
                // values.
                cachefeedInfoObj = STSNewsInfoObjectRealmProxy.insertOrUpdate(realm, feedInfoObjObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.feedInfoObjIndex, rowIndex, cachefeedInfoObj, false);
        } else {
            // A null link removes the stored link, where insert would leave the link column
            // untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.feedInfoObjIndex, rowIndex);
        }

        FeedRSSInfoObject rssInfoObjObj = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$rssInfoObj();
        if (rssInfoObjObj != null) {
            Long cacherssInfoObj = cache.get(rssInfoObjObj);
            if (cacherssInfoObj == null) {
                cacherssInfoObj = FeedRSSInfoObjectRealmProxy.insertOrUpdate(realm, rssInfoObjObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rssInfoObjIndex, rowIndex, cacherssInfoObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.rssInfoObjIndex, rowIndex);
        }
        String realmGet$has_media = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$has_media();
        if (realmGet$has_media != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.has_mediaIndex, rowIndex, realmGet$has_media, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.has_mediaIndex, rowIndex, false);
        }
        String realmGet$sports_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sports_name();
        if (realmGet$sports_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sports_nameIndex, rowIndex, realmGet$sports_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sports_nameIndex, rowIndex, false);
        }

        // The list is opened on the target row before sizes are compared. Example: stored [x, y]
        // with source [z] gives removeAll and then addRow(z); a source of null gives removeAll
        // only; a source of [p, q] gives setRow(0, p) and setRow(1, q).
        OsList arrayMediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayMediaIndex);
        RealmList<MediaObject> arrayMediaList = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$arrayMedia();
        if (arrayMediaList != null && arrayMediaList.size() == arrayMediaOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = arrayMediaList.size();
            for (int i = 0; i < objects; i++) {
                MediaObject arrayMediaItem = arrayMediaList.get(i);
                Long cacheItemIndexarrayMedia = cache.get(arrayMediaItem);
                if (cacheItemIndexarrayMedia == null) {
                    cacheItemIndexarrayMedia = MediaObjectRealmProxy.insertOrUpdate(realm, arrayMediaItem, cache);
                }
                // setRow replaces the link at position i and leaves the list length unchanged.
                arrayMediaOsList.setRow(i, cacheItemIndexarrayMedia);
            }
        } else {
            // Clearing is needed whenever the sizes differ, because only appends follow.
            arrayMediaOsList.removeAll();
            if (arrayMediaList != null) {
                for (MediaObject arrayMediaItem : arrayMediaList) {
                    Long cacheItemIndexarrayMedia = cache.get(arrayMediaItem);
                    if (cacheItemIndexarrayMedia == null) {
                        cacheItemIndexarrayMedia = MediaObjectRealmProxy.insertOrUpdate(realm, arrayMediaItem, cache);
                    }
                    arrayMediaOsList.addRow(cacheItemIndexarrayMedia);
                }
            }
        }

        OsList taggedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taggedUsersIndex);
        RealmList<TaggedUser> taggedUsersList = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$taggedUsers();
        if (taggedUsersList != null && taggedUsersList.size() == taggedUsersOsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = taggedUsersList.size();
            for (int i = 0; i < objects; i++) {
                TaggedUser taggedUsersItem = taggedUsersList.get(i);
                Long cacheItemIndextaggedUsers = cache.get(taggedUsersItem);
                if (cacheItemIndextaggedUsers == null) {
                    cacheItemIndextaggedUsers = TaggedUserRealmProxy.insertOrUpdate(realm, taggedUsersItem, cache);
                }
                taggedUsersOsList.setRow(i, cacheItemIndextaggedUsers);
            }
        } else {
            taggedUsersOsList.removeAll();
            if (taggedUsersList != null) {
                for (TaggedUser taggedUsersItem : taggedUsersList) {
                    Long cacheItemIndextaggedUsers = cache.get(taggedUsersItem);
                    if (cacheItemIndextaggedUsers == null) {
                        cacheItemIndextaggedUsers = TaggedUserRealmProxy.insertOrUpdate(realm, taggedUsersItem, cache);
                    }
                    taggedUsersOsList.addRow(cacheItemIndextaggedUsers);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It shares one table handle, one ColumnInfo and one cache for
     * the whole iteration, and writes every column of each new object, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ScoreBasicObject.class);
        long tableNativePtr = table.getNativePtr();
        ScoreBasicObjectColumnInfo columnInfo = (ScoreBasicObjectColumnInfo) realm.getSchema().getColumnInfo(ScoreBasicObject.class);
        long pkColumnIndex = columnInfo.sts_idIndex;
        ScoreBasicObject object = null;
        while (objects.hasNext()) {
            object = (ScoreBasicObject) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is upserted once.
            if(!cache.containsKey(object)) {
                // Managed objects from this realm file are recorded under their own row index
                // without any write.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                ScoreBasicObjectRealmProxyInterface objectWithPkValue = (ScoreBasicObjectRealmProxyInterface) object;
                String primaryKeyValue = objectWithPkValue.realmGet$sts_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before the column and link writes, matching the single-object
                // insertOrUpdate.
                cache.put(object, rowIndex);
                String realmGet$status = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                }
                String realmGet$first_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$first_name();
                if (realmGet$first_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.first_nameIndex, rowIndex, realmGet$first_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.first_nameIndex, rowIndex, false);
                }
                String realmGet$last_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$last_name();
                if (realmGet$last_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_nameIndex, rowIndex, realmGet$last_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.last_nameIndex, rowIndex, false);
                }
                String realmGet$profile_pic = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$profile_pic();
                if (realmGet$profile_pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profile_picIndex, rowIndex, false);
                }
                String realmGet$sts_type_id = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sts_type_id();
                if (realmGet$sts_type_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sts_type_idIndex, rowIndex, realmGet$sts_type_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sts_type_idIndex, rowIndex, false);
                }
                String realmGet$sts_type = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sts_type();
                if (realmGet$sts_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sts_typeIndex, rowIndex, realmGet$sts_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sts_typeIndex, rowIndex, false);
                }
                String realmGet$owner_id = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$owner_id();
                if (realmGet$owner_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.owner_idIndex, rowIndex, realmGet$owner_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.owner_idIndex, rowIndex, false);
                }
                String realmGet$score_time = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$score_time();
                if (realmGet$score_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.score_timeIndex, rowIndex, realmGet$score_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.score_timeIndex, rowIndex, false);
                }
                String realmGet$home_score = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$home_score();
                if (realmGet$home_score != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.home_scoreIndex, rowIndex, realmGet$home_score, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.home_scoreIndex, rowIndex, false);
                }
                String realmGet$away_score = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$away_score();
                if (realmGet$away_score != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.away_scoreIndex, rowIndex, realmGet$away_score, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.away_scoreIndex, rowIndex, false);
                }
                String realmGet$is_over = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$is_over();
                if (realmGet$is_over != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_overIndex, rowIndex, realmGet$is_over, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_overIndex, rowIndex, false);
                }
                String realmGet$is_withdraw = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$is_withdraw();
                if (realmGet$is_withdraw != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_withdrawIndex, rowIndex, realmGet$is_withdraw, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_withdrawIndex, rowIndex, false);
                }
                String realmGet$withdraw_date = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$withdraw_date();
                if (realmGet$withdraw_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.withdraw_dateIndex, rowIndex, realmGet$withdraw_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.withdraw_dateIndex, rowIndex, false);
                }
                String realmGet$created_date = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$created_date();
                if (realmGet$created_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_dateIndex, rowIndex, realmGet$created_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_dateIndex, rowIndex, false);
                }
                String realmGet$modified_date = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$modified_date();
                if (realmGet$modified_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modified_dateIndex, rowIndex, realmGet$modified_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modified_dateIndex, rowIndex, false);
                }
                String realmGet$sts_info = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sts_info();
                if (realmGet$sts_info != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sts_infoIndex, rowIndex, realmGet$sts_info, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sts_infoIndex, rowIndex, false);
                }
                String realmGet$score_status = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$score_status();
                if (realmGet$score_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.score_statusIndex, rowIndex, realmGet$score_status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.score_statusIndex, rowIndex, false);
                }
                String realmGet$expired_date = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$expired_date();
                if (realmGet$expired_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expired_dateIndex, rowIndex, realmGet$expired_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expired_dateIndex, rowIndex, false);
                }
                String realmGet$sender_id = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sender_id();
                if (realmGet$sender_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sender_idIndex, rowIndex, realmGet$sender_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sender_idIndex, rowIndex, false);
                }
                String realmGet$user_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$user_name();
                if (realmGet$user_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_nameIndex, rowIndex, realmGet$user_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_nameIndex, rowIndex, false);
                }
                String realmGet$tag_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$tag_name();
                if (realmGet$tag_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tag_nameIndex, rowIndex, realmGet$tag_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tag_nameIndex, rowIndex, false);
                }

                STSNewsInfoObject feedInfoObjObj = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$feedInfoObj();
                if (feedInfoObjObj != null) {
                    Long cachefeedInfoObj = cache.get(feedInfoObjObj);
                    if (cachefeedInfoObj == null) {
                        cachefeedInfoObj = STSNewsInfoObjectRealmProxy.insertOrUpdate(realm, feedInfoObjObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.feedInfoObjIndex, rowIndex, cachefeedInfoObj, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.feedInfoObjIndex, rowIndex);
                }

                FeedRSSInfoObject rssInfoObjObj = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$rssInfoObj();
                if (rssInfoObjObj != null) {
                    Long cacherssInfoObj = cache.get(rssInfoObjObj);
                    if (cacherssInfoObj == null) {
                        cacherssInfoObj = FeedRSSInfoObjectRealmProxy.insertOrUpdate(realm, rssInfoObjObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.rssInfoObjIndex, rowIndex, cacherssInfoObj, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.rssInfoObjIndex, rowIndex);
                }
                String realmGet$has_media = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$has_media();
                if (realmGet$has_media != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.has_mediaIndex, rowIndex, realmGet$has_media, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.has_mediaIndex, rowIndex, false);
                }
                String realmGet$sports_name = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$sports_name();
                if (realmGet$sports_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sports_nameIndex, rowIndex, realmGet$sports_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sports_nameIndex, rowIndex, false);
                }

                OsList arrayMediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.arrayMediaIndex);
                RealmList<MediaObject> arrayMediaList = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$arrayMedia();
                // The local count is named objectsCount because the parameter is already named
                // objects.
                if (arrayMediaList != null && arrayMediaList.size() == arrayMediaOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectsCount = arrayMediaList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        MediaObject arrayMediaItem = arrayMediaList.get(i);
                        Long cacheItemIndexarrayMedia = cache.get(arrayMediaItem);
                        if (cacheItemIndexarrayMedia == null) {
                            cacheItemIndexarrayMedia = MediaObjectRealmProxy.insertOrUpdate(realm, arrayMediaItem, cache);
                        }
                        arrayMediaOsList.setRow(i, cacheItemIndexarrayMedia);
                    }
                } else {
                    arrayMediaOsList.removeAll();
                    if (arrayMediaList != null) {
                        for (MediaObject arrayMediaItem : arrayMediaList) {
                            Long cacheItemIndexarrayMedia = cache.get(arrayMediaItem);
                            if (cacheItemIndexarrayMedia == null) {
                                cacheItemIndexarrayMedia = MediaObjectRealmProxy.insertOrUpdate(realm, arrayMediaItem, cache);
                            }
                            arrayMediaOsList.addRow(cacheItemIndexarrayMedia);
                        }
                    }
                }

                OsList taggedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taggedUsersIndex);
                RealmList<TaggedUser> taggedUsersList = ((ScoreBasicObjectRealmProxyInterface) object).realmGet$taggedUsers();
                if (taggedUsersList != null && taggedUsersList.size() == taggedUsersOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectsCount = taggedUsersList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        TaggedUser taggedUsersItem = taggedUsersList.get(i);
                        Long cacheItemIndextaggedUsers = cache.get(taggedUsersItem);
                        if (cacheItemIndextaggedUsers == null) {
                            cacheItemIndextaggedUsers = TaggedUserRealmProxy.insertOrUpdate(realm, taggedUsersItem, cache);
                        }
                        taggedUsersOsList.setRow(i, cacheItemIndextaggedUsers);
                    }
                } else {
                    taggedUsersOsList.removeAll();
                    if (taggedUsersList != null) {
                        for (TaggedUser taggedUsersItem : taggedUsersList) {
                            Long cacheItemIndextaggedUsers = cache.get(taggedUsersItem);
                            if (cacheItemIndextaggedUsers == null) {
                                cacheItemIndextaggedUsers = TaggedUserRealmProxy.insertOrUpdate(realm, taggedUsersItem, cache);
                            }
                            taggedUsersOsList.addRow(cacheItemIndextaggedUsers);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. Above
     * maxDepth, or for a null object, it returns null. At exactly maxDepth the nested link calls
     * return null and both lists are set to null. Example: with maxDepth 0 only the 24 string
     * fields are copied, and both links and both lists end up null.
     */
    public static ScoreBasicObject createDetachedCopy(ScoreBasicObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ScoreBasicObject unmanagedObject;
        if (cachedObject == null) {
            // The copy is a new plain ScoreBasicObject, detached from any realm.
            unmanagedObject = new ScoreBasicObject();
            // Register the copy before filling it so cyclic references resolve to the same object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at this depth or a shallower one already holds at least as many
                // levels, so it is returned as it is. Example: cached at minDepth 1 and reached
                // again at depth 2, it is returned unchanged.
                return (ScoreBasicObject)cachedObject.object;
            }
            // Reached when the object is met at a smaller depth than before, so the same instance
            // is refilled with more levels, and earlier references to it see the deeper content.
            unmanagedObject = (ScoreBasicObject)cachedObject.object;
            // Lowering minDepth before refilling means a later visit at the old depth returns this
            // copy instead of filling it again.
            cachedObject.minDepth = currentDepth;
        }
        ScoreBasicObjectRealmProxyInterface unmanagedCopy = (ScoreBasicObjectRealmProxyInterface) unmanagedObject;
        ScoreBasicObjectRealmProxyInterface realmSource = (ScoreBasicObjectRealmProxyInterface) realmObject;
        // The target is a new unmanaged ScoreBasicObject, not a proxy, so the key is copied like
        // any other field.
        unmanagedCopy.realmSet$sts_id(realmSource.realmGet$sts_id());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$first_name(realmSource.realmGet$first_name());
        unmanagedCopy.realmSet$last_name(realmSource.realmGet$last_name());
        unmanagedCopy.realmSet$profile_pic(realmSource.realmGet$profile_pic());
        unmanagedCopy.realmSet$sts_type_id(realmSource.realmGet$sts_type_id());
        unmanagedCopy.realmSet$sts_type(realmSource.realmGet$sts_type());
        unmanagedCopy.realmSet$owner_id(realmSource.realmGet$owner_id());
        unmanagedCopy.realmSet$score_time(realmSource.realmGet$score_time());
        unmanagedCopy.realmSet$home_score(realmSource.realmGet$home_score());
        unmanagedCopy.realmSet$away_score(realmSource.realmGet$away_score());
        unmanagedCopy.realmSet$is_over(realmSource.realmGet$is_over());
        unmanagedCopy.realmSet$is_withdraw(realmSource.realmGet$is_withdraw());
        unmanagedCopy.realmSet$withdraw_date(realmSource.realmGet$withdraw_date());
        unmanagedCopy.realmSet$created_date(realmSource.realmGet$created_date());
        unmanagedCopy.realmSet$modified_date(realmSource.realmGet$modified_date());
        unmanagedCopy.realmSet$sts_info(realmSource.realmGet$sts_info());
        unmanagedCopy.realmSet$score_status(realmSource.realmGet$score_status());
        unmanagedCopy.realmSet$expired_date(realmSource.realmGet$expired_date());
        unmanagedCopy.realmSet$sender_id(realmSource.realmGet$sender_id());
        unmanagedCopy.realmSet$user_name(realmSource.realmGet$user_name());
        unmanagedCopy.realmSet$tag_name(realmSource.realmGet$tag_name());

        // Deep copy of feedInfoObj
        unmanagedCopy.realmSet$feedInfoObj(STSNewsInfoObjectRealmProxy.createDetachedCopy(realmSource.realmGet$feedInfoObj(), currentDepth + 1, maxDepth, cache));

        // Deep copy of rssInfoObj
        unmanagedCopy.realmSet$rssInfoObj(FeedRSSInfoObjectRealmProxy.createDetachedCopy(realmSource.realmGet$rssInfoObj(), currentDepth + 1, maxDepth, cache));
        // Plain string copies, the same as the fields above.
        unmanagedCopy.realmSet$has_media(realmSource.realmGet$has_media());
        unmanagedCopy.realmSet$sports_name(realmSource.realmGet$sports_name());

        // Deep copy of arrayMedia
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than left empty, so a copy cut at
            // maxDepth shows null lists.
            unmanagedCopy.realmSet$arrayMedia(null);
        } else {
            // The source list comes from the managed getter; its size is read once before the
            // loop.
            RealmList<MediaObject> managedarrayMediaList = realmSource.realmGet$arrayMedia();
            RealmList<MediaObject> unmanagedarrayMediaList = new RealmList<MediaObject>();
            unmanagedCopy.realmSet$arrayMedia(unmanagedarrayMediaList);
            int nextDepth = currentDepth + 1;
            int size = managedarrayMediaList.size();
            for (int i = 0; i < size; i++) {
                // Items copy at currentDepth + 1 and share the cache, so an item copied before at
                // that depth or a shallower one is reused.
                MediaObject item = MediaObjectRealmProxy.createDetachedCopy(managedarrayMediaList.get(i), nextDepth, maxDepth, cache);
                unmanagedarrayMediaList.add(item);
            }
        }

        // Deep copy of taggedUsers
        if (currentDepth == maxDepth) {
            // Same depth cut for taggedUsers: at maxDepth the list is null instead of copied.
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
     * Copies every non-key field of newObject onto the managed realmObject, which copyOrUpdate has
     * already matched by sts_id and cached. Links and list items use the cache first, and
     * otherwise the linked type's copyOrUpdate with update set to true, so nested objects are
     * upserted as well. Returns realmObject.
     */
    static ScoreBasicObject update(Realm realm, ScoreBasicObject realmObject, ScoreBasicObject newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ScoreBasicObjectRealmProxyInterface realmObjectTarget = (ScoreBasicObjectRealmProxyInterface) realmObject;
        ScoreBasicObjectRealmProxyInterface realmObjectSource = (ScoreBasicObjectRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectTarget.realmSet$first_name(realmObjectSource.realmGet$first_name());
        realmObjectTarget.realmSet$last_name(realmObjectSource.realmGet$last_name());
        realmObjectTarget.realmSet$profile_pic(realmObjectSource.realmGet$profile_pic());
        realmObjectTarget.realmSet$sts_type_id(realmObjectSource.realmGet$sts_type_id());
        realmObjectTarget.realmSet$sts_type(realmObjectSource.realmGet$sts_type());
        realmObjectTarget.realmSet$owner_id(realmObjectSource.realmGet$owner_id());
        realmObjectTarget.realmSet$score_time(realmObjectSource.realmGet$score_time());
        realmObjectTarget.realmSet$home_score(realmObjectSource.realmGet$home_score());
        realmObjectTarget.realmSet$away_score(realmObjectSource.realmGet$away_score());
        realmObjectTarget.realmSet$is_over(realmObjectSource.realmGet$is_over());
        realmObjectTarget.realmSet$is_withdraw(realmObjectSource.realmGet$is_withdraw());
        realmObjectTarget.realmSet$withdraw_date(realmObjectSource.realmGet$withdraw_date());
        realmObjectTarget.realmSet$created_date(realmObjectSource.realmGet$created_date());
        realmObjectTarget.realmSet$modified_date(realmObjectSource.realmGet$modified_date());
        realmObjectTarget.realmSet$sts_info(realmObjectSource.realmGet$sts_info());
        realmObjectTarget.realmSet$score_status(realmObjectSource.realmGet$score_status());
        realmObjectTarget.realmSet$expired_date(realmObjectSource.realmGet$expired_date());
        realmObjectTarget.realmSet$sender_id(realmObjectSource.realmGet$sender_id());
        realmObjectTarget.realmSet$user_name(realmObjectSource.realmGet$user_name());
        realmObjectTarget.realmSet$tag_name(realmObjectSource.realmGet$tag_name());
        // A null source link clears the target link, so the row ends up matching the in-memory
        // object.
        STSNewsInfoObject feedInfoObjObj = realmObjectSource.realmGet$feedInfoObj();
        if (feedInfoObjObj == null) {
            realmObjectTarget.realmSet$feedInfoObj(null);
        } else {
            STSNewsInfoObject cachefeedInfoObj = (STSNewsInfoObject) cache.get(feedInfoObjObj);
            if (cachefeedInfoObj != null) {
                realmObjectTarget.realmSet$feedInfoObj(cachefeedInfoObj);
            } else {
                // update is passed as true because this method is reached only when the caller
                // asked for updating.
                realmObjectTarget.realmSet$feedInfoObj(STSNewsInfoObjectRealmProxy.copyOrUpdate(realm, feedInfoObjObj, true, cache));
            }
        }
        FeedRSSInfoObject rssInfoObjObj = realmObjectSource.realmGet$rssInfoObj();
        if (rssInfoObjObj == null) {
            realmObjectTarget.realmSet$rssInfoObj(null);
        } else {
            FeedRSSInfoObject cacherssInfoObj = (FeedRSSInfoObject) cache.get(rssInfoObjObj);
            if (cacherssInfoObj != null) {
                realmObjectTarget.realmSet$rssInfoObj(cacherssInfoObj);
            } else {
                realmObjectTarget.realmSet$rssInfoObj(FeedRSSInfoObjectRealmProxy.copyOrUpdate(realm, rssInfoObjObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$has_media(realmObjectSource.realmGet$has_media());
        realmObjectTarget.realmSet$sports_name(realmObjectSource.realmGet$sports_name());
        // The target list is the managed list from the getter, so the writes below go straight to
        // the row.
        RealmList<MediaObject> arrayMediaList = realmObjectSource.realmGet$arrayMedia();
        RealmList<MediaObject> arrayMediaRealmList = realmObjectTarget.realmGet$arrayMedia();
        // Example: target has 3 items and source has 3, giving three set calls; source has 5,
        // giving clear and then five adds; source is null, giving clear and an empty list.
        if (arrayMediaList != null && arrayMediaList.size() == arrayMediaRealmList.size()) {
            // Lists of equal length are updated element by element.
            int size = arrayMediaList.size();
            for (int i = 0; i < size; i++) {
                MediaObject item = arrayMediaList.get(i);
                MediaObject cachearrayMedia = (MediaObject) cache.get(item);
                if (cachearrayMedia != null) {
                    // set keeps the length, and source item i replaces the link at position i.
                    arrayMediaRealmList.set(i, cachearrayMedia);
                } else {
                    arrayMediaRealmList.set(i, MediaObjectRealmProxy.copyOrUpdate(realm, item, true, cache));
                }
            }
        } else {
            // clear removes links only; the MediaObject rows stay in their table.
            arrayMediaRealmList.clear();
            if (arrayMediaList != null) {
                for (int i = 0; i < arrayMediaList.size(); i++) {
                    MediaObject item = arrayMediaList.get(i);
                    MediaObject cachearrayMedia = (MediaObject) cache.get(item);
                    if (cachearrayMedia != null) {
                        arrayMediaRealmList.add(cachearrayMedia);
                    } else {
                        arrayMediaRealmList.add(MediaObjectRealmProxy.copyOrUpdate(realm, item, true, cache));
                    }
                }
            }
        }
        // Same equal-size and clear-and-refill handling as arrayMedia, for TaggedUser.
        RealmList<TaggedUser> taggedUsersList = realmObjectSource.realmGet$taggedUsers();
        RealmList<TaggedUser> taggedUsersRealmList = realmObjectTarget.realmGet$taggedUsers();
        if (taggedUsersList != null && taggedUsersList.size() == taggedUsersRealmList.size()) {
            // Lists of equal length are updated element by element.
            int size = taggedUsersList.size();
            for (int i = 0; i < size; i++) {
                TaggedUser item = taggedUsersList.get(i);
                TaggedUser cachetaggedUsers = (TaggedUser) cache.get(item);
                if (cachetaggedUsers != null) {
                    taggedUsersRealmList.set(i, cachetaggedUsers);
                } else {
                    taggedUsersRealmList.set(i, TaggedUserRealmProxy.copyOrUpdate(realm, item, true, cache));
                }
            }
        } else {
            taggedUsersRealmList.clear();
            if (taggedUsersList != null) {
                for (int i = 0; i < taggedUsersList.size(); i++) {
                    TaggedUser item = taggedUsersList.get(i);
                    TaggedUser cachetaggedUsers = (TaggedUser) cache.get(item);
                    if (cachetaggedUsers != null) {
                        taggedUsersRealmList.add(cachetaggedUsers);
                    } else {
                        taggedUsersRealmList.add(TaggedUserRealmProxy.copyOrUpdate(realm, item, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid reports this object invalid, and reads no
     * columns in that case. Otherwise it lists each field as {name:value} inside ScoreBasicObject
     * = proxy[...]. A present link prints only its class name, and a list prints its size, for
     * example {arrayMedia:RealmList<MediaObject>[2]}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ScoreBasicObject = proxy[");
        stringBuilder.append("{sts_id:");
        // Each getter is called twice, once for the null test and once for the value, and both
        // calls read the row.
        stringBuilder.append(realmGet$sts_id() != null ? realmGet$sts_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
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
        stringBuilder.append("{sts_type_id:");
        stringBuilder.append(realmGet$sts_type_id() != null ? realmGet$sts_type_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sts_type:");
        stringBuilder.append(realmGet$sts_type() != null ? realmGet$sts_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{owner_id:");
        stringBuilder.append(realmGet$owner_id() != null ? realmGet$owner_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{score_time:");
        stringBuilder.append(realmGet$score_time() != null ? realmGet$score_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{home_score:");
        stringBuilder.append(realmGet$home_score() != null ? realmGet$home_score() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{away_score:");
        stringBuilder.append(realmGet$away_score() != null ? realmGet$away_score() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_over:");
        stringBuilder.append(realmGet$is_over() != null ? realmGet$is_over() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_withdraw:");
        stringBuilder.append(realmGet$is_withdraw() != null ? realmGet$is_withdraw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{withdraw_date:");
        stringBuilder.append(realmGet$withdraw_date() != null ? realmGet$withdraw_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_date:");
        stringBuilder.append(realmGet$created_date() != null ? realmGet$created_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modified_date:");
        stringBuilder.append(realmGet$modified_date() != null ? realmGet$modified_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sts_info:");
        stringBuilder.append(realmGet$sts_info() != null ? realmGet$sts_info() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{score_status:");
        stringBuilder.append(realmGet$score_status() != null ? realmGet$score_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expired_date:");
        stringBuilder.append(realmGet$expired_date() != null ? realmGet$expired_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sender_id:");
        stringBuilder.append(realmGet$sender_id() != null ? realmGet$sender_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_name:");
        stringBuilder.append(realmGet$user_name() != null ? realmGet$user_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag_name:");
        stringBuilder.append(realmGet$tag_name() != null ? realmGet$tag_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feedInfoObj:");
        // A link prints its type name rather than its contents, so the output does not follow
        // links into other objects.
        stringBuilder.append(realmGet$feedInfoObj() != null ? "STSNewsInfoObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rssInfoObj:");
        stringBuilder.append(realmGet$rssInfoObj() != null ? "FeedRSSInfoObject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{has_media:");
        stringBuilder.append(realmGet$has_media() != null ? realmGet$has_media() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sports_name:");
        stringBuilder.append(realmGet$sports_name() != null ? realmGet$sports_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrayMedia:");
        // size() goes through realmGet$arrayMedia, which builds and caches the list wrapper if it
        // did not exist yet.
        stringBuilder.append("RealmList<MediaObject>[").append(realmGet$arrayMedia().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taggedUsers:");
        stringBuilder.append("RealmList<TaggedUser>[").append(realmGet$taggedUsers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static helpers and other proxies reach this object's realm and row index when
     * checking ownership or linking.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the table name and the row index, the same three values equals
     * compares, so two proxies for one row hash alike. Field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // With path hash p, table-name hash t and folded index r, the result is
        // 31*(31*(31*17+p)+t)+r.
        int result = 17;
        // A null path or table name adds 0, matching the null-safe comparison in equals.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XORing its two halves: index 5 gives 5, and index
        // 4294967299 (2^32 + 3) gives 3 ^ 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * realm file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an unmanaged ScoreBasicObject is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ScoreBasicObjectRealmProxy aScoreBasicObject = (ScoreBasicObjectRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aScoreBasicObject.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and a single null path counts as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aScoreBasicObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; the same file and table with different indices are
        // different objects.
        if (proxyState.getRow$realm().getIndex() != aScoreBasicObject.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
