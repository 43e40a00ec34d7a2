/*
 * Observes product-screen data for two kinds and also serves as an insets listener. Kind 14
 * watches the interactive fragment's load state and, on Success, hands the view model's notices to
 * the notice area. Kind 16 hands an observed notice list straight to the PTV fragment's notice
 * area. The insets method ignores the kind and pads the view's left, top and right by the system
 * bars and the display cutout.
 */
package app.interactive.product;

import androidx.lifecycle.Observer;

import kr.co.sysavan.pinkfongid.membership.data.State;

/**
 * Merged observer. Kind 14: the interactive product screen's load state; when a page has loaded,
 * its notices show in the notice area.
 */
public final class ProductScreenObserver implements Observer, androidx.core.view.OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public ProductScreenObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 14: {
                InteractiveProductFragment fragment = (InteractiveProductFragment) target;
                // setNotices posts Success again, so notices that arrive after the load still
                // reach the area. A missing notice area skips the update.
                if (value == State.Success && fragment.noticeArea != null) {
                    ProductViewModelImpl viewModel = (ProductViewModelImpl) fragment.getViewModel();
                    fragment.noticeArea.setNotices(viewModel.notices.getValue());
                }
                return;
            }
            case 16: {
                app.hidden.legacy.ProductFragment fragment = (app.hidden.legacy.ProductFragment) target;
                if (value != null && fragment.noticesArea != null) {
                    fragment.noticesArea.setNotices((java.util.List) value);
                }
                return;
            }
            default:
                return;
        }
    }

    /** Kind 15: the PTV product screen's back button area keeps clear of the system bars. */
    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(android.view.View view, androidx.core.view.WindowInsetsCompat insets) {
        androidx.core.graphics.Insets bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars() | androidx.core.view.WindowInsetsCompat.Type.displayCutout());
        // Bottom padding is kept as it is, and the insets are returned so they keep passing down
        // the view tree.
        view.setPadding(bars.left, bars.top, bars.right, view.getPaddingBottom());
        return insets;
    }
}
