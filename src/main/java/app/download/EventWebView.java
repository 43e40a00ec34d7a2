package app.download;

import android.content.Context;
import android.webkit.WebView;

/**
 * A WebView that reports its events under its key; a download it is asked to start is reported
 * through DownloadStartListener, and not downloaded.
 */
public class EventWebView extends WebView {
    public final String key;

    public EventWebView(Context context, String key) {
        super(context);
        this.key = key;
        setDownloadListener(new DownloadStartListener(this));
    }
}
