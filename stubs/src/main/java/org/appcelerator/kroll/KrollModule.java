// Stand-in for the Titanium runtime's KrollModule: the Java proxy of a module.
package org.appcelerator.kroll;

public class KrollModule extends KrollProxy {
}
