// Stand-in: a player library's controller (renamed copy), the target of DispatchAdapter's kind 4
// (a library lambda nothing in this source creates); only the setting that lambda reads.
package app.player;

public final class PlayerController {
    public final Settings settings = new Settings();

    public static final class Settings {
        public boolean enabled;
    }
}
