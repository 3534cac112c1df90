// Stand-in for the Titanium runtime's KrollModulePrototype, which module prototypes extend. It has
// no shared prototype, so a module's prototype chain ends at its own.
package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.mozilla.javascript.Scriptable;

public abstract class KrollModulePrototype extends Proxy {

    public static Scriptable getProxyPrototype() {
        return null;
    }
}
