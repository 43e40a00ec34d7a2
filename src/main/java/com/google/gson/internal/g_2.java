package com.google.gson.internal;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.util.PackageInfoCompat;

import kotlincore.Result;

/** The app's shared helpers under a shrunk name. */
public final class g_2 {
    private g_2() {}

    /** The failed result that holds the exception, as runCatching gives it. */
    public static Object r(Throwable exception) {
        return new Result.Failure(exception);
    }

    /** Result.throwOnFailure: rethrows the exception of a failed result. */
    public static void C(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Throwable exception = ka.h_2.a(result);
        if (exception instanceof RuntimeException) {
            throw (RuntimeException) exception;
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
    }

    /** The app's own PackageInfo. */
    public static PackageInfo u(Context context) {
        return PackageInfoCompat.getPackageInfoCompat(context.getPackageManager(), context.getPackageName(), 0);
    }
}
