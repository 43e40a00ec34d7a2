package kr.co.sysavan;

import kotlin.Unit;

import ta.a_2;

import kotlin.jvm.internal.Lambda;

public final class RestoreNonConsumableAction extends Lambda implements a_2 {
    public static final RestoreNonConsumableAction INSTANCE= new RestoreNonConsumableAction();
    public RestoreNonConsumableAction() {
        super(0);
    }
    @Override
    public final Object g() {
        // Reports "[]" with the PurchaseTypeFailed ordinal (3), so native code sees an empty,
        // failed restore.
        SSGameIAP.SSGameIAP_RestoreProductResult("[]", SSGameIAP.SSGameIAPPurchaseType.PurchaseTypeFailed.ordinal());
        return Unit.INSTANCE;
    }
}
