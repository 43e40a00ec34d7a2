/*
 * Click handler in which kind decides how target and argument are read. Kind 0 passes a
 * DebugFragment SKU item to its view holder's onItemClick callback. Any other kind dismisses a
 * PopupDialog and then calls its onPopupClosed callback with false. Both objects are cast on each
 * click, so they must match the kind chosen at construction.
 */
package app.interactive.product;

import android.view.View;

import eventpopup.PopupDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ClickActionListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                DebugFragment.SkuAdapter.ViewHolder viewHolder = (DebugFragment.SkuAdapter.ViewHolder) obj2;
                DebugFragment.SkuAdapter.SkuItem skuItem = (DebugFragment.SkuAdapter.SkuItem) obj;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(skuItem, "$item");
                viewHolder.onItemClick.invoke(skuItem);
                return;
            default:
                PopupDialog popupDialog = (PopupDialog) obj2;
                Function1 onPopupClosed = (Function1) obj;
                Intrinsics.checkNotNullParameter(popupDialog, "this$0");
                Intrinsics.checkNotNullParameter(onPopupClosed, "$onPopupClosed");
                // Dismissal is requested before the callback runs, and the callback receives
                // Boolean.FALSE from this path.
                popupDialog.dismiss();
                onPopupClosed.invoke(Boolean.FALSE);
                return;
        }
    }
}
