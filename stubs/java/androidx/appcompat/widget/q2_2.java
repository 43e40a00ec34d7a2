// Alias: an AppCompat-internal class under its shrunk name, the target of p2_2's kind 0 (a lambda
// of the library that nothing in this source creates). Only the member that lambda calls.
package androidx.appcompat.widget;

public interface q2_2 {
    void a();
}
