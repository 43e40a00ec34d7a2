// Alias: ExoPlayer 2's ListenerSet; a_2 = ListenerSet.Event (b = invoke).
package u5;

import com.google.android.exoplayer2.util.ListenerSet;

public final class o_2 {
    private o_2() {}

    public interface a_2 extends ListenerSet.Event<Object> {
        void b(Object listener);

        @Override
        default void invoke(Object listener) {
            b(listener);
        }
    }
}
