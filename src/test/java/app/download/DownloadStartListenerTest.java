/*
 * Checks that an EventWebView's download listener turns a download start into a broadcast. The
 * broadcast carries the view's key, the type DOWNLOADED_START, the URL, the MIME type and the
 * content length.
 */
package app.download;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import events.WebViewEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DownloadStartListenerTest {
    @Test
    public void downloadStartIsReportedAsAnEventWithItsValues() {
        EventWebView view = new EventWebView(RuntimeEnvironment.getApplication(), "page1");
        // The user agent and content disposition are passed but not asserted on.
        Shadows.shadowOf(view).getDownloadListener().onDownloadStart("http://localhost/a.zip", "agent", "attachment", "application/zip", 42);
        Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("page1", sent.getStringExtra(WebViewEvent.EXTRA_KEY));
        assertEquals("DOWNLOADED_START", sent.getStringExtra(WebViewEvent.EXTRA_TYPE));
        assertEquals("http://localhost/a.zip", sent.getStringExtra("EXTRA_URL"));
        assertEquals("application/zip", sent.getStringExtra("EXTRA_MIME_TYPE"));
        // The length goes in as 42 and is read back as a long; the default 0 would show if the
        // extra were missing.
        assertEquals(42L, sent.getLongExtra("EXTRA_CONTENT_LENGTH", 0));
    }
}
