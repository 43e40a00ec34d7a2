// Alias: ExoPlayer 2's extractor.Extractor.
package j4;

import com.google.android.exoplayer2.extractor.Extractor;

public interface h_2 extends Extractor {}
