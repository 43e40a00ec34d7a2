// The app's URI helper.
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import kr.co.sysavan.sscore.ActivityHolder;
import kr.co.sysavan.sscore.AppContextProvider;

public final class UriLauncher {
    private UriLauncher() {}

    /** True when the package is installed, or when an installed app handles the URI. */
    public static boolean isInstalledOrHandled(Uri uri, String pkgName) {
        final PackageManager pm = AppContextProvider.getAppContext().getPackageManager();
        if (pkgName != null && !pkgName.isEmpty()) {
            try {
                pm.getPackageInfo(pkgName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return !Uri.EMPTY.equals(uri) && !pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, uri), 0).isEmpty();
    }

    /** True when an installed app handles the URI. */
    public static boolean isHandled(Uri uri) {
        return isInstalledOrHandled(uri, "");
    }

    /** Opens the URI only when an installed app handles it. */
    public static boolean openIfHandled(Uri uri) {
        return open(uri, null, true, 1);
    }

    /**
     * Opens the URI (or, for Uri.EMPTY, the package's launcher activity) from the current activity,
     * or from the application as a new task. With pkgName the intent goes to that package; with
     * onlyIfHandled nothing starts unless an installed app handles the intent. Returns whether an
     * activity was started. The last argument is the compiled Kotlin defaults mask: bit 0 drops
     * pkgName, bit 1 sets onlyIfHandled to its default, false.
     */
    public static boolean open(Uri uri, String pkgName, boolean onlyIfHandled, int defaults) {
        if ((defaults & 1) != 0) {
            pkgName = null;
        }
        if ((defaults & 2) != 0) {
            onlyIfHandled = false;
        }
        final Activity activity = ActivityHolder.getCurrentActivity();
        final Context context = activity != null ? activity : AppContextProvider.getAppContext();
        final Intent intent;
        if (Uri.EMPTY.equals(uri)) {
            intent = pkgName == null ? null : context.getPackageManager().getLaunchIntentForPackage(pkgName);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
            if (pkgName != null && !pkgName.isEmpty()) {
                intent.setPackage(pkgName);
            }
        }
        if (intent == null || (onlyIfHandled && context.getPackageManager().queryIntentActivities(intent, 0).isEmpty())) {
            return false;
        }
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
