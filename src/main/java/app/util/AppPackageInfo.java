package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import kotlincore.Result;

/** The app's own PackageInfo, and the failed-Result helpers its callers share. */
public final class AppPackageInfo {
    private AppPackageInfo() {}

    /** The failed result that holds the exception, as runCatching gives it. */
    public static Object createFailure(Throwable exception) {
        return new Result.Failure(exception);
    }

    /** Result.throwOnFailure: rethrows the exception of a failed result. */
    public static void throwOnFailure(Object result) {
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
    public static PackageInfo get(Context context) {
        return PackageInfoCompat.getPackageInfoCompat(context.getPackageManager(), context.getPackageName(), 0);
    }
}
