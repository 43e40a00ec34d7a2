// Alias: the Play services Tasks TaskCompletionSource under a shrunk name, the target of p2_2's
// kind 1 (a library lambda nothing in this source creates). No member of it is called yet.
package tasks;

public class TaskSource {
}
