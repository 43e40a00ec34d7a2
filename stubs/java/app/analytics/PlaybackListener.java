// Stand-in: a player library's listener (renamed copy) told of an event with no arguments.
package app.analytics;

public interface PlaybackListener {
    void onEvent();
}
