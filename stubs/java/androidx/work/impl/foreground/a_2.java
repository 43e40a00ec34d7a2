// Stand-in: WorkManager's SystemForegroundDispatcher under its shrunk name: its lock (q), specs by
// id (t), tracked specs (u) and constraints tracker (v; c() = replace the tracked specs).
package androidx.work.impl.foreground;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import workspec.Spec;

public final class a_2 {
    public final Object q = new Object();
    public final Map<String, Spec> t = new HashMap<>();
    public final Set<Spec> u = new HashSet<>();
    public final Tracker v = new Tracker();

    public static final class Tracker {
        public final Set<Spec> tracked = new HashSet<>();

        public synchronized void c(Iterable<Spec> specs) {
            tracked.clear();
            for (Spec spec : specs) {
                tracked.add(spec);
            }
        }
    }
}
