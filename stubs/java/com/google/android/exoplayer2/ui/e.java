// Alias: ExoPlayer 2's StyledPlayerView under its shrunk name; the view MoviePlayerProxy puts into
// the game's placeholder.
package com.google.android.exoplayer2.ui;

import android.content.Context;

public class e extends StyledPlayerView {
    public e(Context context) {
        super(context);
    }
}
