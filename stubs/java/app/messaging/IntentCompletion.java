// Stand-in: Firebase messaging's WakeLockHolder.completeWakefulIntent (renamed copy). No wake lock
// is ever taken here, so there is none to release.
package app.messaging;

import android.content.Intent;

public final class IntentCompletion {
    private IntentCompletion() {}

    public static void complete(Intent intent) {
    }
}
