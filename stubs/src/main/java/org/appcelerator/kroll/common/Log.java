// Stand-in for the Titanium runtime's Log: debug messages go to standard error.
package org.appcelerator.kroll.common;

public class Log {

    public static void d(String tag, String msg) {
        System.err.println("D/" + tag + ": " + msg);
    }
}
