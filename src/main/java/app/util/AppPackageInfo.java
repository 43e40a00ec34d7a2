package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/** The app's own PackageInfo. */
public final class AppPackageInfo {
    private AppPackageInfo() {}

    /** The app's own PackageInfo. */
    public static PackageInfo get(Context context) {
        return PackageInfoCompat.getPackageInfoCompat(context.getPackageManager(), context.getPackageName(), 0);
    }
}
