package net.openid.appauth;

import android.content.Intent;

// Alias: net.openid.appauth.AuthorizationException under its shrunk name; e = fromIntent.
public final class b_2 {
    public final AuthorizationException exception;

    public b_2(AuthorizationException exception) {
        this.exception = exception;
    }

    /** The error a sign-in result carries, or null when it carries none. */
    public static b_2 e(Intent data) {
        AuthorizationException exception = AuthorizationException.fromIntent(data);
        return exception != null ? new b_2(exception) : null;
    }
}
