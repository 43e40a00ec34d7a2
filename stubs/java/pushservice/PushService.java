// Stand-in: the push service (Firebase Cloud Messaging), which cannot be reached here. Registering
// an install gives it a registration token: one per install, made on the first registration and
// kept, as the service does. It sends nothing.
package pushservice;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PushService {
    private PushService() {}

    public static synchronized String getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pushservice", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
