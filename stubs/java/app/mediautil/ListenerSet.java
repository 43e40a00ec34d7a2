// Alias: ExoPlayer's ListenerSet, in a renamed copy; only its Event, handed on to the real one.
package app.mediautil;

public final class ListenerSet {
    private ListenerSet() {}

    public interface Event extends com.google.android.exoplayer2.util.ListenerSet.Event<Object> {
    }
}
