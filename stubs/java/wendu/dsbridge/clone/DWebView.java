// Replacement for a shrunk copy of DSBridge's DWebView (an outside library): an Android WebView
// whose page calls Java objects through one JavaScript interface, "_dsbridge". Only the members
// MoreAppsView uses, under the copy's names: o = the namespace -> object map, q = the last call
// id, t = calls to the page queued until the page says it is ready, i = run on the main thread,
// d_2 = one call to a page handler, b_2 = the runnable that evaluates script in the page.
package wendu.dsbridge.clone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DWebView extends WebView {
    /** Objects the page may call, by namespace ("" for plain method names). */
    public final Map<String, Object> o = new HashMap<>();
    /** The id of the last call made to the page. */
    public int q;
    /** Calls to the page made before it called "_dsb.dsinit"; null once it has. */
    public ArrayList<d_2> t = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Runs r now on the main thread, or posts it there. */
    public final void i(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    @Override
    public void loadUrl(String url) {
        if (url != null && !url.startsWith("javascript:")) {
            synchronized (this) {
                t = new ArrayList<>();
            }
        }
        super.loadUrl(url);
    }

    /** The page's side: the script calls _dsbridge.call(method, JSON.stringify({data: arg})). */
    public final class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject reply = new JSONObject();
            try {
                Object arg = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr).opt("data");
                if ("_dsb.dsinit".equals(methodName)) {
                    flushQueued();
                    reply.put("code", 0);
                    return reply.toString();
                }
                int dot = methodName.lastIndexOf('.');
                String namespace = dot < 0 ? "" : methodName.substring(0, dot);
                String name = methodName.substring(dot + 1);
                Object target = o.get(namespace);
                Method method = target == null ? null : find(target, name);
                if (method == null) {
                    reply.put("code", -1);
                    reply.put("data", "Method " + methodName + " is not invoked, since it is not declared");
                    return reply.toString();
                }
                Object ret = method.invoke(target, arg);
                reply.put("code", 0);
                reply.put("data", ret == null ? JSONObject.NULL : ret);
            } catch (Exception e) {
                try {
                    reply.put("code", -1);
                    reply.put("data", String.valueOf(e.getCause() != null ? e.getCause() : e));
                } catch (JSONException ignored) {
                }
            }
            return reply.toString();
        }
    }

    private static Method find(Object target, String name) {
        try {
            Method method = target.getClass().getMethod(name, Object.class);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private void flushQueued() {
        ArrayList<d_2> queued;
        synchronized (this) {
            queued = t;
            t = null;
        }
        if (queued != null) {
            for (d_2 callInfo : queued) {
                i(new b_2(this, String.format("window._handleMessageFromNative(%s)", callInfo)));
            }
        }
    }

    /** One call to a handler the page registered: its name, the call id and the arguments. */
    public static final class d_2 {
        public final String method;
        public final int callbackId;
        public final Object[] args;

        public d_2(String method, int callbackId, Object[] args) {
            this.method = method;
            this.callbackId = callbackId;
            this.args = args;
        }

        @Override
        public String toString() {
            JSONObject json = new JSONObject();
            try {
                json.put("method", method);
                json.put("callbackId", callbackId);
                json.put("data", new JSONArray(args == null ? new Object[0] : args).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return json.toString();
        }
    }
}
