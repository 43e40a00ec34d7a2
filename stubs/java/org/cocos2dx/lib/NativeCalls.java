// Stand-in: the Java half of the native game library's stand-in (stubs/native/cocos2dcpp.c).
// Every native call the app makes is recorded here, in order, as "name(arguments)".
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public final class NativeCalls {
    private static final List<String> calls = new ArrayList<>();

    private NativeCalls() {}

    public static synchronized void record(String call) {
        calls.add(call);
    }

    public static synchronized List<String> all() {
        return new ArrayList<>(calls);
    }

    public static synchronized void clear() {
        calls.clear();
    }
}
