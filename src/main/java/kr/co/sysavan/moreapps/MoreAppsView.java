/*
 * Screen built around a DWebView that shows a web page of apps, with a close button, a load
 * progress bar and a network error panel with a retry button. The page talks to the host through
 * JsBridge: it can read host and market details, check whether an app's URL scheme resolves, ask
 * to install or launch an app, open a URL, or close the page. The close, install and open requests
 * are posted to the view's thread and share one throttle. onAttachedToWindow loads startUrl, so
 * the URL must be set before attachment; attaching also registers resumeChecker with the process
 * lifecycle, and detaching removes it. When the process resumes while pendingAppInfo is set, the
 * checker tells the page through onAppInstalled if that app's scheme now resolves.
 */
package kr.co.sysavan.moreapps;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.p2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.callback.ActionRunnable;
import app.callback.ViewRunnable;

import app.util.UriLauncher;

import databinding.MoreappsViewBinding;

import app.dispatch.DispatchAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import kr.co.sysavan.ssgamelib.R;
import kr.co.sysavan.sscore.AppContextProvider;
import kr.co.sysavan.sscore.Logger;
import kr.co.sysavan.sscore.Markets;
import kr.co.sysavan.sscore.Throttle;

import listeners.ClickAction;
import listeners.ClickCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.sequences.MappingSequence;
import app.sequences.SequenceUtils;

import kotlin.text.StringsKt;

import app.moreapps.BundleHolder;
import app.moreapps.LoggerHolder;

import tasks.TaggedRunnable;

import wendu.dsbridge.clone.DWebView;

public final class MoreAppsView extends ConstraintLayout {
    public static final int NO_FLAGS = 0;

    /**
     * Observer added to the process lifecycle rather than an activity's while the view is
     * attached; only onResume does any work, and the other callbacks are empty.
     */
    public final class ActivityOnResumeChecker implements androidx.lifecycle.DefaultLifecycleObserver {

        @Override
        public final void onResume(LifecycleOwner owner) {
            JSONObject jsonObject = pendingAppInfo;
            if (jsonObject != null) {
                // Calls the bridge check directly on the main thread; it is the same test the page
                // can call, so the app counts as installed when its plain or api scheme URL
                // resolves.
                if (jsBridge.checkAppInstalled(jsonObject)) {
                    // Hands the now-installed app's info to the page through the bridge.
                    DWebView webView = binding.dwebview;
                    Object[] args = new Object[]{ pendingAppInfo };
                    synchronized (webView) {
                        DWebView.d_2 callInfo = new DWebView.d_2("onAppInstalled", ++webView.q, args);
                        ArrayList<DWebView.d_2> queued = webView.t;
                        // When the view's list is non-null the call is added to it; otherwise a
                        // window._handleMessageFromNative script carrying the call's string form
                        // is built and handed on.
                        if (queued != null) {
                            queued.add(callInfo);
                        } else {
                            String script = String.format("window._handleMessageFromNative(%s)", callInfo.toString());
                            webView.i(new wendu.dsbridge.clone.b_2(webView, script));
                        }
                    }
                }
                // Cleared even when the check fails, so each pending entry gets exactly one check,
                // on the first process resume after it was set.
                pendingAppInfo = null;
            }
        }

        @Override
        public final void onPause(LifecycleOwner owner) {}
        @Override
        public final void onStart(LifecycleOwner owner) {}
        @Override
        public final void onCreate(LifecycleOwner owner) {}
        @Override
        public final void onStop(LifecycleOwner owner) {}
        @Override
        public final void onDestroy(LifecycleOwner owner) {}
    }

    /**
     * Called with the view and a BundleHolder; closePage builds such holders from the page's
     * argument and leaves them null for argument types it does not handle.
     */
    public interface CloseHandler {
        void onClose(MoreAppsView moreAppsView, BundleHolder bundleHolder);
    }

    public interface BravaRelDelegate {

    }

    /**
     * The market is looked up once per view; getAppValue and getHostSystemInfo both use its name.
     */
    public final Markets.Market marketInfo = Markets.current();
    public final ActivityOnResumeChecker resumeChecker = new ActivityOnResumeChecker();
    /**
     * One throttle is shared by closePage, installOrLaunchApp and openUrl; each one checks
     * isAllowed(2.0F) on it and calls markUsed when it acts.
     */
    public final Throttle throttle = new Throttle(false);

    public final MoreappsViewBinding binding;
    public boolean enabled = true;
    /**
     * App entry from the page that is waiting for an install check; resumeChecker reads and clears
     * it on the next process resume.
     */
    public JSONObject pendingAppInfo;
    public final JsBridge jsBridge = new JsBridge();
    /**
     * onAttachedToWindow loads this value, so it must be set before the view is attached to take
     * effect.
     */
    public String startUrl = "";

    public CloseHandler onCloseMoreAppsHandler;

    public BravaRelDelegate showBravaRelDelegate;

    /**
     * Inflates the layout, checks that every required child exists, builds the binding and sets
     * the listeners; a missing child ends in a NullPointerException that names its resource.
     */
    public MoreAppsView(Context context) {
        super(context);

        // Lets the view take focus so the key listener set next can receive key events.
        setFocusableInTouchMode(true);
        setOnKeyListener(new app.moreapps.BackKeyListener(this));

        // Inflated with attachToRoot false and then added by hand, so root is the layout's own top
        // view rather than this view.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.moreapps_view, this,false);
        addView(root);

        // viewId always holds the ID being looked up, so a null lookup drops out of the nested ifs
        // with that ID; for example, if retry is missing the message names R.id.retry.
        int viewId;
        {
            View rootView = root;

            {
                viewId = R.id.centerLayout;
                LinearLayout centerLayout = rootView.findViewById(R.id.centerLayout);
                if (centerLayout != null) {
                    viewId = R.id.close;
                    AppCompatImageButton close = rootView.findViewById(R.id.close);
                    if (close != null) {
                        viewId = R.id.divider;
                        View divider = rootView.findViewById(R.id.divider);
                        if (divider != null) {
                            viewId = R.id.dwebview;
                            DWebView dwebview = rootView.findViewById(R.id.dwebview);
                            if (dwebview != null) {
                                viewId = R.id.network_error_layout;
                                RelativeLayout networkErrorLayout = rootView.findViewById(R.id.network_error_layout);
                                if (networkErrorLayout != null) {
                                    viewId = R.id.progressBar;
                                    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
                                    if (progressBar != null) {
                                        viewId = R.id.retry;
                                        AppCompatButton retry = rootView.findViewById(R.id.retry);
                                        if (retry != null) {
                                            viewId = org.cocos2dx.lib.R.id.title;
                                            TextView title = rootView.findViewById(org.cocos2dx.lib.R.id.title);
                                            if (title != null) {
                                                viewId = R.id.toolbar_and_divider;
                                                LinearLayout toolbar = rootView.findViewById(R.id.toolbar_and_divider);
                                                if (toolbar != null) {
                                                    viewId = R.id.toolbarLayout;
                                                    RelativeLayout toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
                                                    if (toolbarLayout != null) {

                                                        // Only six of the found views go into the binding;
                                                        // centerLayout, divider, title and toolbar must
                                                        // exist to pass the checks but are not kept.
                                                        binding = new MoreappsViewBinding(close, dwebview, networkErrorLayout, progressBar, retry, toolbarLayout);
                                                        {
                                                            close.setOnClickListener(new ClickAction(3, this));
                                                        }
                                                        {
                                                            // The error panel starts hidden; onReceivedError
                                                            // shows it and onPageStarted hides it again for any
                                                            // real page.
                                                            networkErrorLayout.setVisibility(View.GONE);

                                                            dwebview.setWebViewClient(new WebClient());
                                                            dwebview.o.put("", jsBridge);

                                                            dwebview.setWebChromeClient(new WebChromeClient() {
                                                                @Override
                                                                public final void onProgressChanged(WebView mWebview, int newProgress) {
                                                                    super.onProgressChanged(mWebview, newProgress);

                                                                    // Progress 100 resets the bar to 0, so a finished
                                                                    // load leaves it empty; values from 0 to 99 show as
                                                                    // they are.
                                                                    binding.progressBar.setProgress(newProgress == 100 ? 0 : newProgress);
                                                                }
                                                            });

                                                            retry.setOnClickListener(new ClickCallback(1, this));

                                                            ViewCompat.setOnApplyWindowInsetsListener(toolbarLayout, new DispatchAdapter(8, this));
                                                        }

                                                        // On success the constructor returns here, so the
                                                        // resource-name lookup and the throw below run only
                                                        // when a required view is missing.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final CloseHandler getOnCloseMoreAppsHandler() {
        return onCloseMoreAppsHandler;
    }

    public final BravaRelDelegate getShowBravaRelDelegate() {
        return showBravaRelDelegate;
    }

    public final String getStartUrl() {
        return startUrl;
    }

    public final void setOnCloseMoreAppsHandler(CloseHandler closeHandler) {
        onCloseMoreAppsHandler = closeHandler; // Nullable.
    }

    public final void setShowBravaRelDelegate(BravaRelDelegate bravaRelDelegate) {
        showBravaRelDelegate = bravaRelDelegate; // Nullable.
    }

    public final void setStartUrl(String value) {
        startUrl = value;
    }

    /**
     * Each attach registers the observer and loads startUrl again, so a view that is re-attached
     * starts the page over from startUrl.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        Logger logger = LoggerHolder.logger;
        logger.log("onAttachedToWindow", null);

        LifecycleOwner processLifecycle = ProcessLifecycleOwner.get();
        processLifecycle.getLifecycle().addObserver(resumeChecker);

        binding.dwebview.loadUrl(startUrl);
    }

    /**
     * Removing the observer stops the process lifecycle, which outlives this view, from holding it
     * and running install checks after it is detached.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Logger logger = LoggerHolder.logger;
        logger.log("onDetachedFromWindow", null);

        LifecycleOwner processLifecycle = ProcessLifecycleOwner.get();
        processLifecycle.getLifecycle().removeObserver(resumeChecker);
    }

    /**
     * The page calls the JavascriptInterface methods on a WebView background thread rather than
     * the main thread, which is why the close, install and open actions are posted to the view.
     */
    public final class JsBridge {
        /**
         * Example: with market name "m" and key "url_scheme", this returns the "m_url_scheme"
         * entry if it exists, else the "url_scheme" entry, else "".
         */
        public final String getAppValue(JSONObject jsonApp, String key) {
            String value = jsonApp.optString(key);

            // A market-specific "<market>_<key>" entry takes precedence over the plain key.
            return jsonApp.optString(marketInfo.name + "_" + key, value);
        }

        /**
         * Expects the app entry as a JSONObject; any other argument, or any exception during the
         * check, gives false.
         */
        @JavascriptInterface
        public final boolean checkAppInstalled(Object o) {
            try {
                JSONObject info = (JSONObject)o;

                // Tries the plain scheme first, then its "api" variant.
                Iterator iterator = new MappingSequence<>(
                        SequenceUtils.sequenceOf(new Boolean[]{ Boolean.FALSE, Boolean.TRUE }),
                        new UrlSchemeMapper(this, info)
                ).iterator();

                // The sequence is lazy, so the api variant is built and tested only when the plain
                // URL is blank or unhandled; a url_scheme that already has a path gives the same
                // URL twice.
                Object result = false;
                while (iterator.hasNext()) {
                    String urlString = (String)iterator.next();
                    // Blank candidates are skipped, so an entry with no url_scheme never counts as
                    // installed.
                    if (!StringsKt.isBlank(urlString) && UriLauncher.isHandled(Uri.parse(urlString))) {
                        result = true;
                        break;
                    }
                }

                return (Boolean)result;
            } catch (Throwable th) {
                kotlincore.Result.createFailure(th);
            }
            return false;
        }

        /**
         * Returns true when the close was accepted and posted, and false when the throttle refuses
         * it; the close itself runs later on the view's thread.
         */
        @JavascriptInterface
        public final boolean closePage(Object o) throws JSONException {
            boolean calledOnUIAsync;

            if (throttle.isAllowed(2.0F)) {
                Logger logger = LoggerHolder.logger;
                logger.log("closePage " + o, null);

                Bundle bundle = new Bundle();
                BundleHolder nullableArgs = null;

                // A JSON object's keys are copied as string entries, and a plain string becomes
                // the "action" entry ("exit" gives action=exit); any other argument, null
                // included, leaves the holder null.
                if (o instanceof JSONObject) {
                    JSONObject nextAction = (JSONObject)o;

                    Iterator<String> iterator = nextAction.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        bundle.putString(key, nextAction.getString(key));
                    }
                    nullableArgs = new BundleHolder(bundle);
                }
                else if (o instanceof String) {
                    String action = (String)o;

                    bundle.putString("action", action);
                    nullableArgs = new BundleHolder(bundle);
                }

                post(new TaggedRunnable(8, MoreAppsView.this, nullableArgs));

                throttle.markUsed();

                calledOnUIAsync = true;
            }
            else {
                calledOnUIAsync = false;
            }

            return calledOnUIAsync;
        }

        /**
         * Ignores its argument and returns six fields: market name, "android", the OS release, the
         * device model, this app's package name and its version name.
         */
        @JavascriptInterface
        public final JSONObject getHostSystemInfo(Object o) throws JSONException {
            Context appctx = AppContextProvider.get();
            String appVersion = app.util.AppPackageInfo.get(appctx).versionName;

            JSONObject jsonHostInfo = new JSONObject();
            {
                jsonHostInfo.put("market", marketInfo.name);

                jsonHostInfo.put("os", "android");

                jsonHostInfo.put("os_version", Build.VERSION.RELEASE.toString());

                jsonHostInfo.put("model", Build.MODEL);

                jsonHostInfo.put("app_bundle_or_pkg", getContext().getPackageName());

                jsonHostInfo.put("app_version", appVersion);
            }

            return jsonHostInfo;
        }

        /**
         * Throttled like closePage, but the use is recorded before posting, and a refused call
         * returns nothing to the page.
         */
        @JavascriptInterface
        public final void installOrLaunchApp(Object o) {
            if (!throttle.isAllowed(2.0F)) {
                return ;
            }

            throttle.markUsed();

            // The page's argument is passed unchanged to the action posted to the view's thread.
            post(new ViewRunnable(MoreAppsView.this, new ActionRunnable(o, this, MoreAppsView.this, 4),
                    "installOrLaunchApp", 3)
            );
        }

        /**
         * Refused calls are dropped silently; an accepted call posts its argument unparsed and
         * then records the use.
         */
        @JavascriptInterface
        public final void openUrl(Object o) {
            if (throttle.isAllowed(2.0F)) {
                p2_2 action = new p2_2(9, o);

                post(new ViewRunnable(MoreAppsView.this, action, "openUrl", 3));

                throttle.markUsed();
            }
        }
    }

    /**
     * Keeps navigation inside this web view and shows the error panel when a main-frame load
     * fails.
     */
    public final class WebClient extends WebViewClient {

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // about:blank is excluded because onReceivedError loads it to clear a failed page, and
            // hiding the panel at that point would undo the error screen just shown.
            if (!"about:blank".equals(url)) {
                binding.networkErrorLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            super.onReceivedError(view, request, error);
            // Only the page itself failing shows the error screen; a failed image or script does not.
            if (request.isForMainFrame()) {
                // Blanks the web view so the broken page does not stay behind the error panel.
                binding.dwebview.loadUrl("about:blank");
                binding.networkErrorLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Returning false lets the web view load every link itself instead of handing it to
         * another app.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
        }
    }
}
