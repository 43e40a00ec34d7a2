/*
 * Looks up a package's PackageInfo with the API that fits the running Android release. It uses the
 * PackageInfoFlags overload from Android 13 on and the int-flag overload before that, and lets
 * lookup errors reach the caller unchanged.
 */
package app.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class PackageInfoCompat {
    public static final PackageInfo getPackageInfoCompat(PackageManager packageManager, String packageName, int flags) {
        try {
            PackageInfo packageInfo;
            String expression;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of((long) flags));
                expression = "{\n        this.getPackag\u2026of(flags.toLong()))\n    }";
            } else {
                packageInfo = packageManager.getPackageInfo(packageName, flags);
                expression = "{\n        this.getPackag\u2026packageName, flags)\n    }";
            }
            // The expression strings serve only as messages for this non-null check.
            Intrinsics.checkNotNullExpressionValue(packageInfo, expression);
            return packageInfo;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never runs; it only marks the end of the
            // method for the compiler. A missing package therefore surfaces to the caller as
            // NameNotFoundException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as NameNotFoundException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
