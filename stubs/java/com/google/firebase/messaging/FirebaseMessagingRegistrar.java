// Stand-in: Firebase Cloud Messaging's component registrar (FCM is not on the class path):
// a = its factory, which makes the messaging component for the container's app context.
package com.google.firebase.messaging;

import android.content.Context;

public final class FirebaseMessagingRegistrar {
    private FirebaseMessagingRegistrar() {}

    public static FirebaseMessaging a(com.google.firebase.components.ComponentContainer container) {
        return new FirebaseMessaging(container.get(Context.class));
    }
}
