// Stand-in for the Titanium runtime that loads the module: boots it, runs a script that can
// require('lanneria.carbon') in a Rhino scope, and disposes of the bindings.
package org.appcelerator.kroll.runtime.rhino;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import lanneria.carbon.CarbonBootstrap;
import lanneria.carbon.CommonJsSourceProvider;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.tools.shell.Global;

public class RhinoRuntime {

    public static void main(String[] args) throws Exception {
        System.loadLibrary("lanneria.carbon");
        new CarbonBootstrap().bootstrap();
        try (Context cx = Context.enter(); Reader script = Files.newBufferedReader(Path.of(args[0]))) {
            cx.evaluateReader(newScope(cx), script, args[0], 1, null);
        } finally {
            KrollGeneratedBindings.dispose();
        }
    }

    /** A scope with print(), require() and the module's CommonJS source, if any. */
    public static Scriptable newScope(Context cx) {
        Global scope = new Global(cx);
        scope.defineProperty("require", new LambdaFunction(scope, "require", 1, (c, s, thisObj, args) -> {
            if (!"lanneria.carbon".equals(Context.toString(args[0]))) {
                throw ScriptRuntime.typeError("Cannot find module " + args[0]);
            }
            return KrollBindings.getExternalBinding("lanneria.carbon.CarbonModule", scope);
        }), ScriptableObject.DONTENUM);
        String source = new CommonJsSourceProvider().getSourceCode();
        if (source != null) {
            cx.evaluateString(scope, source, "lanneria.carbon.js", 1, null);
        }
        return scope;
    }
}
