// Stand-in for the Titanium runtime's KrollProxySupport: the Java side of a JavaScript object.
package org.appcelerator.kroll;

public interface KrollProxySupport {
}
