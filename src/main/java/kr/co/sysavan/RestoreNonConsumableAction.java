/*
 * Shared task that reports a failed restore to native code, passing an empty JSON array and
 * PurchaseTypeFailed's ordinal, 3. It is queued when no store is configured.
 */
package kr.co.sysavan;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RestoreNonConsumableAction extends Lambda implements Function0 {
    public static final RestoreNonConsumableAction INSTANCE= new RestoreNonConsumableAction();
    public RestoreNonConsumableAction() {
        super(0);
    }
    @Override
    public final Object invoke() {
        SSGameIAP.SSGameIAP_RestoreProductResult("[]", SSGameIAP.SSGameIAPPurchaseType.PurchaseTypeFailed.ordinal());
        return Unit.INSTANCE;
    }
}
