// Stand-in: the event store of the datatransport library (SQLiteEventStore), in a renamed copy that
// is not on the class path; the members DispatchAdapter's cleanup lambda calls.
package app.eventstore;

import app.metrics.DroppedEvents;
import app.transport.PayloadEncoding;

public interface EventStore {
    PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    void recordDropped(long count, DroppedEvents.Reason reason, String logSource);

    /** A function over a query's cursor. */
    interface Function {
        Object apply(Object cursor);
    }
}
