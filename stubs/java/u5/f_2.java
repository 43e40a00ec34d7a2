// Alias: ExoPlayer 2's util.Consumer.
package u5;

import com.google.android.exoplayer2.util.Consumer;

public interface f_2 extends Consumer<Object> {}
