/*
 * Dialog button handler that buys the SKU of a DebugFragment SKU item through that fragment's
 * ProductViewModel, then dismisses the dialog.
 */
package app.interactive.product;


import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import store.Store;

import kotlin.jvm.internal.Intrinsics;
import util.ContextUtils;

public final class PurchaseConfirmListener implements DialogInterface.OnClickListener {
    public final Object item;
    public final Object fragment;

    public PurchaseConfirmListener(Object obj, DebugFragment debugFragment) {
        this.item = obj;
        this.fragment = debugFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DebugFragment.SkuAdapter.SkuItem skuItem = (DebugFragment.SkuAdapter.SkuItem) this.item;
        DebugFragment debugFragment = (DebugFragment) this.fragment;
        Intrinsics.checkNotNullParameter(skuItem, "$it");
        Intrinsics.checkNotNullParameter(debugFragment, "this$0");
        String str = skuItem.sku;
        // An SKU equal to the literal "???" is refused with a message and never reaches the view
        // model.
        if (Intrinsics.areEqual(str, "???")) {
            ContextUtils.showMessage(debugFragment.requireContext(), "SKU IS NULL!!!!");
        } else {
            int i2 = DebugFragment.defaultCode;
            ProductViewModel viewModel = debugFragment.getViewModel();
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(str, "sku");
            // Only a Store.Default store can buy. Loading is set to true before the
            // PurchaseSkuCoroutine starts, and any other store gets a fixed text posted to
            // message, with no coroutine launched.
            if (viewModel.store instanceof Store.Default) {
                viewModel.loading.setValue(Boolean.TRUE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseSkuCoroutine(viewModel, str, null));
            } else {
                viewModel.message.setValue("아마존은 지원안해여 ㅎㅎ");
            }
        }
        // Reached on all three paths, so the dialog closes even when nothing was bought.
        dialogInterface.dismiss();
    }
}
