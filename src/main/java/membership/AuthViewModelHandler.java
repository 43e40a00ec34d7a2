/*
 * Bridges authorization activity results back into a MembershipViewModel. start registers an
 * AuthAdapter on the view model's authEvent, using the activity as owner. onActivityResult later
 * turns the returned Intent into an AuthResult.Completed. Depending on the outcome, it refreshes
 * the model, resumes it with the stored token, or shows the result's message. The token field is
 * shared state: setToken stores it, and the success path for code 8224 consumes it.
 */
package membership;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.auth.AuthAdapter;
import auth.AuthOutcome;
import auth.AuthResult;
import net.openid.appauth.AuthorizationException;
import util.ContextUtils;
import viewmodel.MembershipViewModel;

public final class AuthViewModelHandler implements AuthHandler {

    public final MembershipViewModel<?> viewModel;

    /**
     * Pending token. The 8224 success path uses it once and then resets it to null, so a later
     * success falls back to refresh().
     */
    public String token = null;

    public AuthViewModelHandler(MembershipViewModel<?> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void start(FragmentActivity activity) {
        MembershipViewModel<?> model = viewModel;
        // The adapter receives the code 10, this handler and the activity.
        model.authEvent.observe(activity, new AuthAdapter(10, this, activity));
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        MembershipViewModel<?> target = viewModel;
        // Code 257 is the one ResultSwitchHandler passes to startLogin. On success, this path only
        // refreshes the model.
        if (requestCode == 257) {
            AuthOutcome response = null;
            // Any code other than RESULT_CANCELED counts as ok, including custom result codes.
            boolean resultOk = resultCode != Activity.RESULT_CANCELED;
            AuthResult.Completed variable;
            if (data != null) {
                // An AuthorizationException carried in the intent becomes the outcome; without
                // one, response stays null.
                AuthorizationException authResult = AuthorizationException.fromIntent(data);
                if (authResult != null) {
                    response = AuthOutcome.Companion.from(authResult);
                }
                data.getStringExtra("access_token");
                variable = new AuthResult.Completed(response, resultOk);
            } else {
                // With no intent data there is no outcome, only the ok flag.
                variable = new AuthResult.Completed(null, resultOk);
            }
            if (variable.success)
                target.refresh();
            else if (!variable.success && !variable.cancelled) {
                String message = variable.getMessage();
                if (message != null)
                    ContextUtils.showMessage(activity, message);
            }
            return;
        }
        // Code 8224 parses the result in the same way. On success it prefers resuming with a
        // stored token over refreshing.
        if (requestCode == 8224) {
            AuthOutcome response = null;
            boolean resultOk = resultCode != Activity.RESULT_CANCELED;
            AuthResult.Completed variable;
            if (data != null) {
                AuthorizationException authResult = AuthorizationException.fromIntent(data);
                if (authResult != null) {
                    response = AuthOutcome.Companion.from(authResult);
                }
                data.getStringExtra("access_token");
                variable = new AuthResult.Completed(response, resultOk);
            } else {
                variable = new AuthResult.Completed(null, resultOk);
            }
            if (variable.success) {
                if (token != null) {
                    target.resume(token);
                    // Clearing the token stops the same token from being resumed again on the next
                    // successful 8224 result.
                    token = null;
                } else {
                    target.refresh();
                }
            } else if (!variable.success && !variable.cancelled) {
                String message = variable.getMessage();
                if (message != null)
                    ContextUtils.showMessage(activity, message);
            }
        }
    }
}
