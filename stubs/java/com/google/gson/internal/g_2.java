// Alias: a shrinker's merged bag of Kotlin library helpers under a borrowed name (not a Gson API).
package com.google.gson.internal;

import kotlincore.Result;

public final class g_2 {
    private g_2() {}

    /** ResultKt.createFailure: the failed Result holding the exception (a ka.h_2.a_2 as well). */
    public static Object r(Throwable exception) { return new Result.Failure(exception); }

    /** SupervisorJob(): one failed child does not cancel the others. */
    public static kotlinx.coroutines.CompletableJob j() { return kotlinx.coroutines.SupervisorKt.SupervisorJob(null); }
}
