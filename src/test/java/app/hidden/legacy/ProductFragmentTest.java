/*
 * Drives the PTV product activity against a mock server. A row's purchase must pass a confirm
 * dialog and a sum gate before the store answers NotPaid. After a restore returns no products,
 * clicking the old row must show the unavailable message.
 */
package app.hidden.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.sysavan.pinkfongid.membership.ui.pinkfongtv.ProductActivity;
import kr.co.sysavan.ssgamelib.R;

import lb.MembershipConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** PTV rows: a purchase passes the gate to the store; a row of a gone list is unavailable. */
@RunWith(RobolectricTestRunner.class)
public class ProductFragmentTest {
    /**
     * Polls up to 400 times, 50 ms apart, running the main looper each time, then asserts, so a
     * condition that is never met fails the test.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aRowBuysBehindTheGateOrIsUnavailableOnceTheListIsGone() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"products\":[{\"id\":\"ptv\",\"type\":\"ptv_subscription\",\"product_info\":\"i\","
                + "\"in_app\":{\"product_id\":\"pinkfongtv.monthly\",\"type\":\"subs\"}}]}"));
        server.start();
        // Set before the activity is built so its first load goes to the mock server.
        MembershipConfig.serverUrl = server.url("/").toString();
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.product_list);
        await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);

        row.performClick();
        // Lets the confirm dialog show; button -1 is the dialog's positive button.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        ShadowLooper.idleMainLooper();
        var gate = ShadowDialog.getLatestDialog();
        // The gate asks for the sum of its two operands; for operands 3 and 4 the test clicks the
        // view with id digit_7.
        int sum = Integer.parseInt(((TextView) gate.findViewById(R.id.operand_left)).getText().toString())
                + Integer.parseInt(((TextView) gate.findViewById(R.id.operand_right)).getText().toString());
        gate.findViewById(activity.getResources().getIdentifier("digit_" + sum, "id", activity.getPackageName())).performClick();
        await(() -> activity.getString(R.string.membership_purchase_not_paid).equals(ShadowToast.getTextOfLatestToast()));

        // The next load, triggered by restore, returns an empty list, so the row list empties.
        server.enqueue(new MockResponse().setBody("{\"products\":[]}"));
        activity.findViewById(R.id.restore_btn).performClick();
        await(() -> list.getChildCount() == 0);
        // row is the view kept from before the list emptied; its click is checked without waiting.
        row.performClick();
        assertEquals(activity.getString(R.string.membership_item_unavailable), ShadowToast.getTextOfLatestToast());
        server.shutdown();
    }
}
