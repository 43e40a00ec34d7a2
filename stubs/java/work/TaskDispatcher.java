// Alias: a library's task dispatcher under a shrunk name, the target of p2_2's kind 2 (a library
// lambda nothing in this source creates). Only the member that lambda reads.
package work;

import java.util.concurrent.Executor;

public class TaskDispatcher {
    public Executor executor;
}
