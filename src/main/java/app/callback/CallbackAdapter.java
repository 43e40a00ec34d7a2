/*
 * Turns an observed login state into a short message on the bound activity. For kind 13 the value
 * picks the success text or the logged-out text; any other kind does nothing.
 */
package app.callback;

import androidx.lifecycle.Observer;

import kr.co.sysavan.ssgamelib.R;

import membership.MembershipBinder;
import util.ContextUtils;

/** Merged observer. Kind 13: the login state after a login's result. */
public final class CallbackAdapter implements Observer {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 13: {
                MembershipBinder binder = (MembershipBinder) target;
                // Boolean.TRUE.equals treats null the same as false, so a null state shows the
                // logged-out message instead of failing.
                ContextUtils.showMessageRes(binder.activity,
                        Boolean.TRUE.equals(value) ? R.string.membership_login_success : R.string.membership_logged_out);
                return;
            }
            default:
                return;
        }
    }
}
