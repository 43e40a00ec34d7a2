/*
 * Store query callback that wraps its result unchanged in a ProductInfoAction and queues it on
 * SharedGLQueue.
 */
package kr.co.sysavan;

import java.util.Map;

import billing.StoreManager;

import kr.co.sysavan.ssgamelib.SharedGLQueue;

public final class ProductQueryListener implements StoreManager.QueryListener
{
    @Override
    public void onCompleteQueryStoreItemInfo(final boolean success, final Map<String, StoreManager.ItemInfo> map) {
        SharedGLQueue.INSTANCE.enqueue(new ProductInfoAction(success, map));
    }
}
