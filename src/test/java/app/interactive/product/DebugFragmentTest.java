/*
 * The test serves a three-product page from a local MockWebServer, points MembershipConfig at it
 * and opens ProductActivity. It then taps the hidden area so the page loads into sku_list. Only
 * two rows are expected, so product c, whose enabled is false, is left out. Confirming the row
 * without a product_id shows a toast. Confirming the row with a SKU ends in the not-paid message.
 * The await and confirm helpers run the main looper between these steps.
 */
package app.interactive.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.sysavan.pinkfongid.membership.ui.interactive.ProductActivity;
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

/** The interactive screen's hidden page buys a store item after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class DebugFragmentTest {
    private final MockWebServer server = new MockWebServer();

    /**
     * Polls up to 400 times, 50 ms apart (about 20 seconds), idling the main looper each round so
     * posted UI work runs. The final assert makes a timeout fail the test instead of passing
     * silently.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Taps a row, idles so its confirmation dialog appears, then presses button -1, which is
     * AlertDialog's positive button constant, and checks the dialog has closed.
     */
    private static void confirm(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(-1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aConfirmedRowBuysItsSkuInTheStore() throws Exception {
        String page = "{\"products\":[{\"id\":\"a\",\"title\":\"Stories\",\"in_app\":{\"product_id\":\"sku.stories\",\"type\":\"inapp\"}},"
                + "{\"id\":\"b\",\"in_app\":{\"type\":\"inapp\"}},"
                + "{\"id\":\"c\",\"enabled\":false,\"in_app\":{\"product_id\":\"sku.hidden\"}}]}";
        // MockWebServer answers each request with one queued response, so a second copy of the
        // page is queued before the hidden-area tap.
        server.enqueue(new MockResponse().setBody(page));
        server.start();
        // The server must be started before url() is called, and serverUrl must be set before the
        // activity is built so its requests reach the mock server.
        MembershipConfig.serverUrl = server.url("/").toString();
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class).setup().get();
        server.enqueue(new MockResponse().setBody(page));
        activity.findViewById(R.id.hidden_area).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.sku_list);
        await(() -> list.getChildCount() == 2);
        // The first row joins product_id and title with two spaces, and ends with two spaces and
        // "-".
        assertEquals("sku.stories  Stories  -", ((android.widget.TextView) list.getChildAt(0)).getText().toString());

        confirm(list, 1);
        // Row 1 is product b, whose in_app has no product_id.
        assertEquals("SKU IS NULL!!!!", ShadowToast.getTextOfLatestToast());
        confirm(list, 0);
        // Row 0 buys sku.stories, and the test waits for the toast to read the
        // membership_purchase_not_paid string.
        await(() -> activity.getString(R.string.membership_purchase_not_paid).equals(ShadowToast.getTextOfLatestToast()));
        server.shutdown();
    }
}
