/*
 * Exposes the Java CarbonModule to Rhino JavaScript as a prototype object with a constructor and
 * three script methods: createFromFile, createFromObject and setCreateWindow. Rhino resolves a
 * property name to a numeric id through findPrototypeId, initPrototypeId installs a function
 * tagged CarbonModule for that id, and execIdCall dispatches calls back to the matching wrapper.
 * Each wrapper looks up the CarbonModule proxy behind the receiver, converts the JavaScript
 * arguments to Java, calls the proxy and converts the result back. Any Java failure is turned into
 * a script error. The first instance of exactly this class is kept in a static field as the shared
 * prototype until dispose clears it.
 */
package lanneria.carbon;

import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class CarbonModulePrototype extends KrollModulePrototype {
    /**
     * The debug logs below are written only when TiConfig.LOGD is true.
     */
    private static final boolean DBG = TiConfig.LOGD;
    private static final String TAG = "CarbonModulePrototype";
    private static final String CLASS_TAG = "CarbonModule";
    /**
     * Set by the first constructed instance of exactly this class, cleared by dispose, and
     * returned as the prototype of every other instance.
     */
    private static CarbonModulePrototype carbonModulePrototype;

    public static CarbonModulePrototype getProxyPrototype()
    {
        return carbonModulePrototype;
    }

    public static void dispose()
    {
        if (DBG) {
        Log.d(TAG, "dispose()");
    }
        // After clearing, the next instance of this exact class to be constructed becomes the new
        // shared prototype.
        carbonModulePrototype = null;
    }

    public CarbonModulePrototype()
    {
        // The exact-class check keeps subclass instances from claiming the shared slot, and only
        // the instance that claims it registers its class with the generated bindings.
        if (carbonModulePrototype == null && getClass().equals(CarbonModulePrototype.class)) {
            carbonModulePrototype = this;
            KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
        }

        isModule = true;
    }

    @Override
    public Scriptable getPrototype()
    {
        // The shared prototype chains to the generic module prototype, while any other instance
        // chains to the shared one and so inherits the script methods.
        if (this == carbonModulePrototype) {
            return KrollModulePrototype.getProxyPrototype();
        }
        return carbonModulePrototype;
    }

    @Override
    protected Class<? extends Proxy> getParent() {
        return KrollModulePrototype.class;
    }

    @Override
    protected KrollProxySupport createProxy(String creationUrl, Object[] args) {
        // Builds the Java CarbonModule proxy from the constructor arguments and binds it to this
        // prototype's Rhino object.
        return KrollProxy.createProxy(CarbonModule.class, getRhinoObject(), args, creationUrl);
    }

    public Object createFromFile(Context cx, Scriptable thisObj, Object[] args) {
        if (DBG) {
        Log.d(TAG, "createFromFile()");
    }

        try {
            CarbonModule proxy = (CarbonModule) ((Proxy) thisObj).getProxy();
            // Extra arguments are ignored. With no arguments, the IllegalArgumentException is
            // caught below and rethrown to the script.
            if (args.length < 1)
                throw new IllegalArgumentException("createFromFile: Invalid number of arguments. Expected 1 but got "+args.length);

            String path = TypeConverter.jsObjectToJavaString(args[0], thisObj);

            KrollDict javaResult = proxy.createFromFile(path);
            return TypeConverter.javaObjectToJsObject(javaResult, this);
        } catch (Throwable t) {
            // Wraps any Java failure, including a failed cast of the receiver, as a JavaScript
            // exception. It always throws, so the return below is never reached but Java still
            // requires it.
            Context.throwAsScriptRuntimeEx(t);
        }

        return Undefined.instance;
    }

    public Object createFromObject(Context cx, Scriptable thisObj, Object[] args) {
        if (DBG) {
        Log.d(TAG, "createFromObject()");
    }

        try {
            CarbonModule proxy = (CarbonModule) ((Proxy) thisObj).getProxy();
            if (args.length < 1)
                throw new IllegalArgumentException("createFromObject: Invalid number of arguments. Expected 1 but got "+args.length);

            // A null argument passes null options. Any other value must convert to a HashMap,
            // otherwise the cast fails and surfaces as a script error.
            KrollDict options = (args[0] == null) ? null : new KrollDict((HashMap<? extends Object, ? extends Object>) TypeConverter.jsObjectToJavaObject(args[0], thisObj));

            KrollDict javaResult = proxy.createFromObject(options);
            return TypeConverter.javaObjectToJsObject(javaResult, this);
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }

        return Undefined.instance;
    }

    public void setCreateWindow(Context cx, Scriptable thisObj, Object[] args) {
        if (DBG) {
        Log.d(TAG, "setCreateWindow()");
    }

        try {
            CarbonModule proxy = (CarbonModule) ((Proxy) thisObj).getProxy();
            if (args.length < 1)
                throw new IllegalArgumentException("setCreateWindow: Invalid number of arguments. Expected 1 but got "+args.length);

            // The argument must convert to a KrollFunction. Any other value fails the cast and is
            // rethrown to the script.
            KrollFunction createWindow = (KrollFunction) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

            proxy.setCreateWindow(createWindow);
        } catch (Throwable t) {
            Context.throwAsScriptRuntimeEx(t);
        }

        return;
    }

        private static final int Id_constructor = 1;
        private static final int Id_createFromFile = 2;
        private static final int Id_createFromObject = 3;
        private static final int Id_setCreateWindow = 4;

        /**
         * Must equal the last Id_ constant so that all four method ids fall inside the prototype
         * id range.
         */
        public static final int MAX_PROTOTYPE_ID = Id_setCreateWindow;
        public static final int MAX_INSTANCE_ID = -1;

       @Override
       protected int getMaxPrototypeId()
       {
           return MAX_PROTOTYPE_ID;
       }

        @Override
        protected int findPrototypeId(String s)
        {
            int id = 0;
            // Candidate name chosen by length, then verified by full comparison
            String candidate = null;

            // Example: "createFromFile" has length 14 and matches its candidate, giving 2.
            // "createFromFiles" has length 15, so its candidate setCreateWindow fails the
            // comparison and the result is 0, meaning no member of this prototype.
            switch (s.length())
            {
                case 11:
                    candidate = "constructor";
                    id = Id_constructor;
                    break;
                case 14:
                    candidate = "createFromFile";
                    id = Id_createFromFile;
                    break;
                case 15:
                    candidate = "setCreateWindow";
                    id = Id_setCreateWindow;
                    break;
                case 16:
                    candidate = "createFromObject";
                    id = Id_createFromObject;
                    break;
                default:
                    break;
            }

            // The reference check is a fast path for identical string objects before the full
            // equals comparison.
            if (candidate != null && candidate != s && !candidate.equals(s)) {
                id = 0;
            }

            return id;
        }

    @Override
    protected void initPrototypeId(int id)
    {
        int arity;
        String name;    
        switch (id) {
		case Id_constructor:
			arity = 0;
			name = "constructor";
			break;
		case Id_createFromFile:
			arity = 1;
			name = "createFromFile";
			break;
		case Id_createFromObject:
			arity = 1;
			name = "createFromObject";
			break;
		case Id_setCreateWindow:
			arity = 1;
			name = "setCreateWindow";
			break;
		default:
			// Ids not defined here belong to the parent prototype.
			super.initPrototypeId(id);
			return;
		}
		initPrototypeMethod(CLASS_TAG, id, name, arity);
    }

    @Override
    public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        // Functions installed by another class carry a different tag and are handled by the
        // parent.
        if (!f.hasTag(CLASS_TAG))
            return super.execIdCall(f, cx, scope, thisObj, args);

        // Walks up from the receiver to the nearest CarbonModulePrototype, so the methods also
        // work on objects that inherit from a module. If none is found the receiver becomes null,
        // and the wrapper's proxy lookup then fails as a script error.
        while (thisObj != null && !(thisObj instanceof CarbonModulePrototype))
            thisObj = thisObj.getPrototype();

        int id = f.methodId();
        switch(id) {
            case Id_constructor: {
                return jsConstructor(scope, args);
            }
            
            case Id_createFromFile:
                
                    return createFromFile(cx, thisObj, args);
                
            
            case Id_createFromObject:
                
                    return createFromObject(cx, thisObj, args);
                
            
            case Id_setCreateWindow:
                
                    setCreateWindow(cx, thisObj, args);
                    return Undefined.instance;
                
            
        }
        // Reached only for an id that carries this class's tag but has no case above.
        throw new IllegalArgumentException(String.valueOf(id));
    }

    @Override
    public String getClassName()
    {
        // Same text as CLASS_TAG.
        return "CarbonModule";
    }
}
