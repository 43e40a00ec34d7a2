package app.auth;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import membership.AuthViewModelHandler;
import viewmodel.MembershipViewModel;

/**
 * Merged observer. Kind 10: a login the view model asks for; its token waits in the handler for
 * the login's result, and the login starts on the activity.
 */
public final class AuthAdapter implements Observer {
    public final int kind;
    public final AuthViewModelHandler handler;
    public final FragmentActivity activity;

    public AuthAdapter(int kind, AuthViewModelHandler handler, FragmentActivity activity) {
        this.kind = kind;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 10: {
                MembershipViewModel.LoginEvent event = (MembershipViewModel.LoginEvent) value;
                handler.setToken(event.token);
                handler.viewModel.startLogin(activity, event.requestCode);
                return;
            }
            default:
                return;
        }
    }
}
