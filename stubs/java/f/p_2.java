// Alias: androidx.appcompat.app.AppCompatDialog under its shrunk name (BravaRelDialog's base).
// c() is getDelegate(); its u(int) is AppCompatDelegate.requestWindowFeature.
package f;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDialog;

import dialogs.CompatDialog;

public class p_2 extends AppCompatDialog implements CompatDialog {
    public p_2(Context context, int theme) {
        super(context, theme);
    }

    public final Delegate c() {
        return new Delegate(getDelegate());
    }

    /** AppCompatDelegate under its shrunk member names. */
    public static final class Delegate {
        public final AppCompatDelegate delegate;

        public Delegate(AppCompatDelegate delegate) {
            this.delegate = delegate;
        }

        public final boolean u(int featureId) {
            return delegate.requestWindowFeature(featureId);
        }
    }
}
