package a6;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import util.ContextUtils;

/** Helpers of the product fragments (merged): their view model lazy and their toasts. */
public final class s_2 {
    private s_2() {}

    /** createViewModelLazy: the view model of the store, extras and factory given. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ViewModelLazy b(Fragment fragment, KClass type, Function0 store, Function0 extras, Function0 factory) {
        return new ViewModelLazy(type, store, factory, extras);
    }

    public static void g(Context context, int resId) {
        ContextUtils.showMessageRes(context, resId);
    }

    public static void h(Context context, String message) {
        ContextUtils.showMessage(context, message);
    }
}
