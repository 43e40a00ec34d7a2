/*
 * Chooses and shows a dialog or a short message for a membership request State. The server and
 * HTTP error states get a Close/Retry dialog, NotConnectedToInternet and RetryOver get a
 * single-button dialog, and UnknownError gets only a message. Every state not listed falls through
 * to a generic unknown-error dialog with Close and Retry. The button listeners receive the same
 * StateDialogParams and report the choice as a StateDialogAction through its optional callback.
 */
package app.imagedialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kr.co.sysavan.pinkfongid.membership.data.State;
import kr.co.sysavan.ssgamelib.R;

public final class StateDialogs {

    public static void show(StateDialogParams params) {
        // With the debug flag on, the raw state name is shown first, before any dialog.
        if (lb.MembershipConfig.debug)
            util.ContextUtils.showMessage(params.context, String.valueOf(params.state));

        switch (params.state) {
            // Server Error
            case ServerError:
            case HttpBadRequest:
            case HttpRequestTimeout:
            case HttpRequestUnauthorized:
                // Worked example: HttpRequestTimeout lands here. Close goes through
                // StateCancelConfirmListener(0) and reports Cancel; Retry goes through
                // StateRetryListener and reports Retry.
                AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
                builder.setMessage(R.string.membership_http_server_error);
                builder.setNegativeButton(R.string.membership_close, new StateCancelConfirmListener(params, 0));
                builder.setPositiveButton(R.string.membership_retry, new StateRetryListener(params));
                builder.setCancelable(false);
                AlertDialogs.createAndShow(builder, "Builder(params.context)\n\u2026(false)\n        .create()");
                // Each case returns, so the generic dialog after the switch is built only for
                // states with no case here.
                return;

                // No Internet
            case NotConnectedToInternet:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(params.context);
                builder2.setMessage(R.string.membership_unknown_host);
                builder2.setNegativeButton(R.string.membership_confirm, new ConfirmDialogClickListener(3, params));
                builder2.setCancelable(false);
                AlertDialogs.createAndShow(builder2, "Builder(params.context)\n\u2026(false)\n        .create()");
                return;

            case RetryOver:
                AlertDialog.Builder builder3 = new AlertDialog.Builder(params.context);
                builder3.setMessage(R.string.membership_http_retry_over);
                builder3.setNegativeButton(R.string.membership_confirm, new StateCancelConfirmListener(params, 1));
                builder3.setCancelable(false);
                AlertDialogs.createAndShow(builder3, "Builder(params.context)\n\u2026(false)\n        .create()");
                return;

                // Unknown Error
            case UnknownError:
                // UnknownError shows no dialog and offers no button, so the callback is not
                // invoked on this path. With the debug flag on, the message names the state
                // instead of using the resource text.
                String msg = lb.MembershipConfig.debug ?
                        "State dialog error. " + params.state :
                        util.ContextUtils.getString(params.context, R.string.membership_http_server_error);
                util.ContextUtils.showMessage(params.context, msg);
                return;
        }

        // Fallback for any other state. Its Close button uses ErrorDialogListener with which 0,
        // which reports Cancel and dismisses the dialog.
        AlertDialog.Builder builder4 = new AlertDialog.Builder(params.context);
        builder4.setMessage(R.string.membership_unknown_error);
        builder4.setNegativeButton(R.string.membership_close, new ErrorDialogListener(0, params));
        builder4.setPositiveButton(R.string.membership_retry, new RetryDialogClickListener(3, params));
        builder4.setCancelable(false);
        AlertDialogs.createAndShow(builder4, "Builder(params.context)\n\u2026(false)\n        .create()");
    }

    public enum StateDialogAction {
        Confirm,
        Cancel,
        Retry
    }

    /**
     * callback may be null: hashCode maps null to 0, and the listeners check it before invoking.
     */
    public static final class StateDialogParams {
        public final Context context;
        public final State state;
        public final Function1 callback;

        /**
         * context and state must be non-null; a FragmentActivity is accepted but stored as a plain
         * Context.
         */
        public StateDialogParams(FragmentActivity context, State state, Function1 callback) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(state, "state");
            this.context = context;
            this.state = state;
            this.callback = callback;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StateDialogParams)) {
                return false;
            }

            StateDialogParams other = (StateDialogParams) o;
            if (!Intrinsics.areEqual(this.context, other.context)) {
                return false;
            }

            // State is an enum, as the switch in show requires, so reference comparison is enough
            // here.
            if (this.state != other.state) {
                return false;
            }
            return Intrinsics.areEqual(this.callback, other.callback);
        }

        @Override
        public final int hashCode() {
            int hash = this.context.hashCode();
            hash = (hash * 31) + this.state.hashCode();
            return (hash * 31) + (this.callback == null ? 0 : this.callback.hashCode());
        }

        @Override
        public final String toString() {
            return "Params(context=" + this.context + ", state=" + this.state + ", callback=" + this.callback + ')';
        }
    }
}
