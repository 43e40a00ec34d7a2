package events;

import android.content.Intent;

import app.download.EventWebView;

/**
 * Events an EventWebView reports to the app: each one is a broadcast inside the app, naming the
 * view's key and the event type, with the event's own values as extras.
 */
public final class WebViewEvent {
    public static final String ACTION = "events.WebViewEvent";
    public static final String EXTRA_KEY = "EXTRA_KEY";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    public static final Companion Companion = new Companion();

    public enum Type {
        DOWNLOADED_START
    }

    public static final class Companion {
        private Companion() {}

        public Intent getBaseIntent(String key, Type type) {
            return new Intent(ACTION).putExtra(EXTRA_KEY, key).putExtra(EXTRA_TYPE, type.name());
        }

        public void send(EventWebView webView, Intent intent) {
            webView.getContext().sendBroadcast(intent.setPackage(webView.getContext().getPackageName()));
        }
    }
}
