/*
 * A text view that shows a bundle's original price struck through for bundles that are not
 * promoted, and hides itself for promoted ones.
 */
package app.membership.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.NoWhenBranchMatchedException;

import kr.co.sysavan.pinkfongid.membership.data.Product;
import kr.co.sysavan.pinkfongid.membership.data.SkuDetail;

import product.ProductBundle;

public final class StrikePriceView extends AppCompatTextView {

    public StrikePriceView(Context context) {
        super(context, null, 0);
    }

    public <T extends Product> void setProduct(ProductBundle<T> bundle) {
        int visibility;
        boolean promoted = bundle.isPromoted();
        // Promoted bundles use INVISIBLE, which keeps the layout space, unlike GONE.
        if (promoted) {
            visibility = View.INVISIBLE;
        } else {
            if (promoted) throw new NoWhenBranchMatchedException();
            SkuDetail skuDetailData = bundle.getProduct().getSkuDetail();
            // A null SKU detail or a null original price returns early, so text, paint flags and
            // visibility all stay as an earlier call left them.
            if (skuDetailData == null) return;
            String priceChargedReal = skuDetailData.getOriginalPrice();
            if (priceChargedReal == null) return;
            setText(priceChargedReal);
            // ORs the strike-through flag in so other paint flags survive; nothing here clears it,
            // so it stays set across later calls.
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            visibility = View.VISIBLE;
        }
        setVisibility(visibility);
    }
}
