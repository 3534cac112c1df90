// Stand-in for the Titanium runtime's KrollGeneratedBindings: the prototype classes in use, which
// are disposed of at shutdown.
package org.appcelerator.kroll.runtime.rhino;

import java.util.LinkedHashSet;
import java.util.Set;

public class KrollGeneratedBindings {
    private static final Set<Class<?>> usedPrototypeClasses = new LinkedHashSet<>();

    public static void registerUsedPrototypeClass(Class<? extends Proxy> prototypeClass) {
        usedPrototypeClasses.add(prototypeClass);
    }

    public static void dispose() throws ReflectiveOperationException {
        for (Class<?> prototypeClass : usedPrototypeClasses) {
            prototypeClass.getMethod("dispose").invoke(null);
        }
        usedPrototypeClasses.clear();
    }
}
