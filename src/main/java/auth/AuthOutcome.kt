/*
 * Wraps an AppAuth error's code and text; from prefers the error description and falls back to the
 * short error name.
 */
package auth

import net.openid.appauth.AuthorizationException

/** The error a sign-in result carried. */
class AuthOutcome(val code: Int, val message: String?) {
    val isUserCancel: Boolean
        get() = code == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code

    companion object {
        fun from(error: AuthorizationException): AuthOutcome =
            AuthOutcome(error.code, error.errorDescription ?: error.error)
    }
}
