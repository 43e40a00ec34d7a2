/*
 * Declares a remote user source with synchronous checks for login state and the current user, a
 * login call, and logout and session refresh that complete through a Continuation.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.remote.user;

import kr.co.sysavan.pinkfongid.membership.data.PidUserInfo;
import kr.co.sysavan.pinkfongid.membership.data.request.LoginRequest;

import kotlin.coroutines.Continuation;

/**
 * Remote source for the user's login state and information.
 */
public interface UserRemote {

    boolean isLoggedIn();

    Boolean login(LoginRequest loginRequest);

    Object logout(Continuation continuation);

    PidUserInfo getCurrentUser();

    Object refreshSession(Continuation continuation);

}
