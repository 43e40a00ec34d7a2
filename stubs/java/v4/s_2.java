// Stand-in: ExoPlayer 2's MediaCodecUtil under its shrunk name, its private parts a copied lambda
// names: a = the codec profile-number pattern, f_2 = its ScoreProvider (e = getScore).
package v4;

import java.util.regex.Pattern;

public final class s_2 {
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");

    private s_2() {}

    public interface f_2 {
        int e(Object codecInfo);
    }
}
