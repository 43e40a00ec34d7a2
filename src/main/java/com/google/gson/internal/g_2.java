package com.google.gson.internal;

import kotlincore.Result;

/** The app's shared helpers under a shrunk name. */
public final class g_2 {
    private g_2() {}

    /** The failed result that holds the exception, as runCatching gives it. */
    public static Object r(Throwable exception) {
        return new Result.Failure(exception);
    }
}
