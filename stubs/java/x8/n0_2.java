// Stand-in: Firebase Crashlytics' Utils under its shrunk name (not on Maven Central): a = the task
// continuation executor.
package x8;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class n0_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    private n0_2() {}
}
