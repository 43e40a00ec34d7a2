// Stand-in: Play services Tasks' TaskCompletionSource under its shrunk name: completes its task a.
package a7;

public class j_2 {
    public final i_2 a = new i_2();

    /** setResult(result) */
    public void a(Object result) {
        if (a.complete) {
            throw new IllegalStateException("Task is already complete");
        }
        a.result = result;
        a.complete = true;
    }
}
