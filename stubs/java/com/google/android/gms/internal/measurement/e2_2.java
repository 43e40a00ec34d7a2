// Alias: a shrunk string helper of the measurement library: a = concatenation.
package com.google.android.gms.internal.measurement;

public final class e2_2 {
    private e2_2() {}

    public static String a(String first, String second) {
        return first.concat(second);
    }
}
