// Stand-in: Play services Tasks' Task under its shrunk name (not on Maven Central): one result or one exception.
package a7;

public class i_2 {
    boolean complete;
    Object result;
    Exception exception;

    /** isSuccessful() */
    public boolean n() {
        return complete && exception == null;
    }

    /** getResult(): the result, or the failure wrapped as Tasks does. */
    public Object j() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** getException() */
    public Exception i() {
        return exception;
    }

    /** setException(e): fails a task not yet complete. */
    public void r(Exception e) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        exception = e;
        complete = true;
    }

    /** setException(e) under the renamed name. */
    public void fail(Exception e) {
        r(e);
    }
}
