package app.membership.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.NoWhenBranchMatchedException;

import kr.co.sysavan.pinkfongid.membership.data.Product;

import product.ProductBundle;

public final class ProductVisibilityView extends AppCompatImageView {

    public ProductVisibilityView(Context context) {
        super(context, null, 0);
    }

    /**
     * Shows this view only when the bundle has a discount. A null discount hides it as GONE,
     * so it takes no layout space.
     */
    public <T extends Product> void setProduct(ProductBundle<T> bundle) {
        Integer discount = bundle.getDiscountPercent();
        int visibility;
        boolean hidden = discount == null;
        if (hidden) {
            visibility = View.GONE;
        } else {
            if (hidden) throw new NoWhenBranchMatchedException();
            visibility = View.VISIBLE;
        }
        setVisibility(visibility);
    }
}
