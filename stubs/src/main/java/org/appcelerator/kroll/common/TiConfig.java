// Stand-in for the Titanium runtime's TiConfig: debug logging is off unless -Dti.logd=true.
package org.appcelerator.kroll.common;

public class TiConfig {
    public static final boolean LOGD = Boolean.getBoolean("ti.logd");
}
