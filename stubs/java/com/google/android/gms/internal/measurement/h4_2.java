// Stand-in: the measurement library's cached reads of the Google settings provider: its URI, the
// per-generation caches, the generation token and the key prefixes loaded at once (none here).
package com.google.android.gms.internal.measurement;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class h4_2 {
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
    public static final AtomicBoolean d = new AtomicBoolean();
    public static HashMap e;
    public static final HashMap f = new HashMap(16, 1.0f);
    public static final HashMap g = new HashMap(16, 1.0f);
    public static final HashMap h = new HashMap(16, 1.0f);
    public static final HashMap i = new HashMap(16, 1.0f);
    public static Object j;
    public static final String[] k = new String[0];

    private h4_2() {}

    /** Caches the value read for the key, unless the caches were cleared since token was taken. */
    public static void a(Object token, String key, String value) {
        synchronized (h4_2.class) {
            if (token == j) {
                e.put(key, value);
            }
        }
    }
}
