// Stand-in for the Titanium runtime's KrollDict: a dictionary passed between JavaScript and Java.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

public class KrollDict extends HashMap<String, Object> {

    public KrollDict() {
    }

    public KrollDict(Map<? extends Object, ? extends Object> map) {
        map.forEach((key, value) -> put(String.valueOf(key), value));
    }
}
