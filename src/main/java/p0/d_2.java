package p0;

import androidx.lifecycle.Observer;

import app.imagedialog.StateDialogs;
import app.interactive.product.InteractiveProductFragment;
import app.tuple.ValuePair;

import java.util.List;

import kr.co.sysavan.pinkfongid.membership.data.State;

import membership.MembershipBinder;
import membership.RetryTypeHandler;

import product.ProductListAdapter;

/**
 * The membership observers of the merged lambda class app.dispatch.DispatchAdapter (the same kinds,
 * the same bodies), which cannot be built yet. Kind 11: a failed state shows its dialog, whose
 * Retry retries with the given type. Kind 12: the interactive product list shows its rows.
 */
public final class d_2 implements Observer {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 11: {
                MembershipBinder binder = (MembershipBinder) target;
                ValuePair pair = (ValuePair) obj;
                State state = (State) pair.first;
                int type = ((Number) pair.second).intValue();
                RetryTypeHandler handler = new RetryTypeHandler(binder, type);
                StateDialogs.show(new StateDialogs.StateDialogParams(binder.activity, state, handler));
                return;
            }
            case 12: {
                InteractiveProductFragment fragment = (InteractiveProductFragment) target;
                ProductListAdapter adapter = fragment.productListAdapter;
                adapter.submitList((List) obj);
                return;
            }
            default:
                return;
        }
    }
}
