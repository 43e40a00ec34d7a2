// Stand-in: datatransport's SynchronizationGuard under its shrunk name (not on Maven Central);
// a_2 = CriticalSection, d = execute.
package b4;

public interface b_2 {
    interface a_2 {
        Object d();
    }
}
