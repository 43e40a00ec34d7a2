// Stand-in: the Play services Tasks Continuation under its shrunk name; e is then(task).
package a7;

public interface a_2 {
    Object e(i_2 task);
}
