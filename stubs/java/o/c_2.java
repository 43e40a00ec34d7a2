package o;

import android.content.Intent;

// Alias: androidx.browser.customtabs.CustomTabsIntent under its shrunk name; a = intent.
public final class c_2 {
    public final Intent a;

    public c_2(Intent intent) {
        this.a = intent;
    }
}
