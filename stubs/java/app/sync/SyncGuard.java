// Stand-in: datatransport's SynchronizationGuard (renamed copy); only its critical section.
package app.sync;

public interface SyncGuard {
    interface Section {
        Object get();
    }
}
