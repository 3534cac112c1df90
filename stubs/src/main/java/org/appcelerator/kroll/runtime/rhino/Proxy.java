// Stand-in for the Titanium runtime's Rhino Proxy: the JavaScript object of a Java proxy, or the
// shared prototype of such objects, whose methods are found by id.
package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollProxySupport;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdScriptableObject;
import org.mozilla.javascript.Scriptable;

public abstract class Proxy extends IdScriptableObject {
    protected boolean isModule;
    private KrollProxySupport proxy;

    protected abstract int getMaxPrototypeId();

    protected abstract Class<? extends Proxy> getParent();

    protected abstract KrollProxySupport createProxy(String creationUrl, Object[] args);

    public KrollProxySupport getProxy() {
        return proxy;
    }

    public Scriptable getRhinoObject() {
        return this;
    }

    /** Makes a new object of this class in scope, linked to the Java proxy that it creates. */
    protected Object jsConstructor(Scriptable scope, Object[] args) {
        try {
            Proxy object = getClass().getDeclaredConstructor().newInstance();
            object.setParentScope(scope);
            object.proxy = object.createProxy(null, args);
            return object;
        } catch (ReflectiveOperationException e) {
            throw Context.throwAsScriptRuntimeEx(e);
        }
    }
}
