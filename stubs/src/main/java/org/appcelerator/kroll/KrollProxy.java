// Stand-in for the Titanium runtime's KrollProxy: a Java proxy and its JavaScript object.
package org.appcelerator.kroll;

public class KrollProxy implements KrollProxySupport {
    private Object jsObject;

    public static KrollProxy createProxy(Class<? extends KrollProxy> proxyClass, Object jsObject, Object[] args, String creationUrl) {
        try {
            KrollProxy proxy = proxyClass.getDeclaredConstructor().newInstance();
            proxy.jsObject = jsObject;
            return proxy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Object getJsObject() {
        return jsObject;
    }
}
