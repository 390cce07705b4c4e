// Stand-in for the Realm runtime's DynamicRealmObject (not served by any registry here): a stored
// object whose fields a migration sets by name.
package io.realm;

import java.lang.reflect.Field;

public class DynamicRealmObject {

    private final Object object;

    DynamicRealmObject(Object object) {
        this.object = object;
    }

    public void setString(String fieldName, String value) {
        Field f = ModelInfo.of(object.getClass()).field(fieldName);
        if (f.getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String");
        }
        ModelInfo.set(f, object, value);
    }
}
