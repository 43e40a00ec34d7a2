// Stand-in: Firebase Cloud Messaging's messaging component, bound to the app context; the push
// service itself is pushservice.PushService.
package com.google.firebase.messaging;

import android.content.Context;

public final class FirebaseMessaging {
    public final Context context;

    FirebaseMessaging(Context context) {
        this.context = context;
    }
}
