// Stand-in: a player library's host (renamed copy); only the client member DispatchAdapter calls.
package app.player;

public final class PlayerHost {
    private PlayerHost() {}

    public interface Client {
        void setEnabled(boolean enabled);
    }
}
