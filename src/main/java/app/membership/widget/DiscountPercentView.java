/*
 * A text view that shows a product bundle's discount percentage, and removes itself from the
 * layout when the bundle has no discount.
 */
package app.membership.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.NoWhenBranchMatchedException;

import kr.co.sysavan.pinkfongid.membership.data.Product;

import product.ProductBundle;

public final class DiscountPercentView extends AppCompatTextView {

    public DiscountPercentView(Context context) {
        super(context, null, 0);
    }

    /**
     * A null discount hides the view as GONE. Otherwise the view shows the number with a
     * percent sign.
     */
    public <T extends Product> void setProduct(ProductBundle<T> bundle) {
        Integer discount = bundle.getDiscountPercent();
        int visibility;
        boolean hidden = discount == null;
        if (hidden) {
            visibility = View.GONE;
        } else {
            if (hidden) throw new NoWhenBranchMatchedException();
            // Plain concatenation, so a discount of 20 shows as "20%"; when the view is hidden the
            // old text is left in place.
            setText(discount + "%");
            visibility = View.VISIBLE;
        }
        setVisibility(visibility);
    }
}
