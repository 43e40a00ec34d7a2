/*
 * One test walks the hidden list step by step: open it, buy from it, switch pre-live on, then copy
 * the token. Each step relies on the activity state the earlier ones left.
 */
package app.hidden.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.sysavan.pinkfongid.membership.ui.pinkfongtv.ProductActivity;
import kr.co.sysavan.ssgamelib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import signin.SignInStandIn;

/** The PTV hidden list: its SKUs buy through the view model; pre-live and the access token. */
@RunWith(RobolectricTestRunner.class)
public class LegacyListFragmentTest {
    @Test
    public void buysItsSkusSwitchesPreLiveAndCopiesTheAccessToken() throws Exception {
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class).setup().get();
        activity.findViewById(R.id.hidden_area).performClick();
        // Runs the posted work so the hidden list is shown before it is looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.legacy_list);
        // Measure and layout make the RecyclerView create its rows; without them it would have no
        // children to count.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getChildCount());
        assertEquals("pinkfongtv.ko.1month_sspromo", ((TextView) list.getChildAt(0)).getText().toString());

        list.getChildAt(1).performClick();
        // The purchase ends off the main thread. This loop polls up to 400 times, 50 ms apart,
        // running the main looper each time, until a toast appears.
        for (int i = 0; i < 400 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(activity.getString(R.string.membership_purchase_not_paid), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.pre_live_switch).performClick();
        assertEquals("pre live : ON", ShadowToast.getTextOfLatestToast());
        assertTrue(((ProductViewModel) activity.viewModelLazy.getValue()).getPreLiveState().getValue());

        // Signs in as pid-7 so the copied token is access-pid-7; signOut afterwards clears the
        // sign-in.
        SignInStandIn.signIn("pid-7");
        activity.findViewById(R.id.access_token).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("access-pid-7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        SignInStandIn.signOut();
    }
}
