/*
 * Bundles many one-method callbacks into one class. `target` is an object captured at construction
 * and `kind` chooses behaviour where one method serves several uses. Callbacks cover DRM errors,
 * grouping cursor rows into a map, player listener events, closing a more-apps view, and
 * `LiveData` observers. Those observers fill a debug SKU list or load header images. Other
 * callbacks complete tasks for a Crashlytics report upload, a forwarded result and an FCM token.
 * Each method casts `target` to the type it needs, so the `kind`/`target` pair must match the
 * interface the instance is used through.
 */
package app.callback;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import app.hidden.legacy.ProductFragment;
import app.image.ImageLoader;
import app.interactive.product.DebugFragment;
import app.interactive.product.InteractiveProductFragment;
import app.moreapps.BundleHolder;
import app.moreapps.LoggerHolder;
import kotlin.jvm.internal.Intrinsics;
import product.ProductBundle;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kotlin.collections.CollectionsKt;

import kr.co.sysavan.moreapps.MoreAppsView;
import kr.co.sysavan.pinkfongid.membership.data.Banner;
import kr.co.sysavan.pinkfongid.membership.data.InApp;
import kr.co.sysavan.pinkfongid.membership.data.Banner.NavigationHeader;
import kr.co.sysavan.pinkfongid.membership.data.OwnedItem;
import kr.co.sysavan.pinkfongid.membership.data.Product;
import kr.co.sysavan.sscore.Logger;
import kr.co.sysavan.sspush.SSPush_FCM;

import x8.m0_2;
import x8.n0_2;

public class TaskCallback implements b4.b_2.a_2, a4.q_2.a_2, ListenerSet.Event<Object>, Consumer<Object>, v8.a_2, a7.a_2, MoreAppsView.CloseHandler,
        androidx.lifecycle.Observer, a7.d_2 {

    /**
     * Only `invoke`, `e` and `onChanged` branch on this value. Every other method ignores it.
     */
    public final int kind;
    /**
     * Its required type depends on the method called. A mismatch raises `ClassCastException` only
     * when that callback fires.
     */
    public final Object target;

    public TaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        Exception exception = (Exception) this.target;
        ((DrmSessionEventListener.EventDispatcher) obj).drmSessionManagerError(exception);
    }

    @Override
    public final Object apply(Object obj) {
        // The target map is filled in place. Each row's column-0 id becomes a boxed `Long` key
        // mapped to a set of entries built from columns 1 and 2. The method always returns null.
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        q3.b_2 encoding = a4.q_2.t;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            // A set is created on the first row for an id. Rows (7,"a","x") and (7,"b","y") both
            // land in the one set under key 7.
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new a4.q_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        // With kind 3 the target is the metadata itself. Kind 4 reads field `O` of the enclosing
        // object each time the event fires. Any other kind treats the target as a `CueGroup`.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3: {
                MediaMetadata metadata = (MediaMetadata) target;
                Player.Listener listener = (Player.Listener) obj;
                int init = e4.h0_2.l0;
                listener.onMediaMetadataChanged(metadata);
                return;
            }
            case 4: {
                e4.h0_2.b_2 inner = (e4.h0_2.b_2) target;
                ((Player.Listener) obj).onMediaMetadataChanged(inner.this$0.O);
                return;
            }
            default: {
                CueGroup cues = (CueGroup) target;
                ((Player.Listener) obj).onCues(cues);
                return;
            }
        }
    }

    @Override
    public final void onClose(MoreAppsView moreAppsView, BundleHolder bundleHolder) {
        // The target is an optional downstream handler. When it is null, the view is only
        // detached.
        MoreAppsView.CloseHandler closeHandler = (MoreAppsView.CloseHandler) this.target;
        Logger logger = LoggerHolder.logger;
        if (moreAppsView.getParent() != null) {
            ViewParent parent = moreAppsView.getParent();
            ViewGroup group;
            // A parent that is not a `ViewGroup` cannot remove children, so the view stays
            // attached. The downstream handler is still called, and always after any removal.
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            } else {
                group = null;
            }
            if (group != null) {
                group.removeView(moreAppsView);
            }
        }
        if (closeHandler != null) {
            closeHandler.onClose(moreAppsView, bundleHolder);
        }
    }

    private void showInteractiveProducts(List list) {
        DebugFragment fragment = (DebugFragment) this.target;
        int init = DebugFragment.defaultCode;
        // A null list leaves the adapter untouched.
        if (list != null) {
            ArrayList products = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (ProductBundle productBundle : (List<ProductBundle>) list) {
                // Every bundle's product must be a `Product.Interactive`, otherwise the cast
                // throws.
                products.add((Product.Interactive) productBundle.getProduct());
            }
            // Two filters run in turn: enabled, then having an in-app entry. Of three products
            // where one is disabled and one has no in-app entry, only one row remains.
            ArrayList enabledProducts = new ArrayList();
            Iterator it = products.iterator();
            while (true) {
                boolean matches = false;
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((Product.Interactive) next).isEnabled()) {
                    matches = true;
                }
                if (matches) {
                    enabledProducts.add(next);
                }
            }
            ArrayList productsWithInApp = new ArrayList();
            Iterator it2 = enabledProducts.iterator();
            while (true) {
                boolean hasInApp = false;
                if (!it2.hasNext()) {
                    break;
                }
                Object next2 = it2.next();
                if (((Product.Interactive) next2).getInApp() != null) {
                    hasInApp = true;
                }
                if (hasInApp) {
                    productsWithInApp.add(next2);
                }
            }
            ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(productsWithInApp, 10));
            Iterator it3 = productsWithInApp.iterator();
            while (it3.hasNext()) {
                Product.Interactive interactive = (Product.Interactive) it3.next();
                InApp inApp = interactive.getInApp();
                String productId;
                if (inApp == null || (productId = inApp.getProductId()) == null) {
                    // The filter guarantees an in-app entry, but its product id may still be null.
                    // "???" keeps the row visible.
                    productId = "???";
                }
                String title = interactive.getTitle();
                OwnedItem ownedItem = interactive.getOwnedItem();
                // Null marks a product with no owned item.
                String ownedId = ownedItem != null ? ownedItem.getId() : null;
                boolean purchased = interactive.isPurchased();
                boolean active = interactive.isActive();
                items.add(new DebugFragment.SkuAdapter.SkuItem(productId, title, ownedId, purchased, active));
            }
            DebugFragment.SkuAdapter listAdapter = fragment.listAdapter;
            if (listAdapter == null) {
                // Fires if the observer runs before the fragment has set its adapter.
                Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                throw null;
            }
            ArrayList adapterItems = listAdapter.items;
            // The contents are replaced in place, so the adapter keeps its own list instance;
            // notifyDataSetChanged runs only after the new items are in.
            adapterItems.clear();
            adapterItems.addAll(items);
            listAdapter.notifyDataSetChanged();
        }
    }

    private void showInteractiveHeader(Banner banner) {
        ImageView imageView;
        InteractiveProductFragment interactiveProductFragment = (InteractiveProductFragment) this.target;
        int init = InteractiveProductFragment.defaultCode;
        // Banners of any other type are ignored.
        if (banner instanceof NavigationHeader) {
            imageView = interactiveProductFragment.headerView;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headerView");
                throw null;
            }
            NavigationHeader navigationHeader = (NavigationHeader) banner;
            ImageLoader.load(imageView, navigationHeader.getImageUrl());
        }
    }

    private void showProductHeader(Banner banner) {
        ImageView imageView;
        ProductFragment productFragment = (ProductFragment) this.target;
        int init = ProductFragment.DEFAULT_VALUE;
        // Same behaviour as `showInteractiveHeader`, but for the legacy `ProductFragment`.
        if (banner instanceof NavigationHeader) {
            imageView = productFragment.headerView;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headerView");
                throw null;
            }
            NavigationHeader navigationHeader = (NavigationHeader) banner;
            ImageLoader.load(imageView, navigationHeader.getImageUrl());
        }
    }

    @Override
    public final void c(Bundle bundle) {
        ((t8.a_2) this.target).a.c(bundle);
    }

    @Override
    public final Object d() {
        ((z3.m_2) this.target).i.e();
        return null;
    }

    @Override
    public final Object e(a7.i_2 task) {
        int kind = this.kind;
        Object obj = this.target;
        // Kind 8 handles the result of sending a Crashlytics report. Any other kind copies the
        // task's outcome into an `a7.j_2` completion source.
        switch (kind) {
            case 8:
                m0_2 sender = (m0_2) obj;
                sender.getClass();
                if (task.n()) {
                    x8.c0_2 report = (x8.c0_2) task.j();
                    a0.a_2 logger = a0.a_2.z;
                    logger.c("Crashlytics report successfully enqueued to DataTransport: " + report.c());
                    File file = report.b();
                    // A failed delete is only logged. The result stays TRUE because the report was
                    // already enqueued.
                    if (file.delete()) {
                        logger.c("Deleted report file: " + file.getPath());
                    } else {
                        logger.f("Crashlytics could not delete report file: " + file.getPath(), null);
                    }
                    return Boolean.TRUE;
                }
                // On failure the report file is kept and FALSE is returned.
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.i());
                return Boolean.FALSE;
            default:
                a7.j_2 completionSource = (a7.j_2) obj;
                ExecutorService executor = n0_2.a;
                // A task that failed without an exception leaves the completion source unset.
                if (task.n()) {
                    completionSource.a(task.j());
                } else if (task.i() != null) {
                    completionSource.a.r(task.i());
                }
                return null;
        }
    }

    @Override
    public final void f(a7.i_2 task) {
        SSPush_FCM push = (SSPush_FCM) this.target;
        // On failure only the task's exception is logged. On success the token string goes to
        // `handleToken` with the target instance.
        if (!task.n()) {
            SSPush_FCM.logger.getValue().e("getInstanceId failed", task.i());
        } else {
            SSPush_FCM.handleToken(push, (String) task.j());
        }
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // Kind 11 expects a `DebugFragment` target and a product list. Kind 12 expects an
        // `InteractiveProductFragment` target. Any other kind expects a `ProductFragment` target,
        // and both of the latter expect a `Banner`.
        switch (kind) {
            case 11:
                showInteractiveProducts((List) obj);
                return;

            case 12:
                showInteractiveHeader((Banner) obj);
                return;

            default:
                showProductHeader((Banner) obj);
                return;
        }
    }
}
