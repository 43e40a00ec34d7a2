// Alias: ExoPlayer 2's ThumbRating (final, so held): b = the bundle key of a field.
package e4;

import android.os.Bundle;

import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.util.Util;

public final class u1_2 implements h_2 {
    public final ThumbRating a;

    public u1_2() {
        this.a = new ThumbRating();
    }

    public u1_2(boolean isThumbsUp) {
        this.a = new ThumbRating(isThumbsUp);
    }

    public static String b(int field) {
        return Util.intToStringMaxRadix(field);
    }

    @Override
    public Bundle toBundle() {
        return a.toBundle();
    }
}
