// Alias: Play services Tasks' OnCompleteListener under its shrunk name: f = onComplete(task).
package a7;

public interface d_2 {
    void f(i_2 task);
}
