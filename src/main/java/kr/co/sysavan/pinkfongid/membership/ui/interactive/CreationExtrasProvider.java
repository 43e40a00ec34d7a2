/*
 * A no-argument function whose invoke returns the wrapped activity's default ViewModel creation
 * extras each time it is called. ProductActivity passes it to ViewModelLazy as the extras source.
 */
package kr.co.sysavan.pinkfongid.membership.ui.interactive;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras = this.activity.getDefaultViewModelCreationExtras();
        return creationExtras;
    }
}
