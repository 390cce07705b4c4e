/*
 * Maps TeamMateObject instances onto a Realm table that has a nullable string primary key,
 * user_id, and ten other nullable string columns. Static methods bring data into a Realm in
 * several ways: by copying an object, with copy and copyOrUpdate; from a JSONObject or a
 * JsonReader; or by writing straight to the native table, with insert and insertOrUpdate.
 * createDetachedCopy copies data back out into plain objects. An instance of the proxy is bound to
 * one table row. Callers first fill a thread-local BaseRealm.RealmObjectContext and then construct
 * the proxy, and realm$injectObjectContext copies that context into proxyState and columnInfo. The
 * accessors then read and write the row through the column indices held in
 * TeamMateObjectColumnInfo. Equality and hashing depend on the row's identity (Realm path, table
 * name and row index), not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bridebex.sts.ws.model.TeamMateObject;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so that a managed instance can be passed anywhere a TeamMateObject is
 * expected; every property access goes through the realmGet$/realmSet$ overrides below to the
 * bound row, not to fields inherited from the model.
 */
public class TeamMateObjectRealmProxy extends TeamMateObject
        implements RealmObjectProxy, TeamMateObjectRealmProxyInterface {

    /**
     * Caches one table column index for each of the 11 persisted properties. Each index is
     * resolved by name from the live schema, so the accessors never assume the columns are stored
     * in declaration order.
     */
    static final class TeamMateObjectColumnInfo extends ColumnInfo
    {

        /**
         * Each of these holds a column position in the TeamMateObject table as reported by the
         * schema; the accessors and the native insert paths pass them unchanged to Row and Table
         * calls.
         */
        long user_idIndex;
        long first_nameIndex;
        long last_nameIndex;
        long profile_picIndex;
        long friend_statusIndex;
        long user_follow_statusIndex;
        long friend_follow_statusIndex;
        long sender_idIndex;
        long receiver_idIndex;
        long user_nameIndex;
        long teamNameIndex;

        TeamMateObjectColumnInfo(OsSchemaInfo osSchemaInfo)
        {
            // The 11 sizes the base class for exactly the columns registered below. A new property
            // needs this count raised, plus an addColumnDetails line, an index field, a line in
            // copy, and a schema and field-name entry, all kept in step.
            super(11);
            // Every lookup below is made against this one object schema, found under the class's
            // simple name, so the indices all refer to the same table.
            OsObjectSchemaInfo osobjectschemainfo = osSchemaInfo.getObjectSchemaInfo("TeamMateObject");
            user_idIndex = addColumnDetails("user_id", osobjectschemainfo);
            first_nameIndex = addColumnDetails("first_name", osobjectschemainfo);
            last_nameIndex = addColumnDetails("last_name", osobjectschemainfo);
            profile_picIndex = addColumnDetails("profile_pic", osobjectschemainfo);
            friend_statusIndex = addColumnDetails("friend_status", osobjectschemainfo);
            user_follow_statusIndex = addColumnDetails("user_follow_status", osobjectschemainfo);
            friend_follow_statusIndex = addColumnDetails("friend_follow_status", osobjectschemainfo);
            sender_idIndex = addColumnDetails("sender_id", osobjectschemainfo);
            receiver_idIndex = addColumnDetails("receiver_id", osobjectschemainfo);
            user_nameIndex = addColumnDetails("user_name", osobjectschemainfo);
            teamNameIndex = addColumnDetails("teamName", osobjectschemainfo);
        }

        TeamMateObjectColumnInfo(ColumnInfo columninfo, boolean mutable)
        {
            // The base constructor takes over the source's shared state and mutability flag; the
            // copy call that follows then fills in the 11 index fields, which the base class does
            // not know about.
            super(columninfo, mutable);
            copy(columninfo, this);
        }

        /**
         * Returns a fresh snapshot of this info with the requested mutability; the column
         * positions are the same as this instance's.
         */
        protected final ColumnInfo copy(boolean mutable)
        {
            return new TeamMateObjectColumnInfo(this, mutable);
        }

        protected final void copy(ColumnInfo sourceInfo, ColumnInfo targetInfo)
        {
            // Both arguments must be TeamMateObjectColumnInfo, or the casts throw
            // ClassCastException. Any index field left out of this list would stay at the long
            // default of 0 in copies.
            TeamMateObjectColumnInfo source = (TeamMateObjectColumnInfo)sourceInfo;
            TeamMateObjectColumnInfo target = (TeamMateObjectColumnInfo)targetInfo;
            target.user_idIndex = source.user_idIndex;
            target.first_nameIndex = source.first_nameIndex;
            target.last_nameIndex = source.last_nameIndex;
            target.profile_picIndex = source.profile_picIndex;
            target.friend_statusIndex = source.friend_statusIndex;
            target.user_follow_statusIndex = source.user_follow_statusIndex;
            target.friend_follow_statusIndex = source.friend_follow_statusIndex;
            target.sender_idIndex = source.sender_idIndex;
            target.receiver_idIndex = source.receiver_idIndex;
            target.user_nameIndex = source.user_nameIndex;
            target.teamNameIndex = source.teamNameIndex;
        }
    }
    /**
     * Built once when the class loads. It describes the table layout this proxy expects, which
     * schema setup can compare against or create from.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned in the static block at the end of the class, as an unmodifiable list in the same
     * order as the schema properties.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Stays null until realm$injectObjectContext runs; every accessor dereferences it, so a proxy
     * used before injection fails with NullPointerException.
     */
    private TeamMateObjectColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the bound row, the accept-default-value flag and the excluded
     * fields, all taken from the thread-local context at injection.
     */
    private ProxyState<TeamMateObject> proxyState;

    TeamMateObjectRealmProxy()
    {
        // proxyState must already be non-null here. The only assignment in this class is in
        // realm$injectObjectContext, which reads the context that copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before they call this constructor. After this
        // line the setters stop taking their construction-time path.
        proxyState.setConstructionFinished();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
    {
        // The arguments are the class name, 11 persisted properties and 0 computed properties; the
        // 11 must match the number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TeamMateObject", 11, 0);
        // user_id is the primary key and is indexed, but it is not required, so null is a legal
        // key value. This is why every lookup path in this class has a findFirstNull branch as
        // well as findFirstString.
        builder.addPersistedProperty("user_id", RealmFieldType.STRING, true, true, false);
        // The remaining ten properties are plain nullable strings: not keys, not indexed and not
        // required, so setNull on them is allowed.
        builder.addPersistedProperty("first_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("last_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("profile_pic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("friend_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("user_follow_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("friend_follow_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sender_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("receiver_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("user_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("teamName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the same instance that was built at class load on every call; no new schema object
     * is built here.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
    {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new index cache from the schema passed in on each call; the result is not stored
     * here.
     */
    public static TeamMateObjectColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo)
    {
        return new TeamMateObjectColumnInfo(osSchemaInfo);
    }

    /**
     * Creates a new managed row from an unmanaged or foreign source object. The row gets the
     * source's key, and then the ten other fields are copied across. The map is the identity cache
     * shared across one copy operation.
     */
    public static TeamMateObject copy(Realm realm, TeamMateObject teammateobject, boolean update, Map<RealmModel, RealmObjectProxy> map)
    {
        // If this source object was already copied earlier in the same operation, that proxy is
        // returned, so the same source never yields two rows.
        RealmObjectProxy realmobjectproxy = map.get(teammateobject);
        if(realmobjectproxy != null)
            return (TeamMateObject)realmobjectproxy;
        else
        {
            TeamMateObjectRealmProxyInterface sourceData = (TeamMateObjectRealmProxyInterface)teammateobject;
            // The key is handed over at creation because it cannot be set afterwards. Because
            // acceptDefaultValue is false, any setter calls made while the object is being
            // constructed are ignored; the row is filled only by the explicit sets below, which
            // run after construction.
            TeamMateObject realmObject = (TeamMateObject)realm.createObjectInternal(TeamMateObject.class, sourceData.realmGet$user_id(), false, Collections.<String>emptyList());
            // The mapping is recorded before the fields are filled, so any later lookup in the
            // same operation finds this proxy, not a half-built duplicate.
            map.put(teammateobject, (RealmObjectProxy)realmObject);
            TeamMateObjectRealmProxyInterface targetData = (TeamMateObjectRealmProxyInterface)realmObject;
            // user_id is not copied here, because it was fixed by createObjectInternal and the
            // proxy's key setter throws once construction is finished.
            targetData.realmSet$first_name(sourceData.realmGet$first_name());
            targetData.realmSet$last_name(sourceData.realmGet$last_name());
            targetData.realmSet$profile_pic(sourceData.realmGet$profile_pic());
            targetData.realmSet$friend_status(sourceData.realmGet$friend_status());
            targetData.realmSet$user_follow_status(sourceData.realmGet$user_follow_status());
            targetData.realmSet$friend_follow_status(sourceData.realmGet$friend_follow_status());
            targetData.realmSet$sender_id(sourceData.realmGet$sender_id());
            targetData.realmSet$receiver_id(sourceData.realmGet$receiver_id());
            targetData.realmSet$user_name(sourceData.realmGet$user_name());
            targetData.realmSet$teamName(sourceData.realmGet$teamName());
            return realmObject;
        }
    }

    public static TeamMateObject copyOrUpdate(Realm realm, TeamMateObject teammateobject, boolean update, Map<RealmModel, RealmObjectProxy> map)
    {
        // Only a proxy can already belong to a Realm. Plain model instances skip these checks and
        // always go on to be copied or updated.
        if(teammateobject instanceof RealmObjectProxy)
        {
            RealmObjectProxy realmobjectproxy = (RealmObjectProxy)teammateobject;
            if(realmobjectproxy.realmGet$proxyState().getRealm$realm() != null)
            {
                BaseRealm baserealm = realmobjectproxy.realmGet$proxyState().getRealm$realm();
                // An object owned by a Realm on another thread is rejected before any lookup or
                // write takes place.
                if(baserealm.threadId != realm.threadId)
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                // An object that already lives in this same Realm file is returned as it is, with
                // no copy and no update. A managed object from a different file on the same thread
                // falls through and gets copied.
                if(baserealm.getPath().equals(realm.getPath()))
                    return teammateobject;
            }
        }
        BaseRealm.RealmObjectContext realmobjectcontext = BaseRealm.objectContext.get();
        // Returns the proxy already produced for this source in the current operation, which keeps
        // repeated references to the same source mapped to a single row.
        RealmObjectProxy cachedProxy = map.get(teammateobject);
        if(cachedProxy != null)
            return (TeamMateObject)cachedProxy;
        TeamMateObjectRealmProxy teammateobjectrealmproxy = null;
        // canUpdate starts equal to update and is lowered to false only when no row with a
        // matching key exists.
        boolean canUpdate = update;
        if(update)
        {
            Table table = realm.getTable(TeamMateObject.class);
            long pkColumnIndex = ((TeamMateObjectColumnInfo)realm.getSchema().getColumnInfo(TeamMateObject.class)).user_idIndex;
            String primaryKeyValue = ((TeamMateObjectRealmProxyInterface)teammateobject).realmGet$user_id();
            long rowIndex;
            // A null key is looked up with findFirstNull, because a string search cannot match a
            // null value.
            if(primaryKeyValue == null)
                rowIndex = table.findFirstNull(pkColumnIndex);
            else
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            // -1 is the not-found result of the find calls; any other value is the index of the
            // row to overwrite.
            if(rowIndex != -1L)
            {
                try
                {
                    // The context must be set before the constructor runs, because injection reads
                    // it from there. The finally block clears it even if construction throws, so a
                    // later proxy built on this thread cannot bind to this row by mistake.
                    realmobjectcontext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TeamMateObject.class), false, Collections.<String>emptyList());
                    teammateobjectrealmproxy = new TeamMateObjectRealmProxy();
                    map.put(teammateobject, teammateobjectrealmproxy);
                }
                finally
                {
                    realmobjectcontext.clear();
                }
            } else
            {
                // No row has this key, so the request becomes a plain copy that creates a new row
                // with the key.
                canUpdate = false;
            }
        }
        // For example, with update true and a key "42" that is already stored, the existing row is
        // overwritten. With update true and "42" not stored, a new row "42" is created. With
        // update false, copy always runs, creating the row.
        if(canUpdate)
            return update(realm, teammateobjectrealmproxy, teammateobject, map);
        else
            return copy(realm, teammateobject, update, map);
    }

    /**
     * Builds an unmanaged TeamMateObject holding the current values of a managed one. The map lets
     * an object reached more than once in the same detach operation map to a single result, and
     * records the shallowest depth it was filled at.
     */
    public static TeamMateObject createDetachedCopy(TeamMateObject teammateobject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map)
    {
        // For example, with maxDepth 0 an object at depth 0 is copied, but any object reached at
        // depth 1 comes back as null. A null source also returns null.
        if(currentDepth > maxDepth || teammateobject == null)
            return null;
        RealmObjectProxy.CacheData<RealmModel> cachedata = map.get(teammateobject);
        TeamMateObject detachedObject;
        // On the first visit a new plain object is cached together with the depth it was reached
        // at.
        if(cachedata == null)
        {
            detachedObject = new TeamMateObject();
            map.put(teammateobject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, detachedObject));
        } else
        if(currentDepth >= cachedata.minDepth)
            return (TeamMateObject)cachedata.object;
        else
        {
            // For example, an object first cached at depth 3 and now reached at depth 1 reuses the
            // same detached instance, lowers minDepth to 1 and fills its fields again.
            detachedObject = (TeamMateObject)cachedata.object;
            cachedata.minDepth = currentDepth;
        }
        TeamMateObjectRealmProxyInterface targetData = (TeamMateObjectRealmProxyInterface)detachedObject;
        TeamMateObjectRealmProxyInterface sourceData = (TeamMateObjectRealmProxyInterface)teammateobject;
        // Unlike the copy into a Realm, the key is copied here too, because the target is a plain
        // model object whose own setter accepts it.
        targetData.realmSet$user_id(sourceData.realmGet$user_id());
        targetData.realmSet$first_name(sourceData.realmGet$first_name());
        targetData.realmSet$last_name(sourceData.realmGet$last_name());
        targetData.realmSet$profile_pic(sourceData.realmGet$profile_pic());
        targetData.realmSet$friend_status(sourceData.realmGet$friend_status());
        targetData.realmSet$user_follow_status(sourceData.realmGet$user_follow_status());
        targetData.realmSet$friend_follow_status(sourceData.realmGet$friend_follow_status());
        targetData.realmSet$sender_id(sourceData.realmGet$sender_id());
        targetData.realmSet$receiver_id(sourceData.realmGet$receiver_id());
        targetData.realmSet$user_name(sourceData.realmGet$user_name());
        targetData.realmSet$teamName(sourceData.realmGet$teamName());
        return detachedObject;
    }

    /**
     * Returns the unmodifiable list built in the static block, in schema order, with user_id
     * first.
     */
    public static List<String> getFieldNames()
    {
        return FIELD_NAMES;
    }

    public static String getSimpleClassName()
    {
        return "TeamMateObject";
    }

    /**
     * Writes every non-key field of newObject onto the managed realmObject. Null source values are
     * written as nulls, so old values do not survive. The key is left alone because the row was
     * found by that key and the proxy setter would reject a change.
     */
    static TeamMateObject update(Realm realm, TeamMateObject realmObject, TeamMateObject newObject, Map<RealmModel, RealmObjectProxy> map)
    {
        TeamMateObjectRealmProxyInterface targetData = (TeamMateObjectRealmProxyInterface)realmObject;
        TeamMateObjectRealmProxyInterface sourceData = (TeamMateObjectRealmProxyInterface)newObject;
        targetData.realmSet$first_name(sourceData.realmGet$first_name());
        targetData.realmSet$last_name(sourceData.realmGet$last_name());
        targetData.realmSet$profile_pic(sourceData.realmGet$profile_pic());
        targetData.realmSet$friend_status(sourceData.realmGet$friend_status());
        targetData.realmSet$user_follow_status(sourceData.realmGet$user_follow_status());
        targetData.realmSet$friend_follow_status(sourceData.realmGet$friend_follow_status());
        targetData.realmSet$sender_id(sourceData.realmGet$sender_id());
        targetData.realmSet$receiver_id(sourceData.realmGet$receiver_id());
        targetData.realmSet$user_name(sourceData.realmGet$user_name());
        targetData.realmSet$teamName(sourceData.realmGet$teamName());
        return realmObject;
    }

    /**
     * Loads one JSON object into the Realm. With update true, an existing row whose key matches is
     * reused; otherwise a row is created from the JSON key. Only the keys present in the JSON are
     * then written.
     */
    public static TeamMateObject createOrUpdateUsingJsonObject(Realm realm, JSONObject jsonobject, boolean update)
        throws JSONException
    {
        // No fields are excluded, so every property may take a value during construction.
        List<String> excludeFields = Collections.emptyList();
        TeamMateObjectRealmProxy teammateobjectrealmproxy = null;
        if(update)
        {
            Table table = realm.getTable(TeamMateObject.class);
            long pkColumnIndex = ((TeamMateObjectColumnInfo)realm.getSchema().getColumnInfo(TeamMateObject.class)).user_idIndex;
            long rowIndex;
            // JSONObject.isNull is true both for an explicit null and for a missing key. With
            // update true and user_id absent, the null-key row is therefore searched, and if one
            // exists it is updated without the missing-key exception below.
            if(jsonobject.isNull("user_id"))
                rowIndex = table.findFirstNull(pkColumnIndex);
            else
                rowIndex = table.findFirstString(pkColumnIndex, jsonobject.getString("user_id"));
            if(rowIndex != -1L)
            {
                BaseRealm.RealmObjectContext realmobjectcontext = BaseRealm.objectContext.get();
                try
                {
                    // As in copyOrUpdate, the row is published through the thread-local context,
                    // the proxy picks it up during construction, and the context is cleared in
                    // finally whatever happens.
                    realmobjectcontext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TeamMateObject.class), false, Collections.<String>emptyList());
                    teammateobjectrealmproxy = new TeamMateObjectRealmProxy();
                }
                finally
                {
                    realmobjectcontext.clear();
                }
            }
        }
        // This runs when no existing row was reused: either update was false, or no row matched
        // the key.
        if(teammateobjectrealmproxy == null)
            if(jsonobject.has("user_id"))
            {
                // Passing true for acceptDefaultValue lets values set while the object is being
                // constructed reach the new row. A JSON null key creates the row with a null
                // primary key.
                if(jsonobject.isNull("user_id"))
                    teammateobjectrealmproxy = (TeamMateObjectRealmProxy)realm.createObjectInternal(TeamMateObject.class, null, true, excludeFields);
                else
                    teammateobjectrealmproxy = (TeamMateObjectRealmProxy)realm.createObjectInternal(TeamMateObject.class, jsonobject.getString("user_id"), true, excludeFields);
            } else
            {
                // A JSON object with no user_id entry cannot create a row, because the key must be
                // supplied at creation.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
            }
        TeamMateObjectRealmProxyInterface teammateobjectrealmproxyinterface = (TeamMateObjectRealmProxyInterface)teammateobjectrealmproxy;
        // Every field follows the same three cases. If the key is absent, the stored value is left
        // unchanged. An explicit JSON null clears the value. Anything else is stored as a string.
        // For example, {"user_id":"7","first_name":null} clears first_name on row 7 and keeps
        // last_name.
        if(jsonobject.has("first_name"))
            if(jsonobject.isNull("first_name"))
                teammateobjectrealmproxyinterface.realmSet$first_name(null);
            else
                teammateobjectrealmproxyinterface.realmSet$first_name(jsonobject.getString("first_name"));
        if(jsonobject.has("last_name"))
            if(jsonobject.isNull("last_name"))
                teammateobjectrealmproxyinterface.realmSet$last_name(null);
            else
                teammateobjectrealmproxyinterface.realmSet$last_name(jsonobject.getString("last_name"));
        if(jsonobject.has("profile_pic"))
            if(jsonobject.isNull("profile_pic"))
                teammateobjectrealmproxyinterface.realmSet$profile_pic(null);
            else
                teammateobjectrealmproxyinterface.realmSet$profile_pic(jsonobject.getString("profile_pic"));
        if(jsonobject.has("friend_status"))
            if(jsonobject.isNull("friend_status"))
                teammateobjectrealmproxyinterface.realmSet$friend_status(null);
            else
                teammateobjectrealmproxyinterface.realmSet$friend_status(jsonobject.getString("friend_status"));
        if(jsonobject.has("user_follow_status"))
            if(jsonobject.isNull("user_follow_status"))
                teammateobjectrealmproxyinterface.realmSet$user_follow_status(null);
            else
                teammateobjectrealmproxyinterface.realmSet$user_follow_status(jsonobject.getString("user_follow_status"));
        if(jsonobject.has("friend_follow_status"))
            if(jsonobject.isNull("friend_follow_status"))
                teammateobjectrealmproxyinterface.realmSet$friend_follow_status(null);
            else
                teammateobjectrealmproxyinterface.realmSet$friend_follow_status(jsonobject.getString("friend_follow_status"));
        if(jsonobject.has("sender_id"))
            if(jsonobject.isNull("sender_id"))
                teammateobjectrealmproxyinterface.realmSet$sender_id(null);
            else
                teammateobjectrealmproxyinterface.realmSet$sender_id(jsonobject.getString("sender_id"));
        if(jsonobject.has("receiver_id"))
            if(jsonobject.isNull("receiver_id"))
                teammateobjectrealmproxyinterface.realmSet$receiver_id(null);
            else
                teammateobjectrealmproxyinterface.realmSet$receiver_id(jsonobject.getString("receiver_id"));
        if(jsonobject.has("user_name"))
            if(jsonobject.isNull("user_name"))
                teammateobjectrealmproxyinterface.realmSet$user_name(null);
            else
                teammateobjectrealmproxyinterface.realmSet$user_name(jsonobject.getString("user_name"));
        if(jsonobject.has("teamName"))
            if(jsonobject.isNull("teamName"))
                teammateobjectrealmproxyinterface.realmSet$teamName(null);
            else
                teammateobjectrealmproxyinterface.realmSet$teamName(jsonobject.getString("teamName"));
        // The result is a managed proxy bound either to the reused row or to the newly created
        // one.
        return teammateobjectrealmproxy;
    }

    /**
     * Reads one JSON object from a stream into a plain TeamMateObject, then stores it with
     * copyToRealm. No row is touched until the whole object has been read, so a malformed stream
     * throws before anything is written.
     */
    public static TeamMateObject createUsingJsonStream(Realm realm, JsonReader jsonreader)
        throws IOException
    {
        TeamMateObject teammateobject = new TeamMateObject();
        // On this plain instance the setters are the model's own, so user_id can be assigned here,
        // which the proxy's setter would refuse.
        TeamMateObjectRealmProxyInterface teammateobjectrealmproxyinterface = (TeamMateObjectRealmProxyInterface)teammateobject;
        boolean hasPrimaryKey = false;
        // The stream must be positioned at the start of an object; beginObject throws otherwise.
        jsonreader.beginObject();
        while(jsonreader.hasNext())
        {
            String fieldName = jsonreader.nextName();
            if(fieldName.equals("user_id"))
            {
                // A NULL token has to be consumed with skipValue, because nextString would throw
                // on it; the field is then set to null explicitly.
                if(jsonreader.peek() != JsonToken.NULL)
                    teammateobjectrealmproxyinterface.realmSet$user_id(jsonreader.nextString());
                else
                {
                    jsonreader.skipValue();
                    teammateobjectrealmproxyinterface.realmSet$user_id(null);
                }
                // The key counts as present even when its value is null, since null is a legal
                // primary key here.
                hasPrimaryKey = true;
            } else
            if(fieldName.equals("first_name"))
            {
                if(jsonreader.peek() != JsonToken.NULL)
                    teammateobjectrealmproxyinterface.realmSet$first_name(jsonreader.nextString());
                else
                {
                    jsonreader.skipValue();
                    teammateobjectrealmproxyinterface.realmSet$first_name(null);
                }
            } else
            if(fieldName.equals("last_name"))
            {
                if(jsonreader.peek() != JsonToken.NULL)
                    teammateobjectrealmproxyinterface.realmSet$last_name(jsonreader.nextString());
                else
                {
                    jsonreader.skipValue();
                    teammateobjectrealmproxyinterface.realmSet$last_name(null);
                }
            } else
            if(fieldName.equals("profile_pic"))
            {
                if(jsonreader.peek() != JsonToken.NULL)
                    teammateobjectrealmproxyinterface.realmSet$profile_pic(jsonreader.nextString());
                else
                {
                    jsonreader.skipValue();
                    teammateobjectrealmproxyinterface.realmSet$profile_pic(null);
                }
            } else
            if(fieldName.equals("friend_status"))
            {
                if(jsonreader.peek() != JsonToken.NULL)
                    teammateobjectrealmproxyinterface.realmSet$friend_status(jsonreader.nextString());
                else
                {
                    jsonreader.skipValue();
                    teammateobjectrealmproxyinterface.realmSet$friend_status(null);
                }
            } else
            if(fieldName.equals("user_follow_status"))
            {
                if(jsonreader.peek() != JsonToken.NULL)
                    teammateobjectrealmproxyinterface.realmSet$user_follow_status(jsonreader.nextString());
                else
                {
                    jsonreader.skipValue();
                    teammateobjectrealmproxyinterface.realmSet$user_follow_status(null);
                }
            } else
            if(fieldName.equals("friend_follow_status"))
            {
                if(jsonreader.peek() != JsonToken.NULL)
                    teammateobjectrealmproxyinterface.realmSet$friend_follow_status(jsonreader.nextString());
                else
                {
                    jsonreader.skipValue();
                    teammateobjectrealmproxyinterface.realmSet$friend_follow_status(null);
                }
            } else
            if(fieldName.equals("sender_id"))
            {
                if(jsonreader.peek() != JsonToken.NULL)
                    teammateobjectrealmproxyinterface.realmSet$sender_id(jsonreader.nextString());
                else
                {
                    jsonreader.skipValue();
                    teammateobjectrealmproxyinterface.realmSet$sender_id(null);
                }
            } else
            if(fieldName.equals("receiver_id"))
            {
                if(jsonreader.peek() != JsonToken.NULL)
                    teammateobjectrealmproxyinterface.realmSet$receiver_id(jsonreader.nextString());
                else
                {
                    jsonreader.skipValue();
                    teammateobjectrealmproxyinterface.realmSet$receiver_id(null);
                }
            } else
            if(fieldName.equals("user_name"))
            {
                if(jsonreader.peek() != JsonToken.NULL)
                    teammateobjectrealmproxyinterface.realmSet$user_name(jsonreader.nextString());
                else
                {
                    jsonreader.skipValue();
                    teammateobjectrealmproxyinterface.realmSet$user_name(null);
                }
            } else
            if(fieldName.equals("teamName"))
            {
                if(jsonreader.peek() != JsonToken.NULL)
                    teammateobjectrealmproxyinterface.realmSet$teamName(jsonreader.nextString());
                else
                {
                    jsonreader.skipValue();
                    teammateobjectrealmproxyinterface.realmSet$teamName(null);
                }
            } else
            {
                // Unknown keys are skipped, along with any nested arrays or objects they hold, so
                // extra JSON fields do not stop the read.
                jsonreader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is left just after this object for the caller.
        jsonreader.endObject();
        // The check comes only after the whole object has been read, so a JSON object without
        // user_id is fully consumed before the exception is thrown.
        if(!hasPrimaryKey)
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'user_id'.");
        else
            return realm.copyToRealm(teammateobject);
    }

    /**
     * Writes one object straight into the native table and returns its row index. The map records
     * source-to-row mappings for the caller. A key that already exists is an error here, not an
     * update.
     */
    public static long insert(Realm realm, TeamMateObject teammateobject, Map<RealmModel, Long> map)
    {
        if(teammateobject instanceof RealmObjectProxy)
        {
            RealmObjectProxy realmobjectproxy = (RealmObjectProxy)teammateobject;
            // An object already managed by this Realm file is not written again; its current row
            // index is returned.
            if(realmobjectproxy.realmGet$proxyState().getRealm$realm() != null && realmobjectproxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
                return realmobjectproxy.realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TeamMateObject.class);
        long tableNativePtr = table.getNativePtr();
        TeamMateObjectColumnInfo teammateobjectcolumninfo = (TeamMateObjectColumnInfo)realm.getSchema().getColumnInfo(TeamMateObject.class);
        long pkColumnIndex = teammateobjectcolumninfo.user_idIndex;
        TeamMateObjectRealmProxyInterface teammateobjectrealmproxyinterface = (TeamMateObjectRealmProxyInterface)teammateobject;
        String primaryKeyValue = teammateobjectrealmproxyinterface.realmGet$user_id();
        long rowIndex;
        if(primaryKeyValue == null)
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        else
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        // The find comes first so a duplicate can be detected: -1 creates a new row with the key,
        // and any match goes to throwDuplicatePrimaryKeyException.
        if(rowIndex == -1L)
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        else
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        // The mapping is recorded before the field writes, so the caller's map reflects the row
        // even while the rest of it is being filled.
        map.put(teammateobject, Long.valueOf(rowIndex));
        String firstName = teammateobjectrealmproxyinterface.realmGet$first_name();
        // Null values are skipped here, so those columns keep whatever the newly created row
        // holds. The trailing false passes a false default-value flag to the native write.
        if(firstName != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.first_nameIndex, rowIndex, firstName, false);
        String lastName = teammateobjectrealmproxyinterface.realmGet$last_name();
        if(lastName != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.last_nameIndex, rowIndex, lastName, false);
        String profilePic = teammateobjectrealmproxyinterface.realmGet$profile_pic();
        if(profilePic != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.profile_picIndex, rowIndex, profilePic, false);
        String friendStatus = teammateobjectrealmproxyinterface.realmGet$friend_status();
        if(friendStatus != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.friend_statusIndex, rowIndex, friendStatus, false);
        String userFollowStatus = teammateobjectrealmproxyinterface.realmGet$user_follow_status();
        if(userFollowStatus != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.user_follow_statusIndex, rowIndex, userFollowStatus, false);
        String friendFollowStatus = teammateobjectrealmproxyinterface.realmGet$friend_follow_status();
        if(friendFollowStatus != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.friend_follow_statusIndex, rowIndex, friendFollowStatus, false);
        String senderId = teammateobjectrealmproxyinterface.realmGet$sender_id();
        if(senderId != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.sender_idIndex, rowIndex, senderId, false);
        String receiverId = teammateobjectrealmproxyinterface.realmGet$receiver_id();
        if(receiverId != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.receiver_idIndex, rowIndex, receiverId, false);
        String userName = teammateobjectrealmproxyinterface.realmGet$user_name();
        if(userName != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.user_nameIndex, rowIndex, userName, false);
        String teamName = teammateobjectrealmproxyinterface.realmGet$teamName();
        if(teamName != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.teamNameIndex, rowIndex, teamName, false);
        // The returned index is the row just created; the duplicate branch never reaches this
        // line.
        return rowIndex;
    }

    /**
     * Batch form of insert. Lookups of the table, its native pointer and its column info are done
     * once, before the loop, and then reused for every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map)
    {
        Table table = realm.getTable(TeamMateObject.class);
        long tableNativePtr = table.getNativePtr();
        TeamMateObjectColumnInfo teammateobjectcolumninfo = (TeamMateObjectColumnInfo)realm.getSchema().getColumnInfo(TeamMateObject.class);
        long pkColumnIndex = teammateobjectcolumninfo.user_idIndex;
        do
        {
            if(!iterator.hasNext())
                break;
            TeamMateObject teammateobject = (TeamMateObject)iterator.next();
            // An object already in the map, for example the same instance appearing twice in the
            // iterator, is written only once.
            if(!map.containsKey(teammateobject))
            {
                // Objects that are plain, unbound, or bound to another Realm file are written as
                // new rows; the else branch handles objects already managed by this file.
                if(!(teammateobject instanceof RealmObjectProxy) || ((RealmObjectProxy)teammateobject).realmGet$proxyState().getRealm$realm() == null || !((RealmObjectProxy)teammateobject).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
                {
                    TeamMateObjectRealmProxyInterface teammateobjectrealmproxyinterface = (TeamMateObjectRealmProxyInterface)teammateobject;
                    String primaryKeyValue = teammateobjectrealmproxyinterface.realmGet$user_id();
                    long rowIndex;
                    if(primaryKeyValue == null)
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    else
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    // As in the single insert, a key that already exists throws. Rows written
                    // earlier in the batch have already been written by then.
                    if(rowIndex == -1L)
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    else
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    map.put(teammateobject, Long.valueOf(rowIndex));
                    String firstName = teammateobjectrealmproxyinterface.realmGet$first_name();
                    if(firstName != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.first_nameIndex, rowIndex, firstName, false);
                    String lastName = teammateobjectrealmproxyinterface.realmGet$last_name();
                    if(lastName != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.last_nameIndex, rowIndex, lastName, false);
                    String profilePic = teammateobjectrealmproxyinterface.realmGet$profile_pic();
                    if(profilePic != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.profile_picIndex, rowIndex, profilePic, false);
                    String friendStatus = teammateobjectrealmproxyinterface.realmGet$friend_status();
                    if(friendStatus != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.friend_statusIndex, rowIndex, friendStatus, false);
                    String userFollowStatus = teammateobjectrealmproxyinterface.realmGet$user_follow_status();
                    if(userFollowStatus != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.user_follow_statusIndex, rowIndex, userFollowStatus, false);
                    String friendFollowStatus = teammateobjectrealmproxyinterface.realmGet$friend_follow_status();
                    if(friendFollowStatus != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.friend_follow_statusIndex, rowIndex, friendFollowStatus, false);
                    String senderId = teammateobjectrealmproxyinterface.realmGet$sender_id();
                    if(senderId != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.sender_idIndex, rowIndex, senderId, false);
                    String receiverId = teammateobjectrealmproxyinterface.realmGet$receiver_id();
                    if(receiverId != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.receiver_idIndex, rowIndex, receiverId, false);
                    String userName = teammateobjectrealmproxyinterface.realmGet$user_name();
                    if(userName != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.user_nameIndex, rowIndex, userName, false);
                    String teamName = teammateobjectrealmproxyinterface.realmGet$teamName();
                    if(teamName != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.teamNameIndex, rowIndex, teamName, false);
                } else
                {
                    // An object already managed by this file is only recorded with its existing
                    // row index; nothing is written for it.
                    map.put(teammateobject, Long.valueOf(((RealmObjectProxy)teammateobject).realmGet$proxyState().getRow$realm().getIndex()));
                }
            }
        } while(true);
    }

    /**
     * Like insert, but an existing row with the same key is overwritten instead of being rejected,
     * and null values are written as well, so no stale column values remain.
     */
    public static long insertOrUpdate(Realm realm, TeamMateObject teammateobject, Map<RealmModel, Long> map)
    {
        if(teammateobject instanceof RealmObjectProxy)
        {
            RealmObjectProxy realmobjectproxy = (RealmObjectProxy)teammateobject;
            if(realmobjectproxy.realmGet$proxyState().getRealm$realm() != null && realmobjectproxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
                return realmobjectproxy.realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TeamMateObject.class);
        long tableNativePtr = table.getNativePtr();
        TeamMateObjectColumnInfo teammateobjectcolumninfo = (TeamMateObjectColumnInfo)realm.getSchema().getColumnInfo(TeamMateObject.class);
        long pkColumnIndex = teammateobjectcolumninfo.user_idIndex;
        TeamMateObjectRealmProxyInterface teammateobjectrealmproxyinterface = (TeamMateObjectRealmProxyInterface)teammateobject;
        String primaryKeyValue = teammateobjectrealmproxyinterface.realmGet$user_id();
        long rowIndex;
        if(primaryKeyValue == null)
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        else
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        // There is no duplicate check: a found row is reused, and a new row is created only when
        // the find returns -1.
        if(rowIndex == -1L)
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        map.put(teammateobject, Long.valueOf(rowIndex));
        String firstName = teammateobjectrealmproxyinterface.realmGet$first_name();
        // Writing an explicit null clears any old value. For example, re-inserting key "7" with
        // first_name null sets that column to null even if the row held "Ann".
        if(firstName != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.first_nameIndex, rowIndex, firstName, false);
        else
            Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.first_nameIndex, rowIndex, false);
        String lastName = teammateobjectrealmproxyinterface.realmGet$last_name();
        if(lastName != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.last_nameIndex, rowIndex, lastName, false);
        else
            Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.last_nameIndex, rowIndex, false);
        String profilePic = teammateobjectrealmproxyinterface.realmGet$profile_pic();
        if(profilePic != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.profile_picIndex, rowIndex, profilePic, false);
        else
            Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.profile_picIndex, rowIndex, false);
        String friendStatus = teammateobjectrealmproxyinterface.realmGet$friend_status();
        if(friendStatus != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.friend_statusIndex, rowIndex, friendStatus, false);
        else
            Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.friend_statusIndex, rowIndex, false);
        String userFollowStatus = teammateobjectrealmproxyinterface.realmGet$user_follow_status();
        if(userFollowStatus != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.user_follow_statusIndex, rowIndex, userFollowStatus, false);
        else
            Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.user_follow_statusIndex, rowIndex, false);
        String friendFollowStatus = teammateobjectrealmproxyinterface.realmGet$friend_follow_status();
        if(friendFollowStatus != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.friend_follow_statusIndex, rowIndex, friendFollowStatus, false);
        else
            Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.friend_follow_statusIndex, rowIndex, false);
        String senderId = teammateobjectrealmproxyinterface.realmGet$sender_id();
        if(senderId != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.sender_idIndex, rowIndex, senderId, false);
        else
            Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.sender_idIndex, rowIndex, false);
        String receiverId = teammateobjectrealmproxyinterface.realmGet$receiver_id();
        if(receiverId != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.receiver_idIndex, rowIndex, receiverId, false);
        else
            Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.receiver_idIndex, rowIndex, false);
        String userName = teammateobjectrealmproxyinterface.realmGet$user_name();
        if(userName != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.user_nameIndex, rowIndex, userName, false);
        else
            Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.user_nameIndex, rowIndex, false);
        String teamName = teammateobjectrealmproxyinterface.realmGet$teamName();
        if(teamName != null)
            Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.teamNameIndex, rowIndex, teamName, false);
        else
            Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.teamNameIndex, rowIndex, false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same hoisted table lookups and map-based skipping as
     * the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map)
    {
        Table table = realm.getTable(TeamMateObject.class);
        long tableNativePtr = table.getNativePtr();
        TeamMateObjectColumnInfo teammateobjectcolumninfo = (TeamMateObjectColumnInfo)realm.getSchema().getColumnInfo(TeamMateObject.class);
        long pkColumnIndex = teammateobjectcolumninfo.user_idIndex;
        do
        {
            if(!iterator.hasNext())
                break;
            TeamMateObject teammateobject = (TeamMateObject)iterator.next();
            if(!map.containsKey(teammateobject))
            {
                if(!(teammateobject instanceof RealmObjectProxy) || ((RealmObjectProxy)teammateobject).realmGet$proxyState().getRealm$realm() == null || !((RealmObjectProxy)teammateobject).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
                {
                    TeamMateObjectRealmProxyInterface teammateobjectrealmproxyinterface = (TeamMateObjectRealmProxyInterface)teammateobject;
                    String primaryKeyValue = teammateobjectrealmproxyinterface.realmGet$user_id();
                    long rowIndex;
                    if(primaryKeyValue == null)
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    else
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    // A matching key reuses its row, so two different instances with the same key
                    // in one batch both write to that row, and the later one's values win.
                    if(rowIndex == -1L)
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    map.put(teammateobject, Long.valueOf(rowIndex));
                    String firstName = teammateobjectrealmproxyinterface.realmGet$first_name();
                    if(firstName != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.first_nameIndex, rowIndex, firstName, false);
                    else
                        Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.first_nameIndex, rowIndex, false);
                    String lastName = teammateobjectrealmproxyinterface.realmGet$last_name();
                    if(lastName != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.last_nameIndex, rowIndex, lastName, false);
                    else
                        Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.last_nameIndex, rowIndex, false);
                    String profilePic = teammateobjectrealmproxyinterface.realmGet$profile_pic();
                    if(profilePic != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.profile_picIndex, rowIndex, profilePic, false);
                    else
                        Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.profile_picIndex, rowIndex, false);
                    String friendStatus = teammateobjectrealmproxyinterface.realmGet$friend_status();
                    if(friendStatus != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.friend_statusIndex, rowIndex, friendStatus, false);
                    else
                        Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.friend_statusIndex, rowIndex, false);
                    String userFollowStatus = teammateobjectrealmproxyinterface.realmGet$user_follow_status();
                    if(userFollowStatus != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.user_follow_statusIndex, rowIndex, userFollowStatus, false);
                    else
                        Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.user_follow_statusIndex, rowIndex, false);
                    String friendFollowStatus = teammateobjectrealmproxyinterface.realmGet$friend_follow_status();
                    if(friendFollowStatus != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.friend_follow_statusIndex, rowIndex, friendFollowStatus, false);
                    else
                        Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.friend_follow_statusIndex, rowIndex, false);
                    String senderId = teammateobjectrealmproxyinterface.realmGet$sender_id();
                    if(senderId != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.sender_idIndex, rowIndex, senderId, false);
                    else
                        Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.sender_idIndex, rowIndex, false);
                    String receiverId = teammateobjectrealmproxyinterface.realmGet$receiver_id();
                    if(receiverId != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.receiver_idIndex, rowIndex, receiverId, false);
                    else
                        Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.receiver_idIndex, rowIndex, false);
                    String userName = teammateobjectrealmproxyinterface.realmGet$user_name();
                    if(userName != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.user_nameIndex, rowIndex, userName, false);
                    else
                        Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.user_nameIndex, rowIndex, false);
                    String teamName = teammateobjectrealmproxyinterface.realmGet$teamName();
                    if(teamName != null)
                        Table.nativeSetString(tableNativePtr, teammateobjectcolumninfo.teamNameIndex, rowIndex, teamName, false);
                    else
                        Table.nativeSetNull(tableNativePtr, teammateobjectcolumninfo.teamNameIndex, rowIndex, false);
                } else
                {
                    // An object already managed by this file only has its row index recorded, as
                    // in the batch insert.
                    map.put(teammateobject, Long.valueOf(((RealmObjectProxy)teammateobject).realmGet$proxyState().getRow$realm().getIndex()));
                }
            }
        } while(true);
    }

    /**
     * Binds this proxy to the row, Realm and column info that the caller placed in the
     * thread-local context. It must run while that context is still set, before the caller's
     * finally block clears it.
     */
    public void realm$injectObjectContext()
    {
        // A second call leaves the first binding in place, so the proxy cannot be moved to another
        // row.
        if(proxyState != null)
        {
            return;
        } else
        {
            BaseRealm.RealmObjectContext realmobjectcontext = BaseRealm.objectContext.get();
            // The cast assumes the context holds this class's column info, which the callers above
            // supply through getColumnInfo(TeamMateObject.class).
            columnInfo = (TeamMateObjectColumnInfo)realmobjectcontext.getColumnInfo();
            proxyState = new ProxyState<TeamMateObject>(this);
            proxyState.setRealm$realm(realmobjectcontext.getRealm());
            proxyState.setRow$realm(realmobjectcontext.getRow());
            // This decides whether setter calls made during construction write to the row or are
            // dropped: copy passes false, and JSON creation passes true.
            proxyState.setAcceptDefaultValue$realm(realmobjectcontext.getAcceptDefaultValue());
            proxyState.setExcludeFields$realm(realmobjectcontext.getExcludeFields());
            return;
        }
    }

    /**
     * Returns the state shared with Realm internals; callers use it to find the owning Realm and
     * the bound row.
     */
    public ProxyState<?> realmGet$proxyState()
    {
        return proxyState;
    }

    public String realmGet$first_name()
    {
        // Every getter first checks that the owning Realm is still usable, so reading through a
        // closed instance fails with an error before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // Reads the current row value each time; nothing is cached in the proxy, so changes made
        // elsewhere in the same Realm are visible.
        return proxyState.getRow$realm().getString(columnInfo.first_nameIndex);
    }

    public String realmGet$friend_follow_status()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.friend_follow_statusIndex);
    }

    public String realmGet$friend_status()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.friend_statusIndex);
    }

    public String realmGet$last_name()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.last_nameIndex);
    }

    public String realmGet$profile_pic()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.profile_picIndex);
    }

    public String realmGet$receiver_id()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.receiver_idIndex);
    }

    public String realmGet$sender_id()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sender_idIndex);
    }

    public String realmGet$teamName()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.teamNameIndex);
    }

    public String realmGet$user_follow_status()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_follow_statusIndex);
    }

    public String realmGet$user_id()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_idIndex);
    }

    public String realmGet$user_name()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_nameIndex);
    }

    /**
     * Every non-key setter follows the same pattern. While the object is being built, the value is
     * written only if default values are accepted, going directly to the table. After that, the
     * Realm is checked and the row is written through Row.
     */
    public void realmSet$first_name(String s)
    {
        if(proxyState.isUnderConstruction())
        {
            // When acceptDefaultValue is false (the copy path), values assigned during
            // construction are dropped, so the explicit sets that follow decide the stored
            // content.
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            // During construction the write goes through the table with the row index, and the
            // trailing true passes a true default-value flag.
            Row row = proxyState.getRow$realm();
            if(s == null)
                row.getTable().setNull(columnInfo.first_nameIndex, row.getIndex(), true);
            else
                row.getTable().setString(columnInfo.first_nameIndex, row.getIndex(), s, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so null is written with setNull instead of setString.
        if(s == null)
            proxyState.getRow$realm().setNull(columnInfo.first_nameIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.first_nameIndex, s);
    }

    /**
     * Same construction-time and managed cases as realmSet$first_name, applied to the
     * friend_follow_status column.
     */
    public void realmSet$friend_follow_status(String s)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            if(s == null)
                row.getTable().setNull(columnInfo.friend_follow_statusIndex, row.getIndex(), true);
            else
                row.getTable().setString(columnInfo.friend_follow_statusIndex, row.getIndex(), s, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if(s == null)
            proxyState.getRow$realm().setNull(columnInfo.friend_follow_statusIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.friend_follow_statusIndex, s);
    }

    /**
     * Same pattern as the other string setters, writing the friend_status column.
     */
    public void realmSet$friend_status(String s)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            if(s == null)
                row.getTable().setNull(columnInfo.friend_statusIndex, row.getIndex(), true);
            else
                row.getTable().setString(columnInfo.friend_statusIndex, row.getIndex(), s, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if(s == null)
            proxyState.getRow$realm().setNull(columnInfo.friend_statusIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.friend_statusIndex, s);
    }

    /**
     * Same pattern, writing the last_name column.
     */
    public void realmSet$last_name(String s)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            if(s == null)
                row.getTable().setNull(columnInfo.last_nameIndex, row.getIndex(), true);
            else
                row.getTable().setString(columnInfo.last_nameIndex, row.getIndex(), s, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if(s == null)
            proxyState.getRow$realm().setNull(columnInfo.last_nameIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.last_nameIndex, s);
    }

    /**
     * Same pattern, writing the profile_pic column.
     */
    public void realmSet$profile_pic(String s)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            if(s == null)
                row.getTable().setNull(columnInfo.profile_picIndex, row.getIndex(), true);
            else
                row.getTable().setString(columnInfo.profile_picIndex, row.getIndex(), s, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if(s == null)
            proxyState.getRow$realm().setNull(columnInfo.profile_picIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.profile_picIndex, s);
    }

    /**
     * Same pattern, writing the receiver_id column.
     */
    public void realmSet$receiver_id(String s)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            if(s == null)
                row.getTable().setNull(columnInfo.receiver_idIndex, row.getIndex(), true);
            else
                row.getTable().setString(columnInfo.receiver_idIndex, row.getIndex(), s, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if(s == null)
            proxyState.getRow$realm().setNull(columnInfo.receiver_idIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.receiver_idIndex, s);
    }

    /**
     * Same pattern, writing the sender_id column.
     */
    public void realmSet$sender_id(String s)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            if(s == null)
                row.getTable().setNull(columnInfo.sender_idIndex, row.getIndex(), true);
            else
                row.getTable().setString(columnInfo.sender_idIndex, row.getIndex(), s, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if(s == null)
            proxyState.getRow$realm().setNull(columnInfo.sender_idIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.sender_idIndex, s);
    }

    /**
     * Same pattern, writing the teamName column.
     */
    public void realmSet$teamName(String s)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            if(s == null)
                row.getTable().setNull(columnInfo.teamNameIndex, row.getIndex(), true);
            else
                row.getTable().setString(columnInfo.teamNameIndex, row.getIndex(), s, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if(s == null)
            proxyState.getRow$realm().setNull(columnInfo.teamNameIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.teamNameIndex, s);
    }

    /**
     * Same pattern, writing the user_follow_status column.
     */
    public void realmSet$user_follow_status(String s)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            if(s == null)
                row.getTable().setNull(columnInfo.user_follow_statusIndex, row.getIndex(), true);
            else
                row.getTable().setString(columnInfo.user_follow_statusIndex, row.getIndex(), s, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if(s == null)
            proxyState.getRow$realm().setNull(columnInfo.user_follow_statusIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.user_follow_statusIndex, s);
    }

    // The primary key is fixed when the row is created; later changes are rejected.
    public void realmSet$user_id(String s)
    {
        // During construction the call is simply ignored, even when default values are accepted,
        // because the key value was the one passed to createObjectInternal. After construction,
        // the validity check runs first, so a closed Realm reports its own error before the
        // RealmException.
        if(!proxyState.isUnderConstruction())
        {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'user_id' cannot be changed after object was created.");
        } else
        {
            return;
        }
    }

    /**
     * Same pattern as the other non-key setters, writing the user_name column.
     */
    public void realmSet$user_name(String s)
    {
        if(proxyState.isUnderConstruction())
        {
            if(!proxyState.getAcceptDefaultValue$realm())
                return;
            Row row = proxyState.getRow$realm();
            if(s == null)
                row.getTable().setNull(columnInfo.user_nameIndex, row.getIndex(), true);
            else
                row.getTable().setString(columnInfo.user_nameIndex, row.getIndex(), s, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if(s == null)
            proxyState.getRow$realm().setNull(columnInfo.user_nameIndex);
        else
            proxyState.getRow$realm().setString(columnInfo.user_nameIndex, s);
    }

    public String toString()
    {
        // An invalid instance is reported without touching the row, because the getters below
        // would throw on it.
        if(!RealmObject.isValid(this))
            return "Invalid object";
        StringBuilder stringbuilder = new StringBuilder("TeamMateObject = proxy[");
        // Each getter is called twice per field, once for the null test and once for the value.
        // For example, an instance could print as TeamMateObject =
        // proxy[{user_id:7},{first_name:null},...] with all 11 fields in schema order.
        stringbuilder.append("{user_id:").append(realmGet$user_id() != null ? realmGet$user_id() : "null").append("}");
        stringbuilder.append(",");
        stringbuilder.append("{first_name:").append(realmGet$first_name() != null ? realmGet$first_name() : "null").append("}");
        stringbuilder.append(",");
        stringbuilder.append("{last_name:").append(realmGet$last_name() != null ? realmGet$last_name() : "null").append("}");
        stringbuilder.append(",");
        stringbuilder.append("{profile_pic:").append(realmGet$profile_pic() != null ? realmGet$profile_pic() : "null").append("}");
        stringbuilder.append(",");
        stringbuilder.append("{friend_status:").append(realmGet$friend_status() != null ? realmGet$friend_status() : "null").append("}");
        stringbuilder.append(",");
        stringbuilder.append("{user_follow_status:").append(realmGet$user_follow_status() != null ? realmGet$user_follow_status() : "null").append("}");
        stringbuilder.append(",");
        stringbuilder.append("{friend_follow_status:").append(realmGet$friend_follow_status() != null ? realmGet$friend_follow_status() : "null").append("}");
        stringbuilder.append(",");
        stringbuilder.append("{sender_id:").append(realmGet$sender_id() != null ? realmGet$sender_id() : "null").append("}");
        stringbuilder.append(",");
        stringbuilder.append("{receiver_id:").append(realmGet$receiver_id() != null ? realmGet$receiver_id() : "null").append("}");
        stringbuilder.append(",");
        stringbuilder.append("{user_name:").append(realmGet$user_name() != null ? realmGet$user_name() : "null").append("}");
        stringbuilder.append(",");
        stringbuilder.append("{teamName:").append(realmGet$teamName() != null ? realmGet$teamName() : "null").append("}");
        stringbuilder.append("]");
        return stringbuilder.toString();
    }

    /**
     * Hashes the row's identity, not its contents, so the value stays the same when fields change,
     * and it agrees with equals, which compares the same three parts.
     */
    public int hashCode()
    {
        String realmPath = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();
        int pathHash = 0;
        // A null path contributes 0 instead of throwing.
        if(realmPath != null)
            pathHash = realmPath.hashCode();
        // 527 is 17 times 31, so this is the usual 17/31 combining scheme. The int arithmetic
        // wraps on overflow.
        int result = 31 * (pathHash + 527);
        int tableNameHash = 0;
        if(tableName != null)
            tableNameHash = tableName.hashCode();
        // The long row index is folded into an int by XOR-ing its two halves. For example, with a
        // null path, a null table name and row 5: 31*527=16337, then 16337*31=506447, plus 5 gives
        // 506452.
        return (result + tableNameHash) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm file, even if they are separate instances.
     */
    public boolean equals(Object obj)
    {
        boolean isEqual;
        if(this != obj)
        {
            // Exact class comparison means a plain TeamMateObject never equals a proxy, even if it
            // holds the same values.
            if(obj == null || getClass() != obj.getClass())
            {
                isEqual = false;
            } else
            {
                TeamMateObjectRealmProxy teammateobjectrealmproxy = (TeamMateObjectRealmProxy)obj;
                String realmPath = proxyState.getRealm$realm().getPath();
                String otherRealmPath = teammateobjectrealmproxy.proxyState.getRealm$realm().getPath();
                // Paths are compared with null handling on both sides. Table name and row index
                // are checked only once the paths match.
                if(realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null)
                    isEqual = false;
                else
                if(proxyState.getRow$realm().getTable().getName() == null ? teammateobjectrealmproxy.proxyState.getRow$realm().getTable().getName() != null : !proxyState.getRow$realm().getTable().getName().equals(teammateobjectrealmproxy.proxyState.getRow$realm().getTable().getName()))
                    isEqual = false;
                else
                if(proxyState.getRow$realm().getIndex() != teammateobjectrealmproxy.proxyState.getRow$realm().getIndex())
                    isEqual = false;
                else
                    isEqual = true;
            }
        } else
        {
            isEqual = true;
        }
        return isEqual;
    }

    /**
     * Runs after the expectedObjectSchemaInfo initializer, because it comes later in the class
     * text. The names follow the same order as the schema properties and the column lookups, and
     * the list is wrapped so callers cannot modify it.
     */
    static 
    {
        List<String> fieldNames = new ArrayList<>(11);
        fieldNames.add("user_id");
        fieldNames.add("first_name");
        fieldNames.add("last_name");
        fieldNames.add("profile_pic");
        fieldNames.add("friend_status");
        fieldNames.add("user_follow_status");
        fieldNames.add("friend_follow_status");
        fieldNames.add("sender_id");
        fieldNames.add("receiver_id");
        fieldNames.add("user_name");
        fieldNames.add("teamName");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }
}
