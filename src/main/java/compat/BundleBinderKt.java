package compat;

import android.os.Bundle;
import android.os.IBinder;

import runtime.Checks;

public final class BundleBinderKt {

    /**
     * Bundle and key must be non-null; a null binder is passed through.
     */
    public static final void putBinder(Bundle bundle, String key, IBinder binder) {
        Checks.checkNotNull(bundle, "bundle");
        Checks.checkNotNull(key, "key");
        bundle.putBinder(key, binder);
    }

}
