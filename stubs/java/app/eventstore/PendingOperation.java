// Stand-in: datatransport's SQLiteEventStore producer of a value (renamed copy).
package app.eventstore;

public interface PendingOperation {
    Object execute();
}
