/*
 * Backs the FeedRSSInfoObject model with a Realm table row. Each managed instance holds a
 * ProxyState (the Realm plus a Row) and a FeedRSSInfoObjectColumnInfo of column indices, and each
 * realmGet$/realmSet$ field accessor reads or writes that row instead of Java fields. The static
 * methods bring data in by several routes: JSON objects or streams, copyOrUpdate/copy/update for
 * object graphs, and insert/insertOrUpdate, which write rows through native table calls without
 * building proxies; createDetachedCopy takes data back out as unmanaged objects. The string id is
 * the primary key: lookups use findFirstString or findFirstNull on idIndex, and a stored id can
 * never be changed. TaggedUser links in taggedUsers are delegated to TaggedUserRealmProxy with the
 * same Realm and cache map, so a shared reference ends up as one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bridebex.sts.ws.model.FeedRSSInfoObject;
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

/**
 * Managed form of FeedRSSInfoObject. An instance is only usable once proxyState is set, so the
 * accessors, hashCode and equals all assume an object built by Realm through the object-context
 * steps below, not one made with new on its own.
 */
@SuppressWarnings({"unused", "cast"})
public class FeedRSSInfoObjectRealmProxy extends FeedRSSInfoObject
        implements RealmObjectProxy, FeedRSSInfoObjectRealmProxyInterface {

    // Maps each persisted property to its column index in the live schema. The ColumnInfo base
    // lets this set of indices be duplicated as mutable or immutable through copy(boolean).
    static final class FeedRSSInfoObjectColumnInfo extends ColumnInfo {
        /**
         * Each index is looked up by property name when this object is built, so it holds whatever
         * column order the stored table has. All accessors and static writers reach columns only
         * through these fields.
         */
        long idIndex;
        long publication_dateIndex;
        long feed_orig_urlIndex;
        long team_idIndex;
        long team_nameIndex;
        long team_logoIndex;
        long sports_typeIndex;
        long sports_nameIndex;
        long is_favoriteIndex;
        long feed_short_textIndex;
        long taggedUsersIndex;

        FeedRSSInfoObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 11 matches the eleven properties registered below and in
            // createExpectedObjectSchemaInfo. Adding a property means updating this count, the
            // registrations, the builder, FIELD_NAMES and copy(ColumnInfo, ColumnInfo) together.
            super(11);
            // This lookup key must be the same string used as the builder name in
            // createExpectedObjectSchemaInfo and returned by getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FeedRSSInfoObject");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.publication_dateIndex = addColumnDetails("publication_date", objectSchemaInfo);
            this.feed_orig_urlIndex = addColumnDetails("feed_orig_url", objectSchemaInfo);
            this.team_idIndex = addColumnDetails("team_id", objectSchemaInfo);
            this.team_nameIndex = addColumnDetails("team_name", objectSchemaInfo);
            this.team_logoIndex = addColumnDetails("team_logo", objectSchemaInfo);
            this.sports_typeIndex = addColumnDetails("sports_type", objectSchemaInfo);
            this.sports_nameIndex = addColumnDetails("sports_name", objectSchemaInfo);
            this.is_favoriteIndex = addColumnDetails("is_favorite", objectSchemaInfo);
            this.feed_short_textIndex = addColumnDetails("feed_short_text", objectSchemaInfo);
            this.taggedUsersIndex = addColumnDetails("taggedUsers", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor handles what ColumnInfo
         * itself holds. The eleven index fields are declared in this subclass, so copy(src, this)
         * has to fill them in.
         */
        FeedRSSInfoObjectColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column-info object with the same indices and the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FeedRSSInfoObjectColumnInfo(this, mutable);
        }

        /**
         * Casts both sides to this subclass, so only FeedRSSInfoObjectColumnInfo instances may be
         * passed in. Any index field left out of the list below would keep the destination's old
         * value after a copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FeedRSSInfoObjectColumnInfo src = (FeedRSSInfoObjectColumnInfo) rawSrc;
            final FeedRSSInfoObjectColumnInfo dst = (FeedRSSInfoObjectColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.publication_dateIndex = src.publication_dateIndex;
            dst.feed_orig_urlIndex = src.feed_orig_urlIndex;
            dst.team_idIndex = src.team_idIndex;
            dst.team_nameIndex = src.team_nameIndex;
            dst.team_logoIndex = src.team_logoIndex;
            dst.sports_typeIndex = src.sports_typeIndex;
            dst.sports_nameIndex = src.sports_nameIndex;
            dst.is_favoriteIndex = src.is_favoriteIndex;
            dst.feed_short_textIndex = src.feed_short_textIndex;
            dst.taggedUsersIndex = src.taggedUsersIndex;
        }
    }

    // Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    // Set together with proxyState by realm$injectObjectContext. It stays null on a proxy that has
    // not been injected.
    private FeedRSSInfoObjectColumnInfo columnInfo;
    // Holds the Realm, the row, the default-acceptance flag and the excluded fields. Every
    // accessor dereferences it, so it must be set before any of them runs.
    private ProxyState<FeedRSSInfoObject> proxyState;
    // Lazily built wrapper over the taggedUsers link list. Every later realmGet$taggedUsers call
    // on this proxy returns this same object.
    private RealmList<TaggedUser> taggedUsersRealmList;

    // The body assumes proxyState is already non-null. realm$injectObjectContext is the only shown
    // code that sets it, from BaseRealm.objectContext, which the static methods here fill just
    // before calling new and clear afterwards. Marking construction finished ends the phase in
    // which setters take their isUnderConstruction branch.
    FeedRSSInfoObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    // Binds this proxy to the Realm, row, column info, default-acceptance flag and excluded-field
    // list held in the thread's object context. The early return makes a repeated call do nothing,
    // so the first context injected stays in force.
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        // The context is read per thread, so it only carries what was set on this thread just
        // before the proxy was constructed.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (FeedRSSInfoObjectColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<FeedRSSInfoObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    // Runs the owning Realm's validity check before reading the row, so a read after the Realm is
    // closed fails at the check. A null cell comes back as null.
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    // Primary-key writes never take effect. During construction the value is dropped, because the
    // row was created with its id already (createObjectInternal receives it). After construction
    // every call throws RealmException, even if value equals the stored id.
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    // Plain nullable string read. The text is returned exactly as stored, with no parsing as a
    // date.
    @SuppressWarnings("cast")
    public String realmGet$publication_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.publication_dateIndex);
    }

    // Writes take one of two paths. While the proxy is under construction, a value is kept only if
    // the creating call accepted defaults (createOrUpdateUsingJsonObject passes true, copy passes
    // false), and it goes through the table with the trailing flag set. Once construction is
    // finished, the Realm is checked and the row is updated directly.
    public void realmSet$publication_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is sent to setNull rather than setString. The schema builder leaves this column
            // nullable, so clearing it is allowed.
            if (value == null) {
                row.getTable().setNull(columnInfo.publication_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.publication_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        // The proxy is finished here, so this is an ordinary write to a managed object and must
        // happen inside a write transaction of the owning Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publication_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.publication_dateIndex, value);
        }
    }

    // Returns the stored URL text or null. Nothing checks that it is a valid URL.
    @SuppressWarnings("cast")
    public String realmGet$feed_orig_url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feed_orig_urlIndex);
    }

    // Same two-phase write as publication_date, aimed at feed_orig_urlIndex. A value passed while
    // defaults are rejected, such as during copy, is dropped silently rather than stored.
    public void realmSet$feed_orig_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.feed_orig_urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.feed_orig_urlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.feed_orig_urlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.feed_orig_urlIndex, value);
        }
    }

    // team_id is free text in this table and is not a link. Reads return it exactly as stored.
    @SuppressWarnings("cast")
    public String realmGet$team_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.team_idIndex);
    }

    // Example: during a JSON create with team_id "7", acceptDefaultValue is true, so "7" is
    // written through table.setString with the trailing flag set. Setting it to null later on the
    // finished proxy calls row.setNull instead.
    public void realmSet$team_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.team_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.team_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.team_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.team_idIndex, value);
        }
    }

    // Returns the stored team name, or null when the column was never set or was cleared.
    @SuppressWarnings("cast")
    public String realmGet$team_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.team_nameIndex);
    }

    // Same two-phase write, aimed at team_nameIndex. Under construction the write uses the row's
    // table and index; afterwards it goes through the Row itself.
    public void realmSet$team_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.team_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.team_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.team_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.team_nameIndex, value);
        }
    }

    // Returns the stored logo string or null. No image data is held here, only text.
    @SuppressWarnings("cast")
    public String realmGet$team_logo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.team_logoIndex);
    }

    // Same two-phase write for team_logoIndex. On a finished proxy a null value removes the stored
    // logo text.
    public void realmSet$team_logo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.team_logoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.team_logoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.team_logoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.team_logoIndex, value);
        }
    }

    // sports_type is stored as a string. Any numeric meaning belongs to callers and is not checked
    // here.
    @SuppressWarnings("cast")
    public String realmGet$sports_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sports_typeIndex);
    }

    // Same two-phase write for sports_typeIndex. The checkIfValid call in the second phase means a
    // write on a closed Realm fails before reaching the row.
    public void realmSet$sports_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sports_typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sports_typeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sports_typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sports_typeIndex, value);
        }
    }

    // Returns the stored sport name or null.
    @SuppressWarnings("cast")
    public String realmGet$sports_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sports_nameIndex);
    }

    // Same two-phase write for sports_nameIndex. The construction branch returns early, so it
    // never reaches the validity check in the second phase.
    public void realmSet$sports_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sports_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sports_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sports_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sports_nameIndex, value);
        }
    }

    // is_favorite is a string column, not a boolean. Callers receive whatever text was stored, or
    // null.
    @SuppressWarnings("cast")
    public String realmGet$is_favorite() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_favoriteIndex);
    }

    // Same two-phase write for is_favoriteIndex. Any string is accepted, and nothing limits the
    // values to a yes/no pair.
    public void realmSet$is_favorite(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_favoriteIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.is_favoriteIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_favoriteIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.is_favoriteIndex, value);
        }
    }

    // Returns the stored short text or null.
    @SuppressWarnings("cast")
    public String realmGet$feed_short_text() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feed_short_textIndex);
    }

    // Same two-phase write for feed_short_textIndex. Example: copy() calls this while defaults are
    // rejected? No: copy() calls it after the object is created, so the write takes the second,
    // direct path.
    public void realmSet$feed_short_text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.feed_short_textIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.feed_short_textIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.feed_short_textIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.feed_short_textIndex, value);
        }
    }

    // The first call wraps the row's link list in a RealmList and caches it. Later calls return
    // that same live object, so changes made through any reference reach the same stored links.
    // The wrapper lasts as long as the proxy, since the row and column index are fixed when the
    // proxy is injected.
    @SuppressWarnings("cast")
    public RealmList<com.bridebex.sts.ws.model.TaggedUser> realmGet$taggedUsers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (taggedUsersRealmList != null) {
            return taggedUsersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.taggedUsersIndex);
            taggedUsersRealmList = new RealmList<com.bridebex.sts.ws.model.TaggedUser>(TaggedUser.class, osList, proxyState.getRealm$realm());
            return taggedUsersRealmList;
        }
    }

    // Replaces the stored links with value. During construction the call is ignored unless
    // defaults are accepted and taggedUsers is absent from the excluded fields.
    // createOrUpdateUsingJsonObject excludes it when the JSON carries the key, so only the list
    // written from the JSON afterwards is stored.
    public void realmSet$taggedUsers(RealmList<com.bridebex.sts.ws.model.TaggedUser> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("taggedUsers")) {
                return;
            }
            // An unmanaged list is rebuilt so that each element is managed before it is linked.
            // Nulls and already-managed items pass through, and others are copied in with
            // copyToRealm. The cast requires the owning BaseRealm to be a Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<com.bridebex.sts.ws.model.TaggedUser> original = value;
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

        // Both the construction path that got past its checks and a normal call reach this point.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.taggedUsersIndex);
        // A null value counts as zero elements. Example: with 3 stored links, a value of size 3
        // overwrites each slot i with setRow. A value of size 2 triggers removeAll and then two
        // addRow calls. A null triggers removeAll and returns, leaving an empty list.
        int objects = (value == null) ? 0 : value.size();
        if (objects == osList.size()) {
            // Update entire list
            for (int i = 0; i < objects; i++) {
                com.bridebex.sts.ws.model.TaggedUser linkedObject = value.get(i);
                // checkValidObject runs before the cast because the row index is read through the
                // element's own proxy state, which requires a managed element.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Remove all links and recreate the list
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                com.bridebex.sts.ws.model.TaggedUser linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    // Describes the table this proxy expects, in the same order as the ColumnInfo registrations
    // and FIELD_NAMES. The builder is sized for 11 persisted properties and 0 computed ones.
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FeedRSSInfoObject", 11, 0);
        // id is the only property with its first two flags true, marking it as primary key and
        // indexed. That is what the findFirstString lookups and createRowWithPrimaryKey calls on
        // idIndex rely on. Its last flag is false, which leaves it nullable, so every lookup has a
        // findFirstNull branch.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("publication_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("feed_orig_url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("team_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("team_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("team_logo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sports_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sports_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_favorite", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("feed_short_text", RealmFieldType.STRING, false, false, false);
        // taggedUsers is a LIST link to the TaggedUser table rather than a string column.
        // ColumnInfo still resolves its index by name, but all writers reach it through OsList.
        builder.addPersistedLinkProperty("taggedUsers", RealmFieldType.LIST, "TaggedUser");
        return builder.build();
    }

    // Returns the shared schema description built when the class loaded.
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Resolves this class's column indices against the given schema info.
    public static FeedRSSInfoObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FeedRSSInfoObjectColumnInfo(schemaInfo);
    }

    // Table and object-schema name. The same literal is used for the ColumnInfo lookup and the
    // builder name.
    public static String getSimpleClassName() {
        return "FeedRSSInfoObject";
    }

    // Property names in schema order. The list is wrapped as unmodifiable, so callers cannot
    // change the shared instance.
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(11);
        fieldNames.add("id");
        fieldNames.add("publication_date");
        fieldNames.add("feed_orig_url");
        fieldNames.add("team_id");
        fieldNames.add("team_name");
        fieldNames.add("team_logo");
        fieldNames.add("sports_type");
        fieldNames.add("sports_name");
        fieldNames.add("is_favorite");
        fieldNames.add("feed_short_text");
        fieldNames.add("taggedUsers");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    // Writes one JSON object into the Realm and returns the managed object. With update set, an
    // existing row with the same id is reused; otherwise a new row is created, and a missing id
    // key throws IllegalArgumentException. Only keys present in the JSON are written afterwards.
    // Values are read with getString, so a number in the JSON arrives as its text form.
    @SuppressWarnings("cast")
    public static com.bridebex.sts.ws.model.FeedRSSInfoObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds properties the new row must not take defaults for. taggedUsers is the only name
        // ever added.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.bridebex.sts.ws.model.FeedRSSInfoObject obj = null;
        // Looks for an existing row only when update is requested. Otherwise a new row is always
        // attempted.
        if (update) {
            Table table = realm.getTable(com.bridebex.sts.ws.model.FeedRSSInfoObject.class);
            FeedRSSInfoObjectColumnInfo columnInfo = (FeedRSSInfoObjectColumnInfo) realm.getSchema().getColumnInfo(com.bridebex.sts.ws.model.FeedRSSInfoObject.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent. Example: update=true and no
            // "id" key leads to a search for a row with a null id. If none exists, creation below
            // throws because the key is missing.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Binds a proxy to the found row through the thread's object context, with false
                // so default values are not accepted. The finally clears the context even if
                // construction fails, so a later proxy on this thread cannot pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.bridebex.sts.ws.model.FeedRSSInfoObject.class), false, Collections.<String> emptyList());
                    obj = new io.realm.FeedRSSInfoObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id.
        if (obj == null) {
            // Excluding taggedUsers means any list set while the object is built is skipped, so
            // the stored links come only from the JSON array written below.
            if (json.has("taggedUsers")) {
                excludeFields.add("taggedUsers");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A present but null id creates a row keyed by null, with defaults accepted
                    // (true) for the fields the JSON does not mention.
                    obj = (io.realm.FeedRSSInfoObjectRealmProxy) realm.createObjectInternal(com.bridebex.sts.ws.model.FeedRSSInfoObject.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.FeedRSSInfoObjectRealmProxy) realm.createObjectInternal(com.bridebex.sts.ws.model.FeedRSSInfoObject.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here obj is a managed proxy in either case. Each present key is written, a JSON
        // null clears the column, and a missing key leaves the column as it was (existing row) or
        // as created (new row).
        final FeedRSSInfoObjectRealmProxyInterface objProxy = (FeedRSSInfoObjectRealmProxyInterface) obj;
        if (json.has("publication_date")) {
            if (json.isNull("publication_date")) {
                objProxy.realmSet$publication_date(null);
            } else {
                objProxy.realmSet$publication_date((String) json.getString("publication_date"));
            }
        }
        if (json.has("feed_orig_url")) {
            if (json.isNull("feed_orig_url")) {
                objProxy.realmSet$feed_orig_url(null);
            } else {
                objProxy.realmSet$feed_orig_url((String) json.getString("feed_orig_url"));
            }
        }
        if (json.has("team_id")) {
            if (json.isNull("team_id")) {
                objProxy.realmSet$team_id(null);
            } else {
                objProxy.realmSet$team_id((String) json.getString("team_id"));
            }
        }
        if (json.has("team_name")) {
            if (json.isNull("team_name")) {
                objProxy.realmSet$team_name(null);
            } else {
                objProxy.realmSet$team_name((String) json.getString("team_name"));
            }
        }
        if (json.has("team_logo")) {
            if (json.isNull("team_logo")) {
                objProxy.realmSet$team_logo(null);
            } else {
                objProxy.realmSet$team_logo((String) json.getString("team_logo"));
            }
        }
        if (json.has("sports_type")) {
            if (json.isNull("sports_type")) {
                objProxy.realmSet$sports_type(null);
            } else {
                objProxy.realmSet$sports_type((String) json.getString("sports_type"));
            }
        }
        if (json.has("sports_name")) {
            if (json.isNull("sports_name")) {
                objProxy.realmSet$sports_name(null);
            } else {
                objProxy.realmSet$sports_name((String) json.getString("sports_name"));
            }
        }
        if (json.has("is_favorite")) {
            if (json.isNull("is_favorite")) {
                objProxy.realmSet$is_favorite(null);
            } else {
                objProxy.realmSet$is_favorite((String) json.getString("is_favorite"));
            }
        }
        if (json.has("feed_short_text")) {
            if (json.isNull("feed_short_text")) {
                objProxy.realmSet$feed_short_text(null);
            } else {
                objProxy.realmSet$feed_short_text((String) json.getString("feed_short_text"));
            }
        }
        // A JSON null empties the stored list through realmSet$taggedUsers(null). An array clears
        // the list first, then each element is created or updated by TaggedUserRealmProxy with the
        // same update flag and appended, so the stored order follows the array.
        if (json.has("taggedUsers")) {
            if (json.isNull("taggedUsers")) {
                objProxy.realmSet$taggedUsers(null);
            } else {
                // Clearing first makes the result exactly the array's contents, not a merge with
                // the old links.
                objProxy.realmGet$taggedUsers().clear();
                JSONArray array = json.getJSONArray("taggedUsers");
                for (int i = 0; i < array.length(); i++) {
                    com.bridebex.sts.ws.model.TaggedUser item = TaggedUserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$taggedUsers().add(item);
                }
            }
        }
        return obj;
    }

    // Parses one JSON object from a stream into an unmanaged instance, then copies it into the
    // Realm. Unlike the JSONObject path it never looks up an existing row, and unknown keys are
    // skipped. It throws IllegalArgumentException when no id key was seen.
    @SuppressWarnings("cast")
    public static com.bridebex.sts.ws.model.FeedRSSInfoObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is a plain model instance, not this proxy, so the id setter called below is not the
        // proxy override that rejects key changes.
        final com.bridebex.sts.ws.model.FeedRSSInfoObject obj = new com.bridebex.sts.ws.model.FeedRSSInfoObject();
        final FeedRSSInfoObjectRealmProxyInterface objProxy = (FeedRSSInfoObjectRealmProxyInterface) obj;
        // The loop consumes every name/value pair of the object, and endObject after it closes the
        // object on the reader.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek must come before nextString, because nextString does not accept a JSON null
                // token. A null is consumed with skipValue and stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for a null id as well: only the presence of the key is required.
                jsonHasPrimaryKey = true;
            } else if (name.equals("publication_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$publication_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$publication_date(null);
                }
            } else if (name.equals("feed_orig_url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$feed_orig_url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$feed_orig_url(null);
                }
            } else if (name.equals("team_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$team_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$team_id(null);
                }
            } else if (name.equals("team_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$team_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$team_name(null);
                }
            } else if (name.equals("team_logo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$team_logo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$team_logo(null);
                }
            } else if (name.equals("sports_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sports_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sports_type(null);
                }
            } else if (name.equals("sports_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sports_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sports_name(null);
                }
            } else if (name.equals("is_favorite")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_favorite((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_favorite(null);
                }
            } else if (name.equals("feed_short_text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$feed_short_text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$feed_short_text(null);
                }
            } else if (name.equals("taggedUsers")) {
                // A null list token is consumed and stored as a null list on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$taggedUsers(null);
                } else {
                    // A fresh list is attached first, so each parsed element can be appended
                    // through the getter.
                    objProxy.realmSet$taggedUsers(new RealmList<com.bridebex.sts.ws.model.TaggedUser>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read from the same reader by
                        // TaggedUserRealmProxy.createUsingJsonStream and appended in array order.
                        com.bridebex.sts.ws.model.TaggedUser item = TaggedUserRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$taggedUsers().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys have their whole value skipped, nested objects included, so parsing
                // continues with the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"team_name":"x"} parses without error but throws here, because no id was ever
        // read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The parsed object enters the Realm only here, through copyToRealm. A stream without an
        // id throws before this point, so no FeedRSSInfoObject row is made for it.
        return realm.copyToRealm(obj);
    }

    // Returns a managed object for the given one, either reusing a row with the same id (when
    // update is set) or creating a new row. The cache maps each source object to its managed
    // result, so an object reached twice in one graph is written once.
    public static com.bridebex.sts.ws.model.FeedRSSInfoObject copyOrUpdate(Realm realm, com.bridebex.sts.ws.model.FeedRSSInfoObject object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Already-managed objects are handled first. One from a Realm on another thread is
            // rejected. One from a Realm at the same path is returned unchanged. One from a
            // different path on this thread falls through and is copied.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled earlier in this call returns its managed counterpart, with no
        // further writes.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.bridebex.sts.ws.model.FeedRSSInfoObject) cachedRealmObject;
        } else {
            com.bridebex.sts.ws.model.FeedRSSInfoObject realmObject = null;
            boolean canUpdate = update;
            // With update set, the source's id selects an existing row. A null id is searched with
            // findFirstNull.
            if (canUpdate) {
                Table table = realm.getTable(com.bridebex.sts.ws.model.FeedRSSInfoObject.class);
                FeedRSSInfoObjectColumnInfo columnInfo = (FeedRSSInfoObjectColumnInfo) realm.getSchema().getColumnInfo(com.bridebex.sts.ws.model.FeedRSSInfoObject.class);
                long pkColumnIndex = columnInfo.idIndex;
                String value = ((FeedRSSInfoObjectRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.bridebex.sts.ws.model.FeedRSSInfoObject.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.FeedRSSInfoObjectRealmProxy();
                        // Cached before update() runs, so a reference back to this source during
                        // the list update resolves to this proxy instead of being looked up again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // Example: update=true and id "a1" exists leads to update() overwriting that row.
            // update=true with no match sets canUpdate false and goes to copy(), which creates a
            // new row. update=false goes straight to copy() without a lookup.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    // Creates a new row for newObject and fills it from the source's getters. Callers reach this
    // after deciding that no existing row should be updated.
    public static com.bridebex.sts.ws.model.FeedRSSInfoObject copy(Realm realm, com.bridebex.sts.ws.model.FeedRSSInfoObject newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.bridebex.sts.ws.model.FeedRSSInfoObject) cachedRealmObject;
        } else {
            // rejectDefaultValues and exclude fields.
            com.bridebex.sts.ws.model.FeedRSSInfoObject realmObject = realm.createObjectInternal(com.bridebex.sts.ws.model.FeedRSSInfoObject.class, ((FeedRSSInfoObjectRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Registered before the fields are copied, so a cycle leading back to newObject
            // returns this same managed object instead of recursing.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            FeedRSSInfoObjectRealmProxyInterface realmObjectSource = (FeedRSSInfoObjectRealmProxyInterface) newObject;
            FeedRSSInfoObjectRealmProxyInterface realmObjectCopy = (FeedRSSInfoObjectRealmProxyInterface) realmObject;

            // id is not copied again, because it was set when the row was created.
            realmObjectCopy.realmSet$publication_date(realmObjectSource.realmGet$publication_date());
            realmObjectCopy.realmSet$feed_orig_url(realmObjectSource.realmGet$feed_orig_url());
            realmObjectCopy.realmSet$team_id(realmObjectSource.realmGet$team_id());
            realmObjectCopy.realmSet$team_name(realmObjectSource.realmGet$team_name());
            realmObjectCopy.realmSet$team_logo(realmObjectSource.realmGet$team_logo());
            realmObjectCopy.realmSet$sports_type(realmObjectSource.realmGet$sports_type());
            realmObjectCopy.realmSet$sports_name(realmObjectSource.realmGet$sports_name());
            realmObjectCopy.realmSet$is_favorite(realmObjectSource.realmGet$is_favorite());
            realmObjectCopy.realmSet$feed_short_text(realmObjectSource.realmGet$feed_short_text());

            RealmList<com.bridebex.sts.ws.model.TaggedUser> taggedUsersList = realmObjectSource.realmGet$taggedUsers();
            // A null source list leaves the new row's list as created. Otherwise items are linked
            // in source order, and any object already handled in this call is reused through the
            // cache.
            if (taggedUsersList != null) {
                RealmList<com.bridebex.sts.ws.model.TaggedUser> taggedUsersRealmList = realmObjectCopy.realmGet$taggedUsers();
                taggedUsersRealmList.clear();
                for (int i = 0; i < taggedUsersList.size(); i++) {
                    com.bridebex.sts.ws.model.TaggedUser taggedUsersItem = taggedUsersList.get(i);
                    com.bridebex.sts.ws.model.TaggedUser cachetaggedUsers = (com.bridebex.sts.ws.model.TaggedUser) cache.get(taggedUsersItem);
                    if (cachetaggedUsers != null) {
                        taggedUsersRealmList.add(cachetaggedUsers);
                    } else {
                        // Uncached items are passed on with the caller's update flag, so nested
                        // TaggedUser objects follow the same reuse-or-create choice as the parent.
                        taggedUsersRealmList.add(TaggedUserRealmProxy.copyOrUpdate(realm, taggedUsersItem, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    // Writes one object as a new row through native table calls and returns its row index. An
    // object already managed at this Realm's path is not written again. An existing row with the
    // same id is an error, not an overwrite.
    public static long insert(Realm realm, com.bridebex.sts.ws.model.FeedRSSInfoObject object, Map<RealmModel,Long> cache) {
        // Returns the existing row index when the object is already managed by a Realm at the same
        // path. Nothing is written in that case.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.bridebex.sts.ws.model.FeedRSSInfoObject.class);
        long tableNativePtr = table.getNativePtr();
        FeedRSSInfoObjectColumnInfo columnInfo = (FeedRSSInfoObjectColumnInfo) realm.getSchema().getColumnInfo(com.bridebex.sts.ws.model.FeedRSSInfoObject.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((FeedRSSInfoObjectRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // The primary-key lookup decides whether a row may be created. A null id searches for a
        // null key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A match means the key already exists, so insert refuses it through
        // throwDuplicatePrimaryKeyException instead of overwriting. insertOrUpdate is the path
        // that overwrites.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the links are written, so a later reference to this same object within the
        // call maps to this row.
        cache.put(object, rowIndex);
        String realmGet$publication_date = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$publication_date();
        // Null fields are skipped rather than written, because the row has just been created. The
        // trailing false marks these as explicit writes, not default ones.
        if (realmGet$publication_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publication_dateIndex, rowIndex, realmGet$publication_date, false);
        }
        String realmGet$feed_orig_url = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$feed_orig_url();
        if (realmGet$feed_orig_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feed_orig_urlIndex, rowIndex, realmGet$feed_orig_url, false);
        }
        String realmGet$team_id = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$team_id();
        if (realmGet$team_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_idIndex, rowIndex, realmGet$team_id, false);
        }
        String realmGet$team_name = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$team_name();
        if (realmGet$team_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_nameIndex, rowIndex, realmGet$team_name, false);
        }
        String realmGet$team_logo = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$team_logo();
        if (realmGet$team_logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_logoIndex, rowIndex, realmGet$team_logo, false);
        }
        String realmGet$sports_type = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$sports_type();
        if (realmGet$sports_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sports_typeIndex, rowIndex, realmGet$sports_type, false);
        }
        String realmGet$sports_name = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$sports_name();
        if (realmGet$sports_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sports_nameIndex, rowIndex, realmGet$sports_name, false);
        }
        String realmGet$is_favorite = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$is_favorite();
        if (realmGet$is_favorite != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_favoriteIndex, rowIndex, realmGet$is_favorite, false);
        }
        String realmGet$feed_short_text = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$feed_short_text();
        if (realmGet$feed_short_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feed_short_textIndex, rowIndex, realmGet$feed_short_text, false);
        }

        // Links are appended to the new row's list. Items already in the cache reuse their row,
        // and others are inserted by TaggedUserRealmProxy.insert, which shares the cache.
        RealmList<com.bridebex.sts.ws.model.TaggedUser> taggedUsersList = ((FeedRSSInfoObjectRealmProxyInterface) object).realmGet$taggedUsers();
        if (taggedUsersList != null) {
            OsList taggedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taggedUsersIndex);
            for (com.bridebex.sts.ws.model.TaggedUser taggedUsersItem : taggedUsersList) {
                Long cacheItemIndextaggedUsers = cache.get(taggedUsersItem);
                if (cacheItemIndextaggedUsers == null) {
                    cacheItemIndextaggedUsers = TaggedUserRealmProxy.insert(realm, taggedUsersItem, cache);
                }
                taggedUsersOsList.addRow(cacheItemIndextaggedUsers);
            }
        }

        return rowIndex;
    }

    // Batch form of insert. It follows the same per-object rules but returns nothing: the cache
    // ends up holding the row index of each object it handled.
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, native pointer and column info are fetched once for the whole batch.
        Table table = realm.getTable(com.bridebex.sts.ws.model.FeedRSSInfoObject.class);
        long tableNativePtr = table.getNativePtr();
        FeedRSSInfoObjectColumnInfo columnInfo = (FeedRSSInfoObjectColumnInfo) realm.getSchema().getColumnInfo(com.bridebex.sts.ws.model.FeedRSSInfoObject.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.bridebex.sts.ws.model.FeedRSSInfoObject object = null;
        while (objects.hasNext()) {
            object = (com.bridebex.sts.ws.model.FeedRSSInfoObject) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice, or was
            // already inserted as a link, is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object at this Realm's path only records its existing row index.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = Table.NO_MATCH;
                    String primaryKeyValue = ((FeedRSSInfoObjectRealmProxyInterface) object).realmGet$id();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    } else {
                        // As in single insert, a key already in the table throws rather than
                        // overwriting.
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$publication_date = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$publication_date();
                    if (realmGet$publication_date != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.publication_dateIndex, rowIndex, realmGet$publication_date, false);
                    }
                    String realmGet$feed_orig_url = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$feed_orig_url();
                    if (realmGet$feed_orig_url != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.feed_orig_urlIndex, rowIndex, realmGet$feed_orig_url, false);
                    }
                    String realmGet$team_id = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$team_id();
                    if (realmGet$team_id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.team_idIndex, rowIndex, realmGet$team_id, false);
                    }
                    String realmGet$team_name = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$team_name();
                    if (realmGet$team_name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.team_nameIndex, rowIndex, realmGet$team_name, false);
                    }
                    String realmGet$team_logo = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$team_logo();
                    if (realmGet$team_logo != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.team_logoIndex, rowIndex, realmGet$team_logo, false);
                    }
                    String realmGet$sports_type = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$sports_type();
                    if (realmGet$sports_type != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.sports_typeIndex, rowIndex, realmGet$sports_type, false);
                    }
                    String realmGet$sports_name = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$sports_name();
                    if (realmGet$sports_name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.sports_nameIndex, rowIndex, realmGet$sports_name, false);
                    }
                    String realmGet$is_favorite = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$is_favorite();
                    if (realmGet$is_favorite != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.is_favoriteIndex, rowIndex, realmGet$is_favorite, false);
                    }
                    String realmGet$feed_short_text = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$feed_short_text();
                    if (realmGet$feed_short_text != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.feed_short_textIndex, rowIndex, realmGet$feed_short_text, false);
                    }

                    RealmList<com.bridebex.sts.ws.model.TaggedUser> taggedUsersList = ((FeedRSSInfoObjectRealmProxyInterface) object).realmGet$taggedUsers();
                    if (taggedUsersList != null) {
                        OsList taggedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taggedUsersIndex);
                        for (com.bridebex.sts.ws.model.TaggedUser taggedUsersItem : taggedUsersList) {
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
    }

    // Like insert, but a row with the same id is reused and overwritten instead of causing a
    // duplicate-key error. Every column is written, nulls included, so the row ends up matching
    // the object exactly.
    public static long insertOrUpdate(Realm realm, com.bridebex.sts.ws.model.FeedRSSInfoObject object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.bridebex.sts.ws.model.FeedRSSInfoObject.class);
        long tableNativePtr = table.getNativePtr();
        FeedRSSInfoObjectColumnInfo columnInfo = (FeedRSSInfoObjectColumnInfo) realm.getSchema().getColumnInfo(com.bridebex.sts.ws.model.FeedRSSInfoObject.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((FeedRSSInfoObjectRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // An existing row is reused instead of rejected, which is the difference from insert.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$publication_date = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$publication_date();
        if (realmGet$publication_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publication_dateIndex, rowIndex, realmGet$publication_date, false);
        } else {
            // Unlike insert, a null value is written as null, because the reused row may hold an
            // older value that has to be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.publication_dateIndex, rowIndex, false);
        }
        String realmGet$feed_orig_url = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$feed_orig_url();
        if (realmGet$feed_orig_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feed_orig_urlIndex, rowIndex, realmGet$feed_orig_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feed_orig_urlIndex, rowIndex, false);
        }
        String realmGet$team_id = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$team_id();
        if (realmGet$team_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_idIndex, rowIndex, realmGet$team_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.team_idIndex, rowIndex, false);
        }
        String realmGet$team_name = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$team_name();
        if (realmGet$team_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_nameIndex, rowIndex, realmGet$team_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.team_nameIndex, rowIndex, false);
        }
        String realmGet$team_logo = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$team_logo();
        if (realmGet$team_logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_logoIndex, rowIndex, realmGet$team_logo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.team_logoIndex, rowIndex, false);
        }
        String realmGet$sports_type = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$sports_type();
        if (realmGet$sports_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sports_typeIndex, rowIndex, realmGet$sports_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sports_typeIndex, rowIndex, false);
        }
        String realmGet$sports_name = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$sports_name();
        if (realmGet$sports_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sports_nameIndex, rowIndex, realmGet$sports_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sports_nameIndex, rowIndex, false);
        }
        String realmGet$is_favorite = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$is_favorite();
        if (realmGet$is_favorite != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_favoriteIndex, rowIndex, realmGet$is_favorite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_favoriteIndex, rowIndex, false);
        }
        String realmGet$feed_short_text = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$feed_short_text();
        if (realmGet$feed_short_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feed_short_textIndex, rowIndex, realmGet$feed_short_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feed_short_textIndex, rowIndex, false);
        }

        // The row's current link list is opened first so its length can be compared with the
        // source list.
        OsList taggedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taggedUsersIndex);
        RealmList<com.bridebex.sts.ws.model.TaggedUser> taggedUsersList = ((FeedRSSInfoObjectRealmProxyInterface) object).realmGet$taggedUsers();
        // Example: stored 2 links, source 2 items: each slot i is overwritten with setRow. Stored
        // 2 and source 3, or a null source: removeAll, then the source items (if any) are appended
        // in order.
        if (taggedUsersList != null && taggedUsersList.size() == taggedUsersOsList.size()) {
            // For lists of equal lengths, rows are replaced in place.
            int objects = taggedUsersList.size();
            for (int i = 0; i < objects; i++) {
                com.bridebex.sts.ws.model.TaggedUser taggedUsersItem = taggedUsersList.get(i);
                Long cacheItemIndextaggedUsers = cache.get(taggedUsersItem);
                if (cacheItemIndextaggedUsers == null) {
                    cacheItemIndextaggedUsers = TaggedUserRealmProxy.insertOrUpdate(realm, taggedUsersItem, cache);
                }
                taggedUsersOsList.setRow(i, cacheItemIndextaggedUsers);
            }
        } else {
            // Otherwise, delete everything and re-add from scratch.
            taggedUsersOsList.removeAll();
            // A null source list ends up as an empty stored list.
            if (taggedUsersList != null) {
                for (com.bridebex.sts.ws.model.TaggedUser taggedUsersItem : taggedUsersList) {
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

    // Batch form of insertOrUpdate. It follows the same per-object rules and records each object's
    // row index in the cache instead of returning it.
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.bridebex.sts.ws.model.FeedRSSInfoObject.class);
        long tableNativePtr = table.getNativePtr();
        FeedRSSInfoObjectColumnInfo columnInfo = (FeedRSSInfoObjectColumnInfo) realm.getSchema().getColumnInfo(com.bridebex.sts.ws.model.FeedRSSInfoObject.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.bridebex.sts.ws.model.FeedRSSInfoObject object = null;
        while (objects.hasNext()) {
            object = (com.bridebex.sts.ws.model.FeedRSSInfoObject) objects.next();
            // Objects already in the cache are skipped, so repeats in the iterator and objects
            // already written as links are handled once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    String primaryKeyValue = ((FeedRSSInfoObjectRealmProxyInterface) object).realmGet$id();
                    long rowIndex = Table.NO_MATCH;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    // A missing key gets a new row; an existing key's row is reused and
                    // overwritten below.
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$publication_date = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$publication_date();
                    if (realmGet$publication_date != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.publication_dateIndex, rowIndex, realmGet$publication_date, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.publication_dateIndex, rowIndex, false);
                    }
                    String realmGet$feed_orig_url = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$feed_orig_url();
                    if (realmGet$feed_orig_url != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.feed_orig_urlIndex, rowIndex, realmGet$feed_orig_url, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.feed_orig_urlIndex, rowIndex, false);
                    }
                    String realmGet$team_id = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$team_id();
                    if (realmGet$team_id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.team_idIndex, rowIndex, realmGet$team_id, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.team_idIndex, rowIndex, false);
                    }
                    String realmGet$team_name = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$team_name();
                    if (realmGet$team_name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.team_nameIndex, rowIndex, realmGet$team_name, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.team_nameIndex, rowIndex, false);
                    }
                    String realmGet$team_logo = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$team_logo();
                    if (realmGet$team_logo != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.team_logoIndex, rowIndex, realmGet$team_logo, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.team_logoIndex, rowIndex, false);
                    }
                    String realmGet$sports_type = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$sports_type();
                    if (realmGet$sports_type != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.sports_typeIndex, rowIndex, realmGet$sports_type, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.sports_typeIndex, rowIndex, false);
                    }
                    String realmGet$sports_name = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$sports_name();
                    if (realmGet$sports_name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.sports_nameIndex, rowIndex, realmGet$sports_name, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.sports_nameIndex, rowIndex, false);
                    }
                    String realmGet$is_favorite = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$is_favorite();
                    if (realmGet$is_favorite != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.is_favoriteIndex, rowIndex, realmGet$is_favorite, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.is_favoriteIndex, rowIndex, false);
                    }
                    String realmGet$feed_short_text = ((FeedRSSInfoObjectRealmProxyInterface)object).realmGet$feed_short_text();
                    if (realmGet$feed_short_text != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.feed_short_textIndex, rowIndex, realmGet$feed_short_text, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.feed_short_textIndex, rowIndex, false);
                    }

                    // List handling matches single insertOrUpdate: equal lengths are replaced in
                    // place, and any other case is cleared and refilled.
                    OsList taggedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.taggedUsersIndex);
                    RealmList<com.bridebex.sts.ws.model.TaggedUser> taggedUsersList = ((FeedRSSInfoObjectRealmProxyInterface) object).realmGet$taggedUsers();
                    if (taggedUsersList != null && taggedUsersList.size() == taggedUsersOsList.size()) {
                        // For lists of equal lengths, rows are replaced in place.
                        int objects_size = taggedUsersList.size();
                        for (int i = 0; i < objects_size; i++) {
                            com.bridebex.sts.ws.model.TaggedUser taggedUsersItem = taggedUsersList.get(i);
                            Long cacheItemIndextaggedUsers = cache.get(taggedUsersItem);
                            if (cacheItemIndextaggedUsers == null) {
                                cacheItemIndextaggedUsers = TaggedUserRealmProxy.insertOrUpdate(realm, taggedUsersItem, cache);
                            }
                            taggedUsersOsList.setRow(i, cacheItemIndextaggedUsers);
                        }
                    } else {
                        // Otherwise, delete everything and re-add from scratch.
                        taggedUsersOsList.removeAll();
                        if (taggedUsersList != null) {
                            for (com.bridebex.sts.ws.model.TaggedUser taggedUsersItem : taggedUsersList) {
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
    }

    // Gives other proxies and the static methods access to this object's row and Realm. It returns
    // null until realm$injectObjectContext has run.
    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    // Builds an unmanaged copy of a managed object, following taggedUsers down to maxDepth.
    // Returns null for a null object or when currentDepth is past maxDepth. The cache maps each
    // managed object to its copy and the shallowest depth it was copied at, so shared objects map
    // to one copy.
    public static com.bridebex.sts.ws.model.FeedRSSInfoObject createDetachedCopy(com.bridebex.sts.ws.model.FeedRSSInfoObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        com.bridebex.sts.ws.model.FeedRSSInfoObject unmanagedObject;
        // The first visit creates an empty model instance and records it at the current depth
        // before the fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new com.bridebex.sts.ws.model.FeedRSSInfoObject();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A copy made at this depth or shallower already reaches at least as far, so it is
            // reused. Example: first reached at depth 2 with maxDepth 3, later at depth 1:
            // minDepth becomes 1 and the same unmanaged object is refilled so its links go one
            // level deeper.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.bridebex.sts.ws.model.FeedRSSInfoObject)cachedObject.object;
            }
            unmanagedObject = (com.bridebex.sts.ws.model.FeedRSSInfoObject)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        FeedRSSInfoObjectRealmProxyInterface unmanagedCopy = (FeedRSSInfoObjectRealmProxyInterface) unmanagedObject;
        FeedRSSInfoObjectRealmProxyInterface realmSource = (FeedRSSInfoObjectRealmProxyInterface) realmObject;
        // Unlike copy(), id is copied here, because the target is a plain model object rather than
        // a proxy with a fixed key.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$publication_date(realmSource.realmGet$publication_date());
        unmanagedCopy.realmSet$feed_orig_url(realmSource.realmGet$feed_orig_url());
        unmanagedCopy.realmSet$team_id(realmSource.realmGet$team_id());
        unmanagedCopy.realmSet$team_name(realmSource.realmGet$team_name());
        unmanagedCopy.realmSet$team_logo(realmSource.realmGet$team_logo());
        unmanagedCopy.realmSet$sports_type(realmSource.realmGet$sports_type());
        unmanagedCopy.realmSet$sports_name(realmSource.realmGet$sports_name());
        unmanagedCopy.realmSet$is_favorite(realmSource.realmGet$is_favorite());
        unmanagedCopy.realmSet$feed_short_text(realmSource.realmGet$feed_short_text());

        // Deep copy of taggedUsers
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than empty, so a caller can tell a
            // list that was not loaded from an empty one. Example: maxDepth 0 copies only the ten
            // string fields.
            unmanagedCopy.realmSet$taggedUsers(null);
        } else {
            RealmList<com.bridebex.sts.ws.model.TaggedUser> managedtaggedUsersList = realmSource.realmGet$taggedUsers();
            RealmList<com.bridebex.sts.ws.model.TaggedUser> unmanagedtaggedUsersList = new RealmList<com.bridebex.sts.ws.model.TaggedUser>();
            // The list is attached before it is filled, so items added below appear in the copy.
            unmanagedCopy.realmSet$taggedUsers(unmanagedtaggedUsersList);
            int nextDepth = currentDepth + 1;
            int size = managedtaggedUsersList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied one level deeper with the shared cache, so a TaggedUser
                // reached twice maps to one unmanaged object.
                com.bridebex.sts.ws.model.TaggedUser item = TaggedUserRealmProxy.createDetachedCopy(managedtaggedUsersList.get(i), nextDepth, maxDepth, cache);
                unmanagedtaggedUsersList.add(item);
            }
        }

        return unmanagedObject;
    }

    // Overwrites every non-key field of an existing managed object with the source's values, nulls
    // included, and returns the same managed object. copyOrUpdate calls it once a row with the
    // same id has been found.
    static com.bridebex.sts.ws.model.FeedRSSInfoObject update(Realm realm, com.bridebex.sts.ws.model.FeedRSSInfoObject realmObject, com.bridebex.sts.ws.model.FeedRSSInfoObject newObject, Map<RealmModel, RealmObjectProxy> cache) {
        FeedRSSInfoObjectRealmProxyInterface realmObjectTarget = (FeedRSSInfoObjectRealmProxyInterface) realmObject;
        FeedRSSInfoObjectRealmProxyInterface realmObjectSource = (FeedRSSInfoObjectRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$publication_date(realmObjectSource.realmGet$publication_date());
        realmObjectTarget.realmSet$feed_orig_url(realmObjectSource.realmGet$feed_orig_url());
        realmObjectTarget.realmSet$team_id(realmObjectSource.realmGet$team_id());
        realmObjectTarget.realmSet$team_name(realmObjectSource.realmGet$team_name());
        realmObjectTarget.realmSet$team_logo(realmObjectSource.realmGet$team_logo());
        realmObjectTarget.realmSet$sports_type(realmObjectSource.realmGet$sports_type());
        realmObjectTarget.realmSet$sports_name(realmObjectSource.realmGet$sports_name());
        realmObjectTarget.realmSet$is_favorite(realmObjectSource.realmGet$is_favorite());
        realmObjectTarget.realmSet$feed_short_text(realmObjectSource.realmGet$feed_short_text());
        RealmList<com.bridebex.sts.ws.model.TaggedUser> taggedUsersList = realmObjectSource.realmGet$taggedUsers();
        RealmList<com.bridebex.sts.ws.model.TaggedUser> taggedUsersRealmList = realmObjectTarget.realmGet$taggedUsers();
        // Example: target has 3 links and source 3 items: each slot is set in place. Target 3 and
        // source 1, or a null source: the target list is cleared, then the source items (if any)
        // are added.
        if (taggedUsersList != null && taggedUsersList.size() == taggedUsersRealmList.size()) {
            // For lists of equal lengths, elements are replaced in place.
            int objects = taggedUsersList.size();
            for (int i = 0; i < objects; i++) {
                com.bridebex.sts.ws.model.TaggedUser taggedUsersItem = taggedUsersList.get(i);
                com.bridebex.sts.ws.model.TaggedUser cachetaggedUsers = (com.bridebex.sts.ws.model.TaggedUser) cache.get(taggedUsersItem);
                if (cachetaggedUsers != null) {
                    taggedUsersRealmList.set(i, cachetaggedUsers);
                } else {
                    // Uncached items go through copyOrUpdate with update forced to true, whatever
                    // flag the caller of copyOrUpdate used.
                    taggedUsersRealmList.set(i, TaggedUserRealmProxy.copyOrUpdate(realm, taggedUsersItem, true, cache));
                }
            }
        } else {
            // Otherwise, delete everything and re-add from scratch.
            taggedUsersRealmList.clear();
            if (taggedUsersList != null) {
                for (int i = 0; i < taggedUsersList.size(); i++) {
                    com.bridebex.sts.ws.model.TaggedUser taggedUsersItem = taggedUsersList.get(i);
                    com.bridebex.sts.ws.model.TaggedUser cachetaggedUsers = (com.bridebex.sts.ws.model.TaggedUser) cache.get(taggedUsersItem);
                    if (cachetaggedUsers != null) {
                        taggedUsersRealmList.add(cachetaggedUsers);
                    } else {
                        taggedUsersRealmList.add(TaggedUserRealmProxy.copyOrUpdate(realm, taggedUsersItem, true, cache));
                    }
                }
            }
        }

        return realmObject;
    }

    // Debug text listing every field. Example: FeedRSSInfoObject =
    // proxy[{id:a1},{publication_date:null},...,{taggedUsers:RealmList<TaggedUser>[2]}]. A null
    // field is printed as the text null.
    @Override
    public String toString() {
        // Checked first, so calling toString on a deleted object or one from a closed Realm gives
        // a fixed message instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FeedRSSInfoObject = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publication_date:");
        stringBuilder.append(realmGet$publication_date() != null ? realmGet$publication_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feed_orig_url:");
        stringBuilder.append(realmGet$feed_orig_url() != null ? realmGet$feed_orig_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{team_id:");
        stringBuilder.append(realmGet$team_id() != null ? realmGet$team_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{team_name:");
        stringBuilder.append(realmGet$team_name() != null ? realmGet$team_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{team_logo:");
        stringBuilder.append(realmGet$team_logo() != null ? realmGet$team_logo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sports_type:");
        stringBuilder.append(realmGet$sports_type() != null ? realmGet$sports_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sports_name:");
        stringBuilder.append(realmGet$sports_name() != null ? realmGet$sports_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_favorite:");
        stringBuilder.append(realmGet$is_favorite() != null ? realmGet$is_favorite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feed_short_text:");
        stringBuilder.append(realmGet$feed_short_text() != null ? realmGet$feed_short_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taggedUsers:");
        // The list is shown by its size only; the linked users are not printed.
        stringBuilder.append("RealmList<TaggedUser>[").append(realmGet$taggedUsers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Hashes the object's location (Realm path, table name, row index), not its field values, so
    // it stays consistent with equals. It dereferences proxyState, so the proxy must be injected.
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Example: rowIndex 5 gives 5 ^ 0 = 5, added to 31
        // times the running result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    // Two proxies are equal when they point to the same row index of the same table in a Realm at
    // the same path. Field values are not compared. An object of any other class, including an
    // unmanaged FeedRSSInfoObject, is never equal to a proxy.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FeedRSSInfoObjectRealmProxy aFeedRSSInfoObject = (FeedRSSInfoObjectRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFeedRSSInfoObject.proxyState.getRealm$realm().getPath();
        // Null-safe comparison of the paths. Two null paths count as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFeedRSSInfoObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index comparison comes last, after the path and table name both match.
        if (proxyState.getRow$realm().getIndex() != aFeedRSSInfoObject.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
