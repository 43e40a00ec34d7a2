// Alias: androidx.core's UserManagerCompat service lookup: e(context) = the UserManager system service.
package androidx.appcompat.widget;

import android.content.Context;
import android.os.UserManager;

public final class e0_2 {
    private e0_2() {}

    public static Object e(Context context) { return context.getSystemService(UserManager.class); }
}
