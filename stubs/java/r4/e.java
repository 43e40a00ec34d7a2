// Alias: ExoPlayer 2's FragmentedMp4Extractor.
package r4;

import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;

public class e extends FragmentedMp4Extractor implements j4.h_2 {}
