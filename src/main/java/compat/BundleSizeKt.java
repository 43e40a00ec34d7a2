package compat;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import runtime.Checks;

public final class BundleSizeKt {

    /**
     * Bundle and key are checked for null; the size itself is passed unchecked.
     */
    public static final void putSize(Bundle bundle, String key, Size size) {
        Checks.checkNotNull(bundle, "bundle");
        Checks.checkNotNull(key, "key");
        bundle.putSize(key, size);
    }

    /**
     * Same checks as putSize, for the float variant.
     */
    public static final void putSizeF(Bundle bundle, String key, SizeF sizeF) {
        Checks.checkNotNull(bundle, "bundle");
        Checks.checkNotNull(key, "key");
        bundle.putSizeF(key, sizeF);
    }

}
