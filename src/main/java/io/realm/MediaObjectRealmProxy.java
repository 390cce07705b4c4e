/*
 * Maps the MediaObject model onto a Realm table of six nullable string columns keyed by media_id,
 * and moves data between managed rows, unmanaged objects and JSON. The static helpers copy,
 * copyOrUpdate, createOrUpdateUsingJsonObject and createUsingJsonStream produce managed objects,
 * while insert and insertOrUpdate write rows directly through native table calls and return row
 * indices. createDetachedCopy goes the other way, from a managed object to a plain one. A managed
 * proxy reads and writes its row through ProxyState and the column indices in
 * MediaObjectColumnInfo. It takes both from the thread-local object context in
 * realm$injectObjectContext, so code that constructs a proxy must set that context first and clear
 * it afterwards, as copyOrUpdate does.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bridebex.sts.ws.model.MediaObject;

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

public class MediaObjectRealmProxy
  extends MediaObject
  implements RealmObjectProxy, MediaObjectRealmProxyInterface
{
  /**
   * The schema this class expects for the MediaObject table, built once when the class loads and
   * handed out by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Column names in schema order, wrapped as unmodifiable so callers of getFieldNames cannot
   * change the shared list.
   */
  private static final List<String> FIELD_NAMES;
  /**
   * Column indices resolved for the realm this proxy belongs to; null until
   * realm$injectObjectContext assigns them, and every getter and setter depends on them.
   */
  private MediaObjectColumnInfo columnInfo;
  /**
   * Holds the realm, the row, the construction flag, the default-value flag and the excluded
   * fields; null until realm$injectObjectContext runs.
   */
  private ProxyState<MediaObject> proxyState;
  
  static
  {
    ArrayList<String> fieldNames = new ArrayList<String>(6);
    fieldNames.add("media_id");
    fieldNames.add("media_type");
    fieldNames.add("media_url");
    fieldNames.add("feed_id");
    fieldNames.add("feed_type");
    fieldNames.add("media_thumb_name");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }
  
  MediaObjectRealmProxy()
  {
    // proxyState is assigned only in realm$injectObjectContext, so that method must already have
    // run from the thread-local context when this line executes. Marking construction finished
    // moves the setters out of construction mode, so later calls check validity and write through
    // the row.
    this.proxyState.setConstructionFinished();
  }
  
  public static MediaObjectColumnInfo createColumnInfo(OsSchemaInfo schemaInfo)
  {
    return new MediaObjectColumnInfo(schemaInfo);
  }
  
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // Declares the MediaObject table with six persisted properties, matching the six entries in
    // FIELD_NAMES.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MediaObject", 6, 0);
    // media_id is the primary key and is indexed but not required, so a null key is allowed; that
    // is why the lookups below search with findFirstNull when the key is null.
    builder.addPersistedProperty("media_id", RealmFieldType.STRING, true, true, false);
    // The other five columns are plain, unindexed, nullable strings.
    builder.addPersistedProperty("media_type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("media_url", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("feed_id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("feed_type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("media_thumb_name", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }
  
  /**
   * Creates a new managed row keyed by the source's media_id and copies the other five fields into
   * it. The cache is checked first and filled before the field copies, so one source object always
   * maps to a single managed object within one copy operation.
   */
  public static MediaObject copy(Realm realm, MediaObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache)
  {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (MediaObject)cachedRealmObject;
    }
    MediaObjectRealmProxyInterface realmObjectSource = (MediaObjectRealmProxyInterface)newObject;
    // The key is passed at creation because realmSet$media_id refuses any change once construction
    // has finished; default values are not accepted for this new row.
    MediaObject realmObjectCopy = (MediaObject)realm.createObjectInternal(MediaObject.class, realmObjectSource.realmGet$media_id(), false, Collections.emptyList());
    cache.put(newObject, (RealmObjectProxy)realmObjectCopy);
    MediaObjectRealmProxyInterface realmObjectTarget = (MediaObjectRealmProxyInterface)realmObjectCopy;
    // The proxy's constructor has already finished construction, so these setters write straight
    // into the new row.
    realmObjectTarget.realmSet$media_type(realmObjectSource.realmGet$media_type());
    realmObjectTarget.realmSet$media_url(realmObjectSource.realmGet$media_url());
    realmObjectTarget.realmSet$feed_id(realmObjectSource.realmGet$feed_id());
    realmObjectTarget.realmSet$feed_type(realmObjectSource.realmGet$feed_type());
    realmObjectTarget.realmSet$media_thumb_name(realmObjectSource.realmGet$media_thumb_name());
    return realmObjectCopy;
  }
  
  /**
   * Returns a managed MediaObject for the given object. It takes one of four paths: it returns the
   * object itself when it already lives in this realm, returns a cached result, updates the row
   * that has the same primary key, or creates a new row through copy.
   */
  public static MediaObject copyOrUpdate(Realm realm, MediaObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache)
  {
    if ((object instanceof RealmObjectProxy))
    {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      // Only managed objects have a realm. One from another thread is rejected, and one from the
      // same realm file is returned unchanged with nothing written.
      if (proxy.realmGet$proxyState().getRealm$realm() != null)
      {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    // This thread-local context hands the found row to the proxy constructor below.
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (MediaObject)cachedRealmObject;
    }
    MediaObjectRealmProxy realmObject = null;
    boolean canUpdate;
    // Only when update is true is the table searched by primary key; a result of -1 means no row
    // has that key, and the call then falls through to copy.
    if (update)
    {
      Table table = realm.getTable(MediaObject.class);
      long pkColumnIndex = ((MediaObjectColumnInfo)realm.getSchema().getColumnInfo(MediaObject.class)).media_idIndex;
      String primaryKey = ((MediaObjectRealmProxyInterface)object).realmGet$media_id();
      long rowIndex;
      if (primaryKey == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, primaryKey);
      }
      if (rowIndex == -1L)
      {
        canUpdate = false;
      }
      else
      {
        try
        {
          // The context must be set before the proxy is constructed so that
          // realm$injectObjectContext picks up this row. The finally block clears it even if
          // construction throws, so a later proxy cannot inherit a stale row.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MediaObject.class), false, Collections.emptyList());
          realmObject = new MediaObjectRealmProxy();
          cache.put(object, (RealmObjectProxy)realmObject);
        }
        finally
        {
          objectContext.clear();
        }
        canUpdate = update;
      }
    }
    else
    {
      canUpdate = update;
    }
    // Example: with update true, an object keyed "m1" that is already stored overwrites that row's
    // five non-key columns, while one keyed "m2" that is not stored goes to copy and becomes a new
    // row.
    if (canUpdate) {
      return update(realm, realmObject, object, cache);
    }
    return copy(realm, object, update, cache);
  }
  
  /**
   * Builds an unmanaged copy of a managed object, using the cache to reuse copies and tracking the
   * shallowest depth at which each object was reached.
   */
  public static MediaObject createDetachedCopy(MediaObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
  {
    // Returns null for a null object or when currentDepth exceeds maxDepth.
    if ((currentDepth <= maxDepth) && (realmObject != null))
    {
      RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
      MediaObject unmanagedObject;
      if (cachedObject == null)
      {
        unmanagedObject = new MediaObject();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
      }
      else
      {
        // Example: an object first reached at depth 3 is cached with minDepth 3. Reached again at
        // depth 1, it is refilled and minDepth becomes 1; reached again at depth 2, the cached
        // copy is returned untouched.
        if (currentDepth < cachedObject.minDepth)
        {
          unmanagedObject = (MediaObject)cachedObject.object;
          cachedObject.minDepth = currentDepth;
        }
        else
        {
          return (MediaObject)cachedObject.object;
        }
      }
      MediaObjectRealmProxyInterface unmanagedCopy = (MediaObjectRealmProxyInterface)unmanagedObject;
      MediaObjectRealmProxyInterface realmSource = (MediaObjectRealmProxyInterface)realmObject;
      // Unlike the managed path, media_id is copied too, because the unmanaged object holds plain
      // field values.
      unmanagedCopy.realmSet$media_id(realmSource.realmGet$media_id());
      unmanagedCopy.realmSet$media_type(realmSource.realmGet$media_type());
      unmanagedCopy.realmSet$media_url(realmSource.realmGet$media_url());
      unmanagedCopy.realmSet$feed_id(realmSource.realmGet$feed_id());
      unmanagedCopy.realmSet$feed_type(realmSource.realmGet$feed_type());
      unmanagedCopy.realmSet$media_thumb_name(realmSource.realmGet$media_thumb_name());
      return unmanagedObject;
    }
    return null;
  }
  
  /**
   * Writes one org.json object into the realm, either updating the row whose media_id matches or
   * creating a new one, and returns the managed proxy.
   */
  public static MediaObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
    throws JSONException
  {
    List<String> excludeFields = Collections.emptyList();
    MediaObjectRealmProxy obj = null;
    if (update)
    {
      Table table = realm.getTable(MediaObject.class);
      long pkColumnIndex = ((MediaObjectColumnInfo)realm.getSchema().getColumnInfo(MediaObject.class)).media_idIndex;
      long rowIndex;
      // JSONObject.isNull is also true when the key is absent. An update whose JSON lacks media_id
      // therefore looks up the null-key row, and it reaches the exception below only when no such
      // row exists.
      if (json.isNull("media_id")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("media_id"));
      }
      if (rowIndex != -1L)
      {
        // This uses the same set, construct and clear sequence as copyOrUpdate, so the new proxy
        // wraps the found row.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try
        {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MediaObject.class), false, Collections.emptyList());
          obj = new MediaObjectRealmProxy();
        }
        finally
        {
          objectContext.clear();
        }
      }
    }
    // A new row is created only when no existing row was found; its key comes from the JSON and
    // may be null, and default values are accepted for it.
    if (obj == null)
    {
      if (json.has("media_id"))
      {
        if (json.isNull("media_id")) {
          obj = (MediaObjectRealmProxy)realm.createObjectInternal(MediaObject.class, null, true, excludeFields);
        } else {
          obj = (MediaObjectRealmProxy)realm.createObjectInternal(MediaObject.class, json.getString("media_id"), true, excludeFields);
        }
      }
      else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'media_id'.");
      }
    }
    MediaObjectRealmProxyInterface objProxy = (MediaObjectRealmProxyInterface)obj;
    // A key absent from the JSON leaves its column as it is, keeping the existing value on update
    // or the new row's initial value on create. An explicit JSON null writes null.
    if (json.has("media_type"))
    {
      if (json.isNull("media_type")) {
        objProxy.realmSet$media_type(null);
      } else {
        objProxy.realmSet$media_type(json.getString("media_type"));
      }
    }
    if (json.has("media_url"))
    {
      if (json.isNull("media_url")) {
        objProxy.realmSet$media_url(null);
      } else {
        objProxy.realmSet$media_url(json.getString("media_url"));
      }
    }
    if (json.has("feed_id"))
    {
      if (json.isNull("feed_id")) {
        objProxy.realmSet$feed_id(null);
      } else {
        objProxy.realmSet$feed_id(json.getString("feed_id"));
      }
    }
    if (json.has("feed_type"))
    {
      if (json.isNull("feed_type")) {
        objProxy.realmSet$feed_type(null);
      } else {
        objProxy.realmSet$feed_type(json.getString("feed_type"));
      }
    }
    if (json.has("media_thumb_name")) {
      if (json.isNull("media_thumb_name")) {
        objProxy.realmSet$media_thumb_name(null);
      } else {
        objProxy.realmSet$media_thumb_name(json.getString("media_thumb_name"));
      }
    }
    return obj;
  }
  
  /**
   * Reads one JSON object from the stream into an unmanaged MediaObject, then stores it with
   * realm.copyToRealm. This path never looks up an existing row.
   */
  public static MediaObject createUsingJsonStream(Realm realm, JsonReader reader)
    throws IOException
  {
    MediaObject obj = new MediaObject();
    MediaObjectRealmProxyInterface objProxy = (MediaObjectRealmProxyInterface)obj;
    reader.beginObject();
    // Set when the media_id name appears, even with a null value. So {"media_id":null} is accepted
    // while {} is rejected.
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext())
    {
      String name = reader.nextName();
      if (name.equals("media_id"))
      {
        // The reader peeks first because nextString cannot read a null token; skipValue consumes
        // the null so the reader moves on to the next name.
        if (reader.peek() != JsonToken.NULL)
        {
          objProxy.realmSet$media_id(reader.nextString());
        }
        else
        {
          reader.skipValue();
          objProxy.realmSet$media_id(null);
        }
        jsonHasPrimaryKey = true;
      }
      else if (name.equals("media_type"))
      {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$media_type(reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$media_type(null);
        }
      }
      else if (name.equals("media_url"))
      {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$media_url(reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$media_url(null);
        }
      }
      else if (name.equals("feed_id"))
      {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$feed_id(reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$feed_id(null);
        }
      }
      else if (name.equals("feed_type"))
      {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$feed_type(reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$feed_type(null);
        }
      }
      else if (name.equals("media_thumb_name"))
      {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$media_thumb_name(reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$media_thumb_name(null);
        }
      }
      else
      {
        // Unknown names have their values skipped so the reader stays aligned on name/value pairs.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The primary-key check happens only after endObject, so the reader has consumed the whole
    // object even when the exception is thrown.
    if (jsonHasPrimaryKey) {
      return realm.copyToRealm(obj);
    }
    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'media_id'.");
  }
  
  public static List<String> getFieldNames()
  {
    return FIELD_NAMES;
  }
  
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedObjectSchemaInfo;
  }
  
  public static String getSimpleClassName()
  {
    return "MediaObject";
  }
  
  /**
   * Writes one object straight into the table with native calls and returns its row index, without
   * creating a proxy.
   */
  public static long insert(Realm realm, MediaObject object, Map<RealmModel, Long> cache)
  {
    if ((object instanceof RealmObjectProxy))
    {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      // An object already managed by this realm file returns its existing row index and nothing is
      // written.
      if ((proxy.realmGet$proxyState().getRealm$realm() != null) && (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(MediaObject.class);
    long tableNativePtr = table.getNativePtr();
    MediaObjectColumnInfo columnInfo = (MediaObjectColumnInfo)realm.getSchema().getColumnInfo(MediaObject.class);
    long pkColumnIndex = columnInfo.media_idIndex;
    MediaObjectRealmProxyInterface objProxy = (MediaObjectRealmProxyInterface)object;
    String primaryKeyValue = objProxy.realmGet$media_id();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // A missing key creates a new row. An existing key goes to throwDuplicatePrimaryKeyException,
    // so insert never reuses an existing row.
    if (rowIndex == -1L)
    {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    else
    {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Recording object to row index lets callers resolve the same object again without another
    // write.
    cache.put(object, Long.valueOf(rowIndex));
    // Only non-null values are written; a null field leaves the freshly created row's initial
    // value in place.
    String value = objProxy.realmGet$media_type();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.media_typeIndex, rowIndex, value, false);
    }
    value = objProxy.realmGet$media_url();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.media_urlIndex, rowIndex, value, false);
    }
    value = objProxy.realmGet$feed_id();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.feed_idIndex, rowIndex, value, false);
    }
    value = objProxy.realmGet$feed_type();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.feed_typeIndex, rowIndex, value, false);
    }
    value = objProxy.realmGet$media_thumb_name();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.media_thumb_nameIndex, rowIndex, value, false);
    }
    return rowIndex;
  }
  
  /**
   * Inserts many objects while fetching the table pointer and column info once. Objects already in
   * the cache are skipped, so an object repeated in the iterator is written once.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(MediaObject.class);
    long tableNativePtr = table.getNativePtr();
    MediaObjectColumnInfo columnInfo = (MediaObjectColumnInfo)realm.getSchema().getColumnInfo(MediaObject.class);
    long pkColumnIndex = columnInfo.media_idIndex;
    while (objects.hasNext())
    {
      MediaObject object = (MediaObject)objects.next();
      if (!cache.containsKey(object))
      {
        if ((object instanceof RealmObjectProxy))
        {
          RealmObjectProxy proxy = (RealmObjectProxy)object;
          if ((proxy.realmGet$proxyState().getRealm$realm() != null) && (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
          {
            // A same-realm managed object is only recorded with its existing index, and no columns
            // are written for it.
            cache.put(object, Long.valueOf(proxy.realmGet$proxyState().getRow$realm().getIndex()));
            continue;
          }
        }
        MediaObjectRealmProxyInterface objProxy = (MediaObjectRealmProxyInterface)object;
        String primaryKeyValue = objProxy.realmGet$media_id();
        long rowIndex;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L)
        {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        else
        {
          // As in single insert, a key already present in the table goes to
          // throwDuplicatePrimaryKeyException.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, Long.valueOf(rowIndex));
        String value = objProxy.realmGet$media_type();
        if (value != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.media_typeIndex, rowIndex, value, false);
        }
        value = objProxy.realmGet$media_url();
        if (value != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.media_urlIndex, rowIndex, value, false);
        }
        value = objProxy.realmGet$feed_id();
        if (value != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.feed_idIndex, rowIndex, value, false);
        }
        value = objProxy.realmGet$feed_type();
        if (value != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.feed_typeIndex, rowIndex, value, false);
        }
        value = objProxy.realmGet$media_thumb_name();
        if (value != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.media_thumb_nameIndex, rowIndex, value, false);
        }
      }
    }
  }
  
  /**
   * Like insert, but a row already holding the same primary key is reused instead of rejected.
   */
  public static long insertOrUpdate(Realm realm, MediaObject object, Map<RealmModel, Long> cache)
  {
    if ((object instanceof RealmObjectProxy))
    {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      if ((proxy.realmGet$proxyState().getRealm$realm() != null) && (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(MediaObject.class);
    long tableNativePtr = table.getNativePtr();
    MediaObjectColumnInfo columnInfo = (MediaObjectColumnInfo)realm.getSchema().getColumnInfo(MediaObject.class);
    long pkColumnIndex = columnInfo.media_idIndex;
    MediaObjectRealmProxyInterface objProxy = (MediaObjectRealmProxyInterface)object;
    String primaryKeyValue = objProxy.realmGet$media_id();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L)
    {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, Long.valueOf(rowIndex));
    // Unlike insert, null values are written as explicit nulls, so a reused row ends up matching
    // the object in all five non-key columns.
    String value = objProxy.realmGet$media_type();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.media_typeIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.media_typeIndex, rowIndex, false);
    }
    value = objProxy.realmGet$media_url();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.media_urlIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.media_urlIndex, rowIndex, false);
    }
    value = objProxy.realmGet$feed_id();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.feed_idIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.feed_idIndex, rowIndex, false);
    }
    value = objProxy.realmGet$feed_type();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.feed_typeIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.feed_typeIndex, rowIndex, false);
    }
    value = objProxy.realmGet$media_thumb_name();
    if (value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.media_thumb_nameIndex, rowIndex, value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.media_thumb_nameIndex, rowIndex, false);
    }
    return rowIndex;
  }
  
  /**
   * Batch form of insertOrUpdate. It shares insert's cache skipping and same-realm shortcut, and
   * like single insertOrUpdate it reuses existing rows and writes explicit nulls.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(MediaObject.class);
    long tableNativePtr = table.getNativePtr();
    MediaObjectColumnInfo columnInfo = (MediaObjectColumnInfo)realm.getSchema().getColumnInfo(MediaObject.class);
    long pkColumnIndex = columnInfo.media_idIndex;
    while (objects.hasNext())
    {
      MediaObject object = (MediaObject)objects.next();
      if (!cache.containsKey(object))
      {
        if ((object instanceof RealmObjectProxy))
        {
          RealmObjectProxy proxy = (RealmObjectProxy)object;
          if ((proxy.realmGet$proxyState().getRealm$realm() != null) && (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
          {
            cache.put(object, Long.valueOf(proxy.realmGet$proxyState().getRow$realm().getIndex()));
            continue;
          }
        }
        MediaObjectRealmProxyInterface objProxy = (MediaObjectRealmProxyInterface)object;
        String primaryKeyValue = objProxy.realmGet$media_id();
        long rowIndex;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L)
        {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, Long.valueOf(rowIndex));
        String value = objProxy.realmGet$media_type();
        if (value != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.media_typeIndex, rowIndex, value, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.media_typeIndex, rowIndex, false);
        }
        value = objProxy.realmGet$media_url();
        if (value != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.media_urlIndex, rowIndex, value, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.media_urlIndex, rowIndex, false);
        }
        value = objProxy.realmGet$feed_id();
        if (value != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.feed_idIndex, rowIndex, value, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.feed_idIndex, rowIndex, false);
        }
        value = objProxy.realmGet$feed_type();
        if (value != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.feed_typeIndex, rowIndex, value, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.feed_typeIndex, rowIndex, false);
        }
        value = objProxy.realmGet$media_thumb_name();
        if (value != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.media_thumb_nameIndex, rowIndex, value, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.media_thumb_nameIndex, rowIndex, false);
        }
      }
    }
  }
  
  /**
   * Overwrites the five non-key fields of a managed object with the source's values and returns
   * the target. media_id is left alone because the target already has that key and its setter
   * throws on a finished proxy.
   */
  static MediaObject update(Realm realm, MediaObject realmObject, MediaObject newObject, Map<RealmModel, RealmObjectProxy> cache)
  {
    MediaObjectRealmProxyInterface realmObjectTarget = (MediaObjectRealmProxyInterface)realmObject;
    MediaObjectRealmProxyInterface realmObjectSource = (MediaObjectRealmProxyInterface)newObject;
    realmObjectTarget.realmSet$media_type(realmObjectSource.realmGet$media_type());
    realmObjectTarget.realmSet$media_url(realmObjectSource.realmGet$media_url());
    realmObjectTarget.realmSet$feed_id(realmObjectSource.realmGet$feed_id());
    realmObjectTarget.realmSet$feed_type(realmObjectSource.realmGet$feed_type());
    realmObjectTarget.realmSet$media_thumb_name(realmObjectSource.realmGet$media_thumb_name());
    return realmObject;
  }
  
  @Override
  public int hashCode()
  {
    // The hash is built from the realm path, table name and row index, the same three values
    // equals compares, so equal proxies hash alike.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();
    int realmHash;
    if (realmName != null) {
      realmHash = realmName.hashCode();
    } else {
      realmHash = 0;
    }
    int tableHash;
    if (tableName != null) {
      tableHash = tableName.hashCode();
    } else {
      tableHash = 0;
    }
    // The long row index is folded by xoring its high and low halves. Example: with a null path
    // and table name and row index 5, the result is ((0+527)*31+0)*31+5 = 506452.
    return (((realmHash + 527) * 31 + tableHash) * 31 + (int)(rowIndex >>> 32 ^ rowIndex));
  }
  
  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    // Only another MediaObjectRealmProxy can be equal; an unmanaged MediaObject never is.
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    MediaObjectRealmProxy other = (MediaObjectRealmProxy)o;
    String path = proxyState.getRealm$realm().getPath();
    String otherPath = other.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }
    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = other.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }
    // Two distinct proxy instances over the same row of the same realm file compare equal.
    return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
  }
  
  @Override
  public String realmGet$feed_id()
  {
    // checkIfValid runs before every read, so reading through a proxy of an unusable realm fails
    // there instead of touching the row.
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.feed_idIndex);
  }
  
  @Override
  public String realmGet$feed_type()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.feed_typeIndex);
  }
  
  @Override
  public String realmGet$media_id()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.media_idIndex);
  }
  
  @Override
  public String realmGet$media_thumb_name()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.media_thumb_nameIndex);
  }
  
  @Override
  public String realmGet$media_type()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.media_typeIndex);
  }
  
  @Override
  public String realmGet$media_url()
  {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.media_urlIndex);
  }
  
  @Override
  public ProxyState<?> realmGet$proxyState()
  {
    return proxyState;
  }
  
  /**
   * Fills columnInfo and proxyState from the thread-local context that callers set just before
   * constructing a proxy.
   */
  @Override
  public void realm$injectObjectContext()
  {
    // This guard makes the call run only once per proxy, so a second call cannot rebind the proxy
    // to another row.
    if (proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = ((MediaObjectColumnInfo)context.getColumnInfo());
    proxyState = new ProxyState<MediaObject>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }
  
  @Override
  public void realmSet$feed_id(String value)
  {
    // While the proxy is being built, a value is dropped unless the context accepts default
    // values; when accepted, it is written through the table with the final flag set to true.
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(columnInfo.feed_idIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.feed_idIndex, row.getIndex(), value, true);
      return;
    }
    // After construction every write checks the realm's validity first and then goes through the
    // row, with null stored as an explicit null.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.feed_idIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.feed_idIndex, value);
  }
  
  @Override
  public void realmSet$feed_type(String value)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(columnInfo.feed_typeIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.feed_typeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.feed_typeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.feed_typeIndex, value);
  }
  
  @Override
  public void realmSet$media_id(String value)
  {
    if (proxyState.isUnderConstruction())
    {
      // the primary key is already set when the row is created
      return;
    }
    // Outside construction every call throws, even one that passes the current value, so media_id
    // is fixed for the row's lifetime.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'media_id' cannot be changed after object was created.");
  }
  
  @Override
  public void realmSet$media_thumb_name(String value)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(columnInfo.media_thumb_nameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.media_thumb_nameIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.media_thumb_nameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.media_thumb_nameIndex, value);
  }
  
  @Override
  public void realmSet$media_type(String value)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(columnInfo.media_typeIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.media_typeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.media_typeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.media_typeIndex, value);
  }
  
  @Override
  public void realmSet$media_url(String value)
  {
    if (proxyState.isUnderConstruction())
    {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null)
      {
        row.getTable().setNull(columnInfo.media_urlIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.media_urlIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null)
    {
      proxyState.getRow$realm().setNull(columnInfo.media_urlIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.media_urlIndex, value);
  }
  
  @Override
  public String toString()
  {
    // An invalid object prints as "Invalid object" instead of reading columns. A valid one prints
    // as, for example, MediaObject = proxy[{media_id:a1},{media_type:null},...], with null values
    // shown as the text null.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("MediaObject = proxy[");
    stringBuilder.append("{media_id:");
    String value;
    if (realmGet$media_id() != null) {
      value = realmGet$media_id();
    } else {
      value = "null";
    }
    stringBuilder.append(value);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{media_type:");
    if (realmGet$media_type() != null) {
      value = realmGet$media_type();
    } else {
      value = "null";
    }
    stringBuilder.append(value);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{media_url:");
    if (realmGet$media_url() != null) {
      value = realmGet$media_url();
    } else {
      value = "null";
    }
    stringBuilder.append(value);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{feed_id:");
    if (realmGet$feed_id() != null) {
      value = realmGet$feed_id();
    } else {
      value = "null";
    }
    stringBuilder.append(value);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{feed_type:");
    if (realmGet$feed_type() != null) {
      value = realmGet$feed_type();
    } else {
      value = "null";
    }
    stringBuilder.append(value);
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{media_thumb_name:");
    if (realmGet$media_thumb_name() != null) {
      value = realmGet$media_thumb_name();
    } else {
      value = "null";
    }
    stringBuilder.append(value);
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
  
  /**
   * Holds the index of each MediaObject column in one realm's schema; the proxies read and write
   * columns only through these indices.
   */
  static final class MediaObjectColumnInfo
    extends ColumnInfo
  {
    long feed_idIndex;
    long feed_typeIndex;
    long media_idIndex;
    long media_thumb_nameIndex;
    long media_typeIndex;
    long media_urlIndex;
    
    MediaObjectColumnInfo(OsSchemaInfo schemaInfo)
    {
      // Sized for the six columns registered below.
      super(6);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MediaObject");
      // Indices are looked up by name in the realm's own schema, so the proxies do not rely on the
      // order of columns in the file.
      this.media_idIndex = addColumnDetails("media_id", objectSchemaInfo);
      this.media_typeIndex = addColumnDetails("media_type", objectSchemaInfo);
      this.media_urlIndex = addColumnDetails("media_url", objectSchemaInfo);
      this.feed_idIndex = addColumnDetails("feed_id", objectSchemaInfo);
      this.feed_typeIndex = addColumnDetails("feed_type", objectSchemaInfo);
      this.media_thumb_nameIndex = addColumnDetails("media_thumb_name", objectSchemaInfo);
    }
    
    /**
     * Copies another instance's six indices into this one, with the mutable flag passed to the
     * base class.
     */
    MediaObjectColumnInfo(ColumnInfo src, boolean mutable)
    {
      super(src, mutable);
      copy(src, this);
    }
    
    @Override
    protected final ColumnInfo copy(boolean mutable)
    {
      // Creates a copy through the copying constructor, which fills all six indices.
      return new MediaObjectColumnInfo(this, mutable);
    }
    
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst)
    {
      // Both casts require MediaObjectColumnInfo instances; any other ColumnInfo passed here fails
      // with ClassCastException.
      MediaObjectColumnInfo src = (MediaObjectColumnInfo)rawSrc;
      MediaObjectColumnInfo dst = (MediaObjectColumnInfo)rawDst;
      dst.media_idIndex = src.media_idIndex;
      dst.media_typeIndex = src.media_typeIndex;
      dst.media_urlIndex = src.media_urlIndex;
      dst.feed_idIndex = src.feed_idIndex;
      dst.feed_typeIndex = src.feed_typeIndex;
      dst.media_thumb_nameIndex = src.media_thumb_nameIndex;
    }
  }
}
