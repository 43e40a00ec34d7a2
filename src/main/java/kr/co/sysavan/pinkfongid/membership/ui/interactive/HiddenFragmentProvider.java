/*
 * A shared initializer for ProductActivity's lazy hiddenFragment. Each invoke builds a new
 * HiddenFragment, so the Lazy is what keeps a single instance per activity.
 */
package kr.co.sysavan.pinkfongid.membership.ui.interactive;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import product.HiddenFragment;

public final class HiddenFragmentProvider extends Lambda implements Function0 {
    public static final HiddenFragmentProvider INSTANCE = new HiddenFragmentProvider();

    public HiddenFragmentProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HiddenFragment();
    }
}
