// Stand-in: Firebase Crashlytics' Logger under its shrunk name (not on Maven Central): z = the
// shared logger, c = d(debug), f = w(warning); tag "FirebaseCrashlytics".
package a0;

import android.util.Log;

public class a_2 {
    public static final a_2 z = new a_2("FirebaseCrashlytics");

    private final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void c(String message) {
        Log.d(tag, message);
    }

    public void f(String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
