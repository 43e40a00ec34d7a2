// Alias: ExoPlayer 2's ExtractorsFactory: i = createExtractors(), h = createExtractors(uri, headers).
package j4;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public interface l_2 extends ExtractorsFactory {
    h_2[] i();

    h_2[] h(Uri uri, Map map);

    @Override
    default Extractor[] createExtractors() {
        return i();
    }

    @Override
    default Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return h(uri, responseHeaders);
    }
}
