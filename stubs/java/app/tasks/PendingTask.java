// Stand-in: the Play services Tasks Task (renamed copy, not on Maven Central); no member is called.
package app.tasks;

public interface PendingTask {
}
