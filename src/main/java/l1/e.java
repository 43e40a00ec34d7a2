package l1;

import androidx.lifecycle.Observer;

import app.interactive.product.InteractiveProductFragment;
import app.interactive.product.ProductViewModelImpl;

import kr.co.sysavan.pinkfongid.membership.data.State;

/**
 * Merged observer. Kind 14: the interactive product screen's load state; when a page has loaded,
 * its notices show in the notice area.
 */
public final class e implements Observer {
    public final int kind;
    public final Object target;

    public e(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 14: {
                InteractiveProductFragment fragment = (InteractiveProductFragment) target;
                if (value == State.Success && fragment.noticeArea != null) {
                    ProductViewModelImpl viewModel = (ProductViewModelImpl) fragment.getViewModel();
                    fragment.noticeArea.setNotices(viewModel.notices.d());
                }
                return;
            }
            default:
                return;
        }
    }
}
