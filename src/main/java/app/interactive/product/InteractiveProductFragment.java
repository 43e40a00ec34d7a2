/*
 * Shows the interactive product list with a header banner, back, restore and hidden-area controls,
 * and three terms links, all fed by a ProductViewModel taken from the host activity's view model
 * store. The view model's state, products, banner and events streams push data into the screen
 * through observers. User actions flow back to the view model: a tapped row goes through
 * ItemClickHandler together with the current product list, and the header opens the current
 * banner.
 */
package app.interactive.product;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kr.co.sysavan.pinkfongid.membership.ui.view.NoticeArea;
import kr.co.sysavan.sscore.DisplayInfo;
import kr.co.sysavan.ssgamelib.R;

import app.callback.TaskCallback;

import product.ProductBundle;
import product.ProductListAdapter;
import product.ProductListHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import util.ContextUtils;

/**
 * Product screen for interactive items. Its view fields are bound in onCreateView and its adapter
 * is built in onCreate; onViewCreated relies on both.
 */
public final class InteractiveProductFragment extends Fragment {
    public static final int defaultCode = 0;

    public ImageView backView;
    public TextView pinkfongAppTosView;
    public View hiddenAreaView;
    public RecyclerView productListView;
    public TextView restoreBtnView;
    public TextView pinkfongServiceTosView;
    public ImageView headerView;
    public NoticeArea noticeArea;
    public TextView privacyTosView;
    public ProductListAdapter productListAdapter;

    /**
     * Store, factory and creation extras all come from requireActivity(), so the view model is
     * scoped to the host activity and outlives this fragment. The lazy resolves on the first
     * getViewModel() call, which must come after the fragment is attached.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProductViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(this), new ViewModelFactoryProvider(this));

    public final ProductListHelper listHelper = new ProductListHelper();

    /**
     * Each call goes through the lazy: the first one creates or fetches the view model, and later
     * ones return the same instance.
     */
    public final ProductViewModel getViewModel() {
        return (ProductViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Attaches the adapter, four observers and the click and terms-link handlers. Each field is
     * checked in turn and the first null one throws, so onCreateView and onCreate must have set
     * them all.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView recyclerView = this.productListView;
        if (recyclerView != null) {
            ProductListAdapter adapter = this.productListAdapter;
            if (adapter != null) {
                recyclerView.setAdapter(adapter);
                recyclerView.getContext();
                // A LinearLayoutManager built with only a context lays rows out vertically.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                // All four observers are bound to the view lifecycle owner, so they stop when the
                // view is destroyed and do not pile up when onViewCreated runs again for a new
                // view.
                getViewModel().state.observe(getViewLifecycleOwner(), new ProductScreenObserver(14, this));
                getViewModel().products.observe(getViewLifecycleOwner(), new app.dispatch.DispatchAdapter(12, this));
                getViewModel().banner.observe(getViewLifecycleOwner(), new TaskCallback(12, this));
                getViewModel().events.observe(getViewLifecycleOwner(), new MessageObserver(16, this));
                // Click handlers are set only after all four observers, so a missing backView
                // still leaves the observers registered before the throw.
                View view2 = this.backView;
                if (view2 != null) {
                    view2.setOnClickListener(new CloseOrBannerClickListener(6, this));
                    View view3 = this.hiddenAreaView;
                    if (view3 != null) {
                        view3.setOnClickListener(new HiddenAreaClickListener(3, this));
                        View view4 = this.restoreBtnView;
                        if (view4 != null) {
                            view4.setOnClickListener(new RestoreOrCloseClickListener(3, this));
                            TextView textView = this.pinkfongServiceTosView;
                            if (textView != null) {
                                // Each terms view is linked through
                                // ProductScreenHelpers.setUrlLink with a string resource id rather
                                // than a literal URL.
                                ProductScreenHelpers.setUrlLink(textView, R.string.pinkfong_total_service_tos_url);
                                TextView textView2 = this.pinkfongAppTosView;
                                if (textView2 != null) {
                                    ProductScreenHelpers.setUrlLink(textView2, R.string.interactive_app_tos_url);
                                    TextView textView3 = this.privacyTosView;
                                    if (textView3 != null) {
                                        ProductScreenHelpers.setUrlLink(textView3, R.string.privacy_tos_url);
                                        View view5 = this.headerView;
                                        if (view5 != null) {
                                            // BannerClickListener kind 0 opens the view model's
                                            // current banner and does nothing while that value is
                                            // null.
                                            view5.setOnClickListener(new BannerClickListener(0, this));
                                            return;
                                        } else {
                                            // throwUninitializedPropertyAccessException always
                                            // throws, so the throw null after it is never reached;
                                            // each branch names the field whose check failed.
                                            Intrinsics.throwUninitializedPropertyAccessException("headerView");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("privacyTosView");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("pinkfongAppTosView");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("pinkfongServiceTosView");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("restoreBtnView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("hiddenAreaView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("backView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("productListAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("productListView");
            throw null;
        }
    }

    /**
     * Starts a page refresh as soon as this runs and builds the adapter that onViewCreated later
     * attaches. Without this step onViewCreated throws on productListAdapter.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Glide.with(this) ties image loading to this fragment's lifecycle; the result is only
        // null-checked here and not kept.
        Intrinsics.checkNotNullExpressionValue(Glide.with(this), "with(this)");
        ProductViewModel viewModel = getViewModel();
        viewModel.getClass();
        // The refresh runs in the view model's scope, so it continues if the fragment is destroyed
        // while the activity-scoped view model lives, and each new onCreate launches another.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshPageCoroutine(viewModel, null));
        this.productListAdapter = new ProductListAdapter(new ItemClickHandler());
    }

    /**
     * Receives the ProductBundle tapped in the list and hands it, with the full current product
     * list, to onProductSelected. When that list is null or empty,
     * R.string.membership_item_unavailable is shown instead and the tap goes no further.
     */
    public final class ItemClickHandler extends Lambda implements Function1 {

        public ItemClickHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            ProductBundle bundle = (ProductBundle) value;
            Intrinsics.checkNotNullParameter(bundle, "it");
            InteractiveProductFragment interactiveProductFragment = InteractiveProductFragment.this;
            // The product list is read at tap time, so it is the latest value, not the one present
            // when the row was bound.
            List<? extends ProductBundle> products = interactiveProductFragment.getViewModel().products.getValue();
            if (products != null && !products.isEmpty()) {
                interactiveProductFragment.getViewModel().onProductSelected(bundle, products);
            } else {
                ContextUtils.showMessageRes(interactiveProductFragment.requireContext(), R.string.membership_item_unavailable);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Inflates the layout, binds the nine view fields, widens the back button's touch area and
     * sets an insets listener on its wrapper. Each findViewById result is null-checked, so a
     * layout missing any of these ids fails here rather than later.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_product_for_interactive, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.header);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.header)");
        // The casts assume each id's element type in the layout; a mismatch throws
        // ClassCastException.
        this.headerView = (ImageView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.back);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.back)");
        this.backView = (ImageView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.product_list);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.product_list)");
        this.productListView = (RecyclerView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.notices_area);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.notices_area)");
        this.noticeArea = (NoticeArea) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.hidden_area);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.hidden_area)");
        this.hiddenAreaView = findViewById5;
        View findViewById6 = inflate.findViewById(R.id.restore_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.restore_btn)");
        this.restoreBtnView = (TextView) findViewById6;
        View findViewById7 = inflate.findViewById(R.id.pinkfong_service_tos);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.pinkfong_service_tos)");
        this.pinkfongServiceTosView = (TextView) findViewById7;
        View findViewById8 = inflate.findViewById(R.id.pinkfong_app_tos);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.pinkfong_app_tos)");
        this.pinkfongAppTosView = (TextView) findViewById8;
        View findViewById9 = inflate.findViewById(R.id.privacy_tos);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.privacy_tos)");
        this.privacyTosView = (TextView) findViewById9;
        ImageView imageView = this.backView;
        if (imageView != null) {
            // 24dp converted to pixels, rounded.
            ProductScreenHelpers.expandTouchArea(imageView, (int) ((((Number) DisplayInfo.density.getValue()).floatValue() * 24.0f) + 0.5d));
            // Insets go to the back button's wrapper view, found from the inflated root, not to
            // the button itself.
            ViewCompat.setOnApplyWindowInsetsListener(inflate.findViewById(R.id.back_wrap), new BackButtonInsetsListener(8, inflate));
            return inflate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("backView");
        throw null;
    }
}
