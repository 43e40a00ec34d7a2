package auth

import net.openid.appauth.AuthorizationException
import net.openid.appauth.b_2

/** The error a sign-in result carried. */
class AuthOutcome(val code: Int, val message: String?) {
    val isUserCancel: Boolean
        get() = code == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code

    companion object {
        fun from(error: b_2): AuthOutcome =
            AuthOutcome(error.exception.code, error.exception.errorDescription ?: error.exception.error)
    }
}
