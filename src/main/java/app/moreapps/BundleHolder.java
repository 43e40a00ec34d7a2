/*
 * Keeps its own Bundle, copied at construction, so the caller's later changes to theirs don't
 * appear here.
 */
package app.moreapps;

import android.os.Bundle;

public final class BundleHolder {
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
       this.bundle = new Bundle(bundle);
    }
}
