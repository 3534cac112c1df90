// Stand-in for the Titanium runtime's KrollFunction: a JavaScript function called from Java.
package org.appcelerator.kroll;

import java.util.Arrays;

import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class KrollFunction {
    private final Function function;
    private final Scriptable scope;

    public KrollFunction(Function function, Scriptable scope) {
        this.function = function;
        this.scope = ScriptableObject.getTopLevelScope(scope);
    }

    public Object call(Object[] args) {
        try (Context cx = Context.enter()) {
            Object[] jsArgs = Arrays.stream(args).map(arg -> TypeConverter.javaObjectToJsObject(arg, scope)).toArray();
            return TypeConverter.jsObjectToJavaObject(function.call(cx, scope, scope, jsArgs), scope);
        }
    }
}
