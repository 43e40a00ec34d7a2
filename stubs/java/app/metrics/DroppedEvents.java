// Stand-in: datatransport's LogEventDropped (renamed copy); only the reason called.
package app.metrics;

public final class DroppedEvents {
    private DroppedEvents() {}

    public enum Reason { MESSAGE_TOO_OLD }
}
