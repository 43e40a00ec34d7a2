// Replacement for a shrunk copy of DSBridge (see DWebView): evaluates a script in the page.
package wendu.dsbridge.clone;

public final class b_2 implements Runnable {
    public final DWebView webView;
    public final String script;

    public b_2(DWebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        webView.evaluateJavascript(script, null);
    }
}
