package signin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import net.openid.appauth.AuthorizationException;

// Stand-in for the sign-in service's login page: "Sign in" signs in the local test account
// "pid-test" and returns RESULT_OK; "Cancel" returns RESULT_CANCELED with the user-cancelled error.
public final class SignInActivity extends Activity {
    public static final String TEST_PID = "pid-test";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> {
            SignInStandIn.signIn(TEST_PID);
            setResult(RESULT_OK);
            finish();
        });
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED, AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.toIntent());
            finish();
        });
        layout.addView(signIn);
        layout.addView(cancel);
        setContentView(layout);
    }
}
