// Stand-in: the Play services Tasks OnCompleteListener (renamed copy).
package app.tasks;

public interface CompletionListener {
    void onComplete(PendingTask task);
}
