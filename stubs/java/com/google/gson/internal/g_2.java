// Alias: a shrinker's merged bag of Kotlin library helpers under a borrowed name (not a Gson API).
package com.google.gson.internal;

import ka.h_2;

public final class g_2 {
    private g_2() {}

    /** ResultKt.createFailure: the failed Result holding the exception. */
    public static Object r(Throwable exception) { return new h_2.a_2(exception); }
}
