/*
 * Relays observed values to the ContextUtils message helpers on the binder's activity. Type 0
 * treats each value as a string resource id; any other type treats it as a ready String.
 */
package membership;

import androidx.lifecycle.Observer;

import util.ContextUtils;

public final class ResultObserver implements Observer {
    public final int type;
    public final MembershipBinder owner;

    public ResultObserver(MembershipBinder owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                Integer it = (Integer) obj;
                // Unboxing throws NullPointerException if a null Integer arrives.
                int intValue = it;
                ContextUtils.showMessageRes(this.owner.activity, intValue);
                return;
            }
            default: {
                String it2 = (String) obj;
                ContextUtils.showMessage(this.owner.activity, it2);
                return;
            }
        }
    }
}
