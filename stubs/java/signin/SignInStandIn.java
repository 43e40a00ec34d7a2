package signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kr.co.sysavan.pinkfongid.membership.data.PidUserInfo;
import kr.co.sysavan.pinkfongid.membership.data.request.LoginRequest;
import kr.co.sysavan.pinkfongid.membership.data.source.remote.user.UserRemote;

// Stand-in for the sign-in service (the pid account login), which is not part of this source. A
// login opens SignInActivity for the caller's result; its "Sign in" button signs in a local test
// account, its "Cancel" button returns a cancelled result.
public final class SignInStandIn implements UserRemote {
    private static PidUserInfo user;

    public SignInStandIn(Context context) {
    }

    /** Signs in the account pid, as the sign-in page does when its user signs in. */
    public static void signIn(String pid) {
        user = new PidUserInfo(pid, "access-" + pid, 0L);
    }

    /** Signs out, as the sign-in service's logout does. */
    public static void signOut() {
        user = null;
    }

    @Override
    public boolean isLoggedIn() {
        return user != null;
    }

    @Override
    public Boolean login(LoginRequest request) {
        Activity activity = request.getActivity();
        activity.startActivityForResult(new Intent(activity, SignInActivity.class), request.getRequestCode());
        return true;
    }

    @Override
    public Object logout(Continuation continuation) {
        signOut();
        return Unit.INSTANCE;
    }

    @Override
    public PidUserInfo getCurrentUser() {
        return user;
    }

    @Override
    public Object refreshSession(Continuation continuation) {
        return user != null;
    }
}
