// Stand-in for the Realm runtime's RealmObjectSchema (not served by any registry here): one class of
// the schema during a migration. Fields are those of the Java model class, so addField only records
// the name; transform runs the function over every stored object of the class.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final String className;
    private final Map<String, Class<?>> addedFields = new LinkedHashMap<>();

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fieldName == null || fieldName.isEmpty() || fieldType == null) {
            throw new IllegalArgumentException("A field needs a name and a type");
        }
        if (addedFields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        addedFields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        if (function != null) {
            for (Object object : store.allNamed(className)) {
                function.apply(new DynamicRealmObject(object));
            }
        }
        return this;
    }
}
