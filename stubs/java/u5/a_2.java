// Alias: ExoPlayer 2's util.Assertions (b = checkArgument).
package u5;

import com.google.android.exoplayer2.util.Assertions;

public final class a_2 {
    private a_2() {}

    public static void b(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
