// Alias: AppAuth's BrowserSelector.BROWSER_INTENT (package-private there) under its shrunk name:
// the intent that every browser resolves.
package wc;

import android.content.Intent;
import android.net.Uri;

public final class c_2 {
    public static final Intent a = new Intent().setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.fromParts("http", "", null));

    private c_2() {}
}
