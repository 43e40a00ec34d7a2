/*
 * Tests the more-apps screen. MoreAppsActivity shows a MoreAppsView whose DWebView loads a bundled
 * page, and the page talks to the host through a JavaScript bridge registered as _dsbridge. open()
 * builds the activity and rebinds activity, view and webView, so later helpers act on the newest
 * screen. call() invokes bridge methods directly with the JSON the page would send and asserts a
 * reply code of 0. Actions that leave the app go behind a gate dialog of digit buttons, answered
 * by answerGate. install() adds apps to Robolectric's package manager, and the web view shadow
 * records loaded URLs and evaluated scripts.
 */
package kr.co.sysavan.moreapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Insets;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kr.co.sysavan.bedtime.GameActivity;
import kr.co.sysavan.ssgamelib.R;
import kr.co.sysavan.ssgamelib.SharedGLQueue;

import moreapps.MoreAppsHandler;

import org.cocos2dx.lib.NativeCalls;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import start.StartLauncher;

import wendu.dsbridge.clone.DWebView;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {
    /**
     * An app record as the page sends it: the URL scheme used to detect and launch the app, and
     * its store ids.
     */
    private static final String APP = "{\"url_scheme\":\"sleepystories\","
            + "\"store_id\":\"com.example.kids.sleepystories\",\"amazon_store_id\":\"amzn.sleepystories\"}";

    private ActivityController<MoreAppsActivity> controller;
    private MoreAppsActivity activity;
    private MoreAppsView view;
    private DWebView webView;

    @Before
    public void setUp() {
        // Each test starts with the screen opened without an intent.
        open(null);
    }

    private void open(Intent intent) {
        controller = Robolectric.buildActivity(MoreAppsActivity.class, intent).setup();
        activity = controller.get();
        // The more-apps view is the first child of the content frame.
        view = (MoreAppsView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        webView = view.binding.dwebview;
    }

    /** Calls the bridge as the page's script does: _dsbridge.call(name, JSON.stringify({data})). */
    private Object call(String method, Object arg) throws Exception {
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(webView).getJavascriptInterface("_dsbridge");
        String reply = bridge.call(method, new JSONObject().put("data", arg).toString());
        ShadowLooper.idleMainLooper();
        // The reply is JSON with a code and data; opt gives null when a method returns no data.
        JSONObject json = new JSONObject(reply);
        assertEquals(reply, 0, json.getInt("code"));
        return json.opt("data");
    }

    private void install(String scheme) {
        // The package name is the store id's pattern with the scheme appended, and an activity
        // filtering VIEW intents for that scheme makes the app detectable.
        ComponentName app = new ComponentName("com.example.kids." + scheme, "Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        try {
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
        } catch (Exception e) {
            // The shadow's checked exception becomes a test failure.
            throw new AssertionError(e);
        }
    }

    private Dialog answerGate(boolean right) {
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        // The gate shows two operands, and the right answer is their sum pressed as one digit
        // button, so ids[answer] holds only for sums up to 9; for example 3 and 4 press digit 7.
        int left = Integer.parseInt(((TextView) gate.findViewById(R.id.operand_left)).getText().toString());
        int rightOperand = Integer.parseInt(((TextView) gate.findViewById(R.id.operand_right)).getText().toString());
        int answer = right ? left + rightOperand : 9;
        int[] ids = {R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4,
                R.id.digit_5, R.id.digit_6, R.id.digit_7, R.id.digit_8, R.id.digit_9};
        gate.findViewById(ids[answer]).performClick();
        // The click's effect is posted to the main looper, which is run before returning.
        ShadowLooper.idleMainLooper();
        return gate;
    }

    @Test
    public void showsTheViewOverTheWindowAndLoadsTheStartPage() {
        assertTrue(view.isAttachedToWindow());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
        assertEquals("file:///android_asset/moreapps/index.html", shadowOf(webView).getLastLoadedUrl());
        // The network error layout stays hidden while the page loads normally.
        assertEquals(View.GONE, view.binding.networkErrorLayout.getVisibility());
    }

    @Test
    public void closeButtonFinishesTheActivity() {
        view.binding.close.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyFinishesTheActivityOnRelease() {
        // Pressing Back alone does not finish the activity; finishing happens on release.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closePageHandsTheNextActionOnAndIsThrottled() throws Exception {
        AtomicReference<Bundle> seen = new AtomicReference<>();
        view.setOnCloseMoreAppsHandler((v, args) -> seen.set(args.bundle));
        // An object argument's fields go into the handler's bundle as strings, and the reply true
        // means the close was accepted.
        assertEquals(true, call("closePage", new JSONObject("{\"action\":\"open\",\"id\":\"7\"}")));
        assertEquals("open", seen.get().getString("action"));
        assertEquals("7", seen.get().getString("id"));
        // A second close within two seconds is refused; a string is the action itself.
        assertEquals(false, call("closePage", "back"));
        // Advancing the clock 2 s lifts the throttle, so the same call is now accepted.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(true, call("closePage", "back"));
        assertEquals("back", seen.get().getString("action"));
    }

    @Test
    public void thePageNextActionReachesTheGameAfterItCloses() throws Exception {
        NativeCalls.clear();
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Two rounds: a page naming purchaseopen, then one sending null. The calls are not cleared
        // between rounds, so a list still holding one call after the second round shows the null
        // close sent nothing.
        for (Object nextAction : new Object[]{new JSONObject("{\"action\":\"purchaseopen\"}"), null}) {
            // The game starts the more-apps screen for a result with request code 3 and test mode
            // off.
            MoreAppsHandler.INSTANCE.onEntered(game, 3, false);
            Intent opened = shadowOf(game).getNextStartedActivityForResult().intent;
            // The started intent opens the screen, as the system would launch it.
            open(opened);
            call("closePage", nextAction);
            assertTrue(activity.isFinishing());
            // The finished screen's result code and intent go back to the game, as the system
            // would return them.
            shadowOf(game).receiveResult(opened, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            ShadowLooper.idleMainLooper();
            SharedGLQueue.INSTANCE.execute(() -> null);
            // Only the page that named an action is heard.
            assertEquals(Collections.singletonList("sendMessageToClient(action, purchaseopen)"), NativeCalls.all());
        }
    }

    @Test
    public void testModeLoadsTheTestPage() {
        // The test-mode extra adds test_mode=true to the start page's query.
        open(new Intent(activity, MoreAppsActivity.class).putExtra(MoreAppsHandler.EXTRA_TEST_MODE, true));
        assertEquals("file:///android_asset/moreapps/index.html?test_mode=true", shadowOf(webView).getLastLoadedUrl());
    }

    private static WebResourceRequest request(String url, boolean mainFrame) {
        // Only the URL and the main-frame flag vary between the requests this test makes.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void loadErrorShowsTheErrorLayoutAndRetryReloads() {
        String loaded = shadowOf(webView).getLastLoadedUrl();
        // A failed image of the page leaves the page.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request("https://example.com/a.png", false), null);
        assertEquals(loaded, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, view.binding.networkErrorLayout.getVisibility());

        // A main-frame error on the start page itself.
        WebResourceRequest page = request(activity.getString(R.string.moreapps_start_url), true);
        shadowOf(webView).getWebViewClient().onReceivedError(webView, page, new WebResourceError() {
            @Override
            public int getErrorCode() { return -2; }

            @Override
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        // The failed page is replaced by about:blank and the error layout is shown.
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, view.binding.networkErrorLayout.getVisibility());

        view.binding.retry.performClick();
        String start = activity.getString(R.string.moreapps_start_url);
        // Retry reloads the start page.
        assertEquals(start, shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageStarted(webView, start, null);
        // The error layout hides when the new page starts, not when Retry is pressed.
        assertEquals(View.GONE, view.binding.networkErrorLayout.getVisibility());
    }

    @Test
    public void bridgeReportsHostAndInstalledApps() throws Exception {
        // Host info needs no argument, so null is sent.
        JSONObject host = (JSONObject) call("getHostSystemInfo", null);
        assertEquals("google", host.getString("market"));
        assertEquals("android", host.getString("os"));
        assertEquals(activity.getPackageName(), host.getString("app_bundle_or_pkg"));
        assertEquals("1.0", host.getString("app_version"));

        // Before install() the app's scheme resolves to nothing, so the check is false.
        assertEquals(false, call("checkAppInstalled", new JSONObject(APP)));
        install("sleepystories");
        assertEquals(true, call("checkAppInstalled", new JSONObject(APP)));
    }

    @Test
    public void installOrLaunchAppLaunchesAnInstalledAppBehindTheGate() throws Exception {
        install("sleepystories");
        call("installOrLaunchApp", new JSONObject(APP));
        // Nothing is launched until the gate is answered.
        assertNull(shadowOf(activity).getNextStartedActivity());
        answerGate(true);
        Intent launched = shadowOf(activity).getNextStartedActivity();
        // The installed app is launched through its scheme with nothing after "://".
        assertEquals(Uri.parse("sleepystories://"), launched.getData());
    }

    @Test
    public void wrongGateAnswerRunsNothing() throws Exception {
        call("openUrl", "http://localhost/help");
        Dialog gate = answerGate(false);
        // A wrong answer closes the gate and starts nothing.
        assertFalse(gate.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openUrlWithoutKidsLockOpensAtOnce() throws Exception {
        // With this delegate cleared the gate is skipped, and the URL opens at once.
        view.setShowBravaRelDelegate(null);
        call("openUrl", "http://localhost/help");
        assertEquals(Uri.parse("http://localhost/help"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void storeReturnReportsTheInstalledAppToThePage() throws Exception {
        // The app's process starts: its declared providers, then the screen.
        StartLauncher.createDeclaredProviders();
        open(null);
        // The bridge's init call, made as the page's script makes it on load.
        call("_dsb.dsinit", null);
        call("installOrLaunchApp", new JSONObject(APP));
        answerGate(true);
        // The app is not installed yet, so the gate leads to a market URI with the store id as
        // "id" and a referrer that mentions moreapps.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market", store.getData().getScheme());
        assertEquals("com.example.kids.sleepystories", store.getData().getQueryParameter("id"));
        assertTrue(store.getData().getQueryParameter("referrer").contains("moreapps"));
        // The app record is kept as pending while the store covers the screen.
        assertEquals("sleepystories", view.pendingAppInfo.getString("url_scheme"));

        // The store covers the screen; the app is installed; the player comes back to the screen.
        controller.pause().stop();
        // A second on the clock lets work posted on stop run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        install("sleepystories");
        // On return the view finds the pending app installed and pushes a script into the page.
        controller.restart().resume();
        ShadowLooper.idleMainLooper();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("window._handleMessageFromNative("));
        // The argument is cut out between the first "(" and the final ")" of the pushed call.
        JSONObject info = new JSONObject(script.substring(script.indexOf('(') + 1, script.length() - 1));
        assertEquals("onAppInstalled", info.getString("method"));
        // The data field is a JSON string holding an array of app records.
        assertEquals("sleepystories", new org.json.JSONArray(info.getString("data")).getJSONObject(0).getString("url_scheme"));
        // The pending record is cleared once it has been reported.
        assertNull(view.pendingAppInfo);
        // The screen ends, and with it the process's time in the foreground.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void toolbarKeepsClearOfADisplayCutout() {
        View toolbar = view.binding.toolbarLayout;
        // A cutout on the left edge: safe inset 88, bounding box 88 by 60 at the top of the
        // screen.
        DisplayCutout cutout = new DisplayCutout(Insets.of(88, 0, 0, 0), new Rect(0, 0, 88, 60), null, null, null);
        toolbar.dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(cutout).build());
        // The toolbar's left padding takes the cutout's 88.
        assertEquals(88, toolbar.getPaddingLeft());
        // The screen is 470 pixels high; only cutouts reaching into its top 15% count.
        cutout = new DisplayCutout(Insets.of(90, 0, 0, 0), new Rect(0, 300, 90, 360), null, null, null);
        toolbar.dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(cutout).build());
        // Worked: 15% of 470 is 70.5, and this cutout's box starts at y 300, so it is ignored and
        // the padding is 0.
        assertEquals(0, toolbar.getPaddingLeft());
    }
}
