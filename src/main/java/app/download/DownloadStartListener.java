/*
 * Forwards WebView download requests as app events. When the owning EventWebView reports a
 * download, the listener builds a DOWNLOADED_START intent keyed by that view's key, copies the
 * five download parameters into extras and sends it through WebViewEvent with the view as sender.
 */
package app.download;

import android.content.Intent;
import android.webkit.DownloadListener;

import events.WebViewEvent;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadStartListener implements DownloadListener {
    public final EventWebView owner;

    public DownloadStartListener(EventWebView webView) {
        this.owner = webView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        EventWebView webView = this.owner;
        Intrinsics.checkNotNullParameter(webView, "this$0");
        // Extras keep the raw values, so a null MIME type or content disposition is passed on as
        // null, and contentLength is stored as a long.
        Intent putExtra =
                WebViewEvent.Companion.getBaseIntent(webView.key, WebViewEvent.Type.DOWNLOADED_START)
                        .putExtra("EXTRA_URL", url)
                        .putExtra("EXTRA_USER_AGENT", userAgent)
                        .putExtra("EXTRA_CONTENT_DISPOSITION", contentDisposition)
                        .putExtra("EXTRA_MIME_TYPE", mimeType)
                        .putExtra("EXTRA_CONTENT_LENGTH", contentLength);
        Intrinsics.checkNotNullExpressionValue(putExtra, "getBaseIntent(key, Type.…NT_LENGTH, contentLength)");
        WebViewEvent.Companion.send(webView, putExtra);
    }
}
