// Alias: a library type under a shrunk name, the target of p2_2's kind 3 (a library lambda nothing
// in this source creates). Only the member that lambda calls.
package updates;

public interface UpdateTarget {
    void update();
}
