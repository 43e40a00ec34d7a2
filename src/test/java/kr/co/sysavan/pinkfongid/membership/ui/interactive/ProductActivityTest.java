/*
 * Drives the interactive ProductActivity end to end under Robolectric, with
 * MembershipConfig.serverUrl pointed at a MockWebServer so page loads, retries and owned-item
 * lookups get scripted replies. Helpers find the product list, the showing AlertDialog and the
 * gate's digit buttons. await polls a condition, sleeping and idling the main looper between
 * checks, so work posted to the main thread gets to run. Each test opens the screen with open(),
 * then clicks rows, dialog buttons and the parental gate as a user would. SignInStandIn is signed
 * out before every test, so each test starts without a login.
 */
package kr.co.sysavan.pinkfongid.membership.ui.interactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import java.util.function.BooleanSupplier;

import kr.co.sysavan.ssgamelib.R;

import lb.MembershipConfig;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import signin.SignInActivity;
import signin.SignInStandIn;

/** The interactive product screen as its user runs it, against a MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {
    /**
     * Three products in row order 0 to 2: a discounted total subscription ($4.99, was $6.99, 28
     * percent), a purchasable non-consumable, and an unreleased one with a status message. The
     * page also has two header detail images and one notice.
     */
    private static final String PAGE = "{\"header\":{\"image_url\":null,\"detail_images\":[{\"url\":\"http://localhost/a.png\"},{\"url\":\"http://localhost/b.png\"}]},"
            + "\"products\":["
            + "{\"id\":\"total\",\"title\":\"All-access\",\"type\":\"total_subscription\",\"in_app\":{\"product_id\":\"sku.total\",\"type\":\"subs\"},"
            + "\"sku_detail\":{\"price\":\"$4.99\",\"original_price\":\"$6.99\"},\"discount_percent\":28},"
            + "{\"id\":\"stories\",\"title\":\"Stories\",\"type\":\"non_consumable\",\"in_app\":{\"product_id\":\"sku.stories\",\"type\":\"inapp\"},\"sku_detail\":{\"price\":\"$2.99\"}},"
            + "{\"id\":\"songs\",\"title\":\"Songs\",\"type\":\"non_consumable\",\"status\":\"unreleased\",\"status_message\":\"Soon\",\"in_app\":{\"product_id\":\"sku.songs\",\"type\":\"inapp\"}}],"
            + "\"notices\":[{\"title\":\"Notice\",\"message\":\"Hello\"}]}";

    private MockWebServer server;
    /**
     * Kept so a test can recreate the same activity and get the new instance from it.
     */
    private ActivityController<ProductActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        MembershipConfig.serverUrl = server.url("/").toString();
        SignInStandIn.signOut();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Up to 600 rounds of 50 ms, about 30 seconds, ending early once the condition holds; the
     * final assertion fails the test if it never does.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("condition not met", condition.getAsBoolean());
    }

    private ProductActivity open() throws InterruptedException {
        controller = Robolectric.buildActivity(ProductActivity.class).setup();
        ProductActivity activity = controller.get();
        // An error reply shows a dialog instead of rows, so either outcome ends the wait; the
        // error and retry tests depend on the dialog branch.
        await(() -> list(activity) != null && list(activity).getChildCount() > 0 || latestAlert() != null);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.product_list);
    }

    private static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog yields null, so a wait on latestAlert() != null ends only
        // while an alert is actually up.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(Activity activity, int row, int id) {
        return ((TextView) list(activity).getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Same answer as in CustomTabWebActivityTest: a gate showing 3 and 5 gets a click on digit_8,
     * and sums above 9 would overrun the array.
     */
    private static void answerGate() {
        Dialog gate = ShadowDialog.getLatestDialog();
        int sum = Integer.parseInt(((TextView) gate.findViewById(R.id.operand_left)).getText().toString())
                + Integer.parseInt(((TextView) gate.findViewById(R.id.operand_right)).getText().toString());
        int[] digits = {R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4,
                R.id.digit_5, R.id.digit_6, R.id.digit_7, R.id.digit_8, R.id.digit_9};
        gate.findViewById(digits[sum]).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensWithTheProductPageAndRetriesAfterAnError() throws Exception {
        // One 500 reply for the first load, so open() returns on the error dialog.
        server.enqueue(new MockResponse().setResponseCode(500));
        ProductActivity activity = open();
        AlertDialog error = latestAlert();
        assertEquals(activity.getString(R.string.membership_http_server_error),
                message(error));
        assertEquals("/api/v2/products", server.takeRequest().getRequestUrl().encodedPath());

        server.enqueue(new MockResponse().setBody(PAGE));
        // The positive button retries the load, which takes the page enqueued just before.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list(activity).getChildCount() == 3);
        assertEquals("All-access", text(activity, 0, R.id.product_title));
        assertEquals("$4.99", text(activity, 0, R.id.product_price));
        TextView notices = (TextView) ((android.view.ViewGroup) activity.findViewById(R.id.notices_area)).getChildAt(0);
        // The notice row joins its title and message with a colon and a space.
        assertEquals("Notice: Hello", notices.getText().toString());
        android.view.ViewGroup prices = list(activity).getChildAt(0).findViewById(R.id.price_area);
        // In the discounted row's price area, child 0 shows the original price and child 1 the
        // discount percent; the current price sits in product_price.
        assertEquals("$6.99", ((TextView) prices.getChildAt(0)).getText().toString());
        assertEquals("28%", ((TextView) prices.getChildAt(1)).getText().toString());
        // The discount badge shows on the discounted row only.
        assertEquals(android.view.View.VISIBLE, prices.getChildAt(2).getVisibility());
        assertEquals(android.view.View.GONE, ((android.view.ViewGroup) list(activity).getChildAt(1).findViewById(R.id.price_area)).getChildAt(2).getVisibility());

        // The hidden area opens the hidden page; each back-stack change (there and back) loads the
        // page again.
        server.enqueue(new MockResponse().setBody(PAGE));
        server.enqueue(new MockResponse().setBody(PAGE));
        activity.findViewById(R.id.hidden_area).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("hidden_fragment"));
        activity.getSupportFragmentManager().popBackStack();
        // Four requests in all: the failed load, the retry, and one reload for each of the two
        // back-stack changes, which use up the two pages just enqueued.
        await(() -> server.getRequestCount() == 4);
    }

    @Test
    public void retriesStopAtTheRetryOverDialog() throws Exception {
        // Four 503 replies cover the first load and three retries.
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setResponseCode(503));
        }
        ProductActivity activity = open();
        for (int i = 1; i <= 3; i++) {
            // requests copies i because the lambda can capture only an effectively final variable.
            int requests = i;
            latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Each retry must reach the server once and bring up a fresh alert, so the count goes
            // to 2, 3 and 4 across the loop.
            await(() -> server.getRequestCount() == requests + 1 && latestAlert() != null);
        }
        // The fourth retry reaches no server: the alert changes to the retry-over message and the
        // request count stays at 4.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> latestAlert() != null
                && activity.getString(R.string.membership_http_retry_over).equals(message(latestAlert())));
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void choosingProductsBuysBehindTheGateOrAsksToLogIn() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));
        ProductActivity activity = open();

        // Unreleased: not for sale.
        list(activity).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        // Row 2 is the unreleased product, which only raises a toast.
        assertEquals(activity.getString(R.string.membership_item_unavailable), ShadowToast.getTextOfLatestToast());

        // Available: the purchase dialog, the parental gate, then the store, which answers unpaid.
        list(activity).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the purchase dialog brings up the parental gate, which answerGate then
        // solves.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        answerGate();
        // The wait polls the latest toast until it shows the not-paid text.
        await(() -> activity.getString(R.string.membership_purchase_not_paid).equals(ShadowToast.getTextOfLatestToast()));

        // A total subscription needs a login: its store item waits for the login's result.
        list(activity).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog login = latestAlert();
        assertEquals(activity.getString(R.string.require_login_when_purchase_subs), message(login));
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SignInActivity.class.getName(), started.getComponent().getClassName());
        // The pending purchase is held as the row's in_app product id, sku.total, while the login
        // runs.
        assertEquals("sku.total", activity.activityResultDelegate.getToken());
    }

    @Test
    public void aRecreatedScreenShowsOneListReplaysNothingAndResumesThePendingLogin() throws Exception {
        // Answered by path: the recreated screen's own page load runs alongside the login's requests.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Owned-item lookups get an empty list and every other path gets the full page, in
                // whatever order the requests arrive.
                return new MockResponse().setBody(request.getPath().contains("owned-items") ? "{\"owned_items\":[]}" : PAGE);
            }
        });
        ProductActivity activity = open();
        // The total subscription's login dialog starts a login for its purchase.
        list(activity).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Taking the started intent clears it, so the later null check sees only what the
        // recreated screen starts.
        shadowOf(activity).getNextStartedActivityForResult();
        // Clears the recorded dialogs so the null check below shows that the recreated screen
        // opens no dialog of its own.
        ShadowDialog.reset();
        controller.recreate();
        ProductActivity recreated = controller.get();
        await(() -> list(recreated).getChildCount() == 3);
        assertEquals(1, recreated.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> "product_fragment".equals(fragment.getTag())).count());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(recreated).getNextStartedActivityForResult());
        // The pending product id survives recreation.
        assertEquals("sku.total", recreated.activityResultDelegate.getToken());

        SignInStandIn.signIn("pid-1");
        // The login result is delivered by hand to the recreated screen after pid-1 signs in,
        // which resumes the pending purchase.
        recreated.onActivityResult(8224, Activity.RESULT_OK, null);
        await(() -> latestAlert() != null
                && recreated.getString(R.string.subscribed_subs_but_can_purchase).equals(message(latestAlert())));
        // Once the result is handled, the pending token is null again.
        assertNull(recreated.activityResultDelegate.getToken());
    }

    @Test
    public void theHeaderOpensItsImagesThatAdvanceEveryFiveSeconds() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));
        ProductActivity activity = open();
        activity.findViewById(R.id.header).performClick();
        ShadowLooper.idleMainLooper();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("detail_images");
        assertTrue(dialog instanceof DialogFragment);
        android.view.View view = dialog.getView();
        // One indicator for each of the page's two detail images.
        assertEquals(2, ((android.view.ViewGroup) view.findViewById(R.id.indicator_area)).getChildCount());
        ViewPager2 pager = view.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        // Moving the main looper's clock on by five seconds turns the pager from the first image
        // to the second.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());
    }
}
