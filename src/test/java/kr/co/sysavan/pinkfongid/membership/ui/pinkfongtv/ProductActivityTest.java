/*
 * Runs the PTV ProductActivity under Robolectric against a MockWebServer whose dispatcher answers
 * owned-item lookups with OWNED and every other request with the current page field. A test
 * switches the product list by assigning page before opening the screen. setUp points
 * MembershipConfig.serverUrl at the server; tearDown restores the saved URL and signs out. Tests
 * read loaded data from the activity's ProductViewModel, click rows of the product list, and check
 * which purchase dialog or toast each row's resolved status leads to.
 */
package kr.co.sysavan.pinkfongid.membership.ui.pinkfongtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.hidden.legacy.ProductFragment;
import app.hidden.legacy.ProductViewModel;

import kr.co.sysavan.pinkfongid.membership.data.Product;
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
import org.robolectric.shadows.ShadowToast;

import purchase.PurchaseStatusResolver;

import signin.SignInActivity;
import signin.SignInStandIn;

/** The PTV product screen, opened as the game opens it, against a local product server. */
@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {
    private static final String PAGE = "{\"products\":["
            + "{\"id\":\"ptv\",\"title\":\"PTV monthly\",\"type\":\"ptv_subscription\",\"product_info\":\"info\","
            + "\"in_app\":{\"product_id\":\"pinkfongtv.monthly\",\"type\":\"subs\"},\"sku_detail\":{\"price\":\"$3.99\"}},"
            + "{\"id\":\"total\",\"title\":\"All access\",\"type\":\"total_subscription\",\"product_info\":\"info\","
            + "\"in_app\":{\"product_id\":\"total.monthly\",\"type\":\"subs\"},\"sku_detail\":{\"price\":\"$5.99\"}}],"
            + "\"notices\":[{\"title\":\"Notice\",\"message\":\"Shared after login\"}]}";
    /** Rows for each kind of result, for pid-1, who holds total.1; pid-2 holds total.2 and ptv.2. */
    private static final String RESULTS_PAGE = "{\"products\":["
            + row("ptv.1", "ptv_subscription", true) + "," + row("total.1", "total_subscription", true) + ","
            + row("total.2", "total_subscription", true) + "," + row("total.3", "total_subscription", true) + ","
            + row("ptv.2", "ptv_subscription", true) + "," + row("ptv.3", "ptv_subscription", false) + "]}";
    private static final String OWNED = "{\"owned_items\":[{\"pid\":\"pid-1\",\"product_id\":\"total.1\"},"
            + "{\"pid\":\"pid-2\",\"product_id\":\"total.2\"},{\"pid\":\"pid-2\",\"product_id\":\"ptv.2\"}]}";

    /**
     * Builds one product row whose id and in_app product_id are the same string, always with
     * in_app type subs; info adds a product_info field, which in RESULTS_PAGE only ptv.3 lacks.
     */
    private static String row(String id, String type, boolean info) {
        return "{\"id\":\"" + id + "\",\"type\":\"" + type + "\"," + (info ? "\"product_info\":\"info\"," : "")
                + "\"in_app\":{\"product_id\":\"" + id + "\",\"type\":\"subs\"}}";
    }

    private final MockWebServer server = new MockWebServer();
    private String savedUrl;
    /**
     * The dispatcher reads this field on every request, so assigning it before the activity opens
     * changes every later page load.
     */
    private String page = PAGE;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().contains("owned-items") ? OWNED : page);
            }
        });
        server.start();
        // serverUrl is a static field shared across tests, so its value is saved here and put back
        // in tearDown.
        savedUrl = MembershipConfig.serverUrl;
        MembershipConfig.serverUrl = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        MembershipConfig.serverUrl = savedUrl;
        SignInStandIn.signOut();
        server.shutdown();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            // Up to 600 rounds of 25 ms, about 15 seconds; it returns without asserting on
            // timeout, so the caller's next assertion reports a failure.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsProductsSelectsRowsReloadsAfterBackStackChangeAndLogsIn() throws Exception {
        ActivityController<ProductActivity> controller = Robolectric.buildActivity(ProductActivity.class).setup();
        ProductActivity activity = controller.get();
        // The lazily created view model is cast to the legacy ProductViewModel, whose LiveData
        // values hold the loaded products and notices.
        ProductViewModel viewModel = (ProductViewModel) activity.viewModelLazy.getValue();
        waitFor(() -> viewModel.products.getValue() != null);
        RecyclerView list = activity.findViewById(R.id.product_list);
        // Measuring and laying out the list at 1000 by 2000 makes it bind its rows, so view
        // holders can be looked up by adapter position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, viewModel.notices.getValue().size());
        // The query string is split off so only the path is compared.
        assertEquals("/api/v2/products", server.takeRequest().getPath().split("\\?")[0]);

        // A row click resolves the product's status and asks for its purchase dialog
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click publishes the chosen row to productEvent as a Product.Ptv that carries its
        // resolved state.
        Product.Ptv chosen = (Product.Ptv) viewModel.productEvent.getValue();
        assertEquals("ptv", chosen.getId());
        assertEquals(PurchaseStatusResolver.Result.Purchasable.INSTANCE, chosen.getState());

        // A back-stack change loads the products again
        activity.getSupportFragmentManager().beginTransaction().add(new Fragment(), "other").addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to five seconds for the reload set off by the pushed fragment.
        assertNotNull(server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS));
        // The fragment under product_fragment is the legacy ProductFragment class.
        assertEquals(ProductFragment.class, activity.getSupportFragmentManager().findFragmentByTag("product_fragment").getClass());

        // Legacy login opens the sign-in service for the activity's result
        viewModel.startLogin(activity, 257);
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SignInActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void eachRowShowsTheDialogOfItsResolvedResult() throws Exception {
        page = RESULTS_PAGE;
        SignInStandIn.signIn("pid-1");
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class).setup().get();
        ProductViewModel viewModel = (ProductViewModel) activity.viewModelLazy.getValue();
        waitFor(() -> viewModel.products.getValue() != null);
        RecyclerView list = activity.findViewById(R.id.product_list);
        list.measure(0, 0);
        // Six rows need a taller area than the two rows of the first test.
        list.layout(0, 0, 1000, 4000);
        // PurchasableWithStatus (the total subscription held), Unpurchasable(already_subs_subscribed),
        // Unpurchasable (held by another pid), Purchasable, a status that asks for a login, Undetermined
        int[] shown = {R.string.subscribed_subs_but_can_purchase, R.string.duplicate_subscribe, R.string.membership_item_unavailable,
                R.string.subscribed_subs_but_can_purchase, R.string.require_login_when_purchase_subs, R.string.membership_item_unavailable};
        for (int row = 0; row < shown.length; row++) {
            // Both recorders are cleared for each row, so one row's dialog or toast cannot satisfy
            // the next row's check.
            ShadowDialog.reset();
            ShadowToast.reset();
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // When a row opens no dialog, the latest toast's text is compared instead, so one
            // expected string per row covers both outcomes.
            assertEquals("row " + row, activity.getString(shown[row]), dialog != null
                    ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : ShadowToast.getTextOfLatestToast());
        }
    }
}
