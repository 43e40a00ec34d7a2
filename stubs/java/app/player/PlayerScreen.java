// Stand-in: a player library's screen (renamed copy); only the constant DispatchAdapter reads.
package app.player;

public final class PlayerScreen {
    public static final int DEFAULT_MODE = 0;

    private PlayerScreen() {}
}
