// Stand-in for the Titanium runtime's Rhino TypeConverter: JavaScript values to Java and back.
package org.appcelerator.kroll.runtime.rhino;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollProxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class TypeConverter {

    public static String jsObjectToJavaString(Object value, Scriptable scope) {
        return Undefined.isUndefined(value) || value == null ? null : Context.toString(value);
    }

    public static Object jsObjectToJavaObject(Object value, Scriptable scope) {
        if (value instanceof Proxy) {
            return ((Proxy) value).getProxy();
        }
        if (value instanceof NativeArray) {
            return Arrays.stream(((NativeArray) value).toArray()).map(item -> jsObjectToJavaObject(item, scope)).toArray();
        }
        if (value instanceof Function) {
            return new KrollFunction((Function) value, scope);
        }
        if (value instanceof Scriptable) {
            Scriptable object = (Scriptable) value;
            HashMap<String, Object> map = new HashMap<>();
            for (Object id : object.getIds()) {
                Object item = id instanceof Integer ? object.get((Integer) id, object) : object.get((String) id, object);
                map.put(String.valueOf(id), jsObjectToJavaObject(item, scope));
            }
            return map;
        }
        return Undefined.isUndefined(value) ? null : value instanceof CharSequence ? value.toString() : value;
    }

    public static Object javaObjectToJsObject(Object value, Scriptable scope) {
        if (value instanceof KrollProxy) {
            return ((KrollProxy) value).getJsObject();
        }
        if (value instanceof Map) {
            Scriptable object = Context.getCurrentContext().newObject(scope);
            ((Map<?, ?>) value).forEach((key, item) -> ScriptableObject.putProperty(object, String.valueOf(key), javaObjectToJsObject(item, scope)));
            return object;
        }
        if (value instanceof List) {
            value = ((List<?>) value).toArray();
        }
        if (value instanceof Object[]) {
            return Context.getCurrentContext().newArray(scope, Arrays.stream((Object[]) value).map(item -> javaObjectToJsObject(item, scope)).toArray());
        }
        return Context.javaToJS(value, scope);
    }
}
