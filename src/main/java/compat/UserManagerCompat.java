/*
 * Reports whether the user's storage is unlocked, asking UserManager on API 24 and above.
 */
package compat;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public final class UserManagerCompat {

    public static boolean isUserUnlocked2(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Api24Impl.isUserUnlocked3(context);
        } else {
            // Below API 24 the answer is always true.
            return true;
        }
    }

    public static final class Api24Impl {

        public static boolean isUserUnlocked3(Context context) {
            return context.getSystemService(UserManager.class).isUserUnlocked();
        }
    }
}
