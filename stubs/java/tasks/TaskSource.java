// Alias: the Play services Tasks TaskCompletionSource under a renamed name; a7.j_2 is the same type
// under its shrunk name, so a TaskSource serves where the code casts to either.
package tasks;

public class TaskSource extends a7.j_2 {
    /** Its task a under the renamed name. */
    public final a7.i_2 task = a;
}
