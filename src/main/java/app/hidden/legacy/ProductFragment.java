/*
 * Product screen: it loads products into a ProductViewModel owned by the hosting activity, lists
 * them in a RecyclerView, and hands a tapped item back to that view model as a selection. The view
 * model comes from the activity's store, extras and factory, so it lives as long as the activity
 * rather than this fragment. Lifecycle order matters: onCreate starts the load and builds the
 * adapter, onCreateView inflates the layout and binds every view field, and onViewCreated attaches
 * the adapter, LiveData observers, click handlers and links, throwing if any of those fields is
 * still unset.
 */
package app.hidden.legacy;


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
import app.interactive.product.CloseOrBannerClickListener;
import app.interactive.product.MessageObserver;
import app.interactive.product.ProductScreenHelpers;
import app.interactive.product.ProductScreenObserver;
import app.interactive.product.RestoreOrCloseClickListener;

import product.ProductBundle;
import product.ProductListAdapter;
import purchase.StatusChecker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import util.ContextUtils;

public final class ProductFragment extends legacy.LegacyProductFragment {
    /**
     * Resolved on the first getValue, which needs the fragment to be attached; later reads return
     * the same activity-owned instance.
     */
    public final Lazy viewModelLazy;
    public final StatusChecker statusChecker;
    public static final int DEFAULT_VALUE;
    /**
     * Created in onCreate and attached in onViewCreated; it is null before onCreate, and
     * onViewCreated throws if it is still null then.
     */
    public ProductListAdapter productListAdapter;
    /**
     * This and the view fields below are filled in onCreateView and read in onViewCreated; each
     * stays null until the layout is inflated.
     */
    public ImageView headerView;
    public RecyclerView productListView;
    public NoticeArea noticesArea;
    public TextView tosBtnView;
    public TextView restoreBtnView;
    public ImageView backView;
    public View hiddenAreaView;
    public ImageView pinkfongStoreImgView;
    public TextView pinkfongServiceTosView;
    public TextView pinkfongtvTosView;
    public TextView privacyTosView;

    public ProductFragment() {
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(this);
        CreationExtrasProvider creationExtrasProvider = new CreationExtrasProvider(this);
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
        // None of the three providers runs until the lazy is first read, so constructing the
        // fragment does not touch the activity.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProductViewModel.class), viewModelStoreProvider, creationExtrasProvider, viewModelFactoryProvider);
        this.statusChecker = new StatusChecker();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intrinsics.checkNotNullExpressionValue(Glide.with(this), "with(this)");
        // Reading the lazy here forces view model creation, which works because a fragment is
        // attached before onCreate.
        ProductViewModel viewModel = (ProductViewModel) this.viewModelLazy.getValue();
        viewModel.getClass();
        // Starts a load each time a fragment instance is created, including after recreation; it
        // runs in the view model's scope, so destroying this fragment does not cancel it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProductsCoroutine(viewModel, null));
        // Called by the list adapter with the selected product
        final class ProductClickCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // The adapter passes the tapped ProductBundle; anything else would fail this cast.
                ProductBundle productBundle = (ProductBundle) o;
                Intrinsics.checkNotNullParameter(productBundle, "it");
                ProductFragment fragment = ProductFragment.this;
                // Reads the current products value without observing it; it is null until the view
                // model has published a list.
                List list = (List) fragment.getViewModel().products.getValue();
                // Selection needs the whole list as well as the tapped item, so a tap while
                // products is null or empty shows the unavailable message instead of selecting.
                if (list != null && !list.isEmpty()) {
                    fragment.getViewModel().selectProduct(productBundle, list);
                } else {
                    ContextUtils.showMessageRes(fragment.requireContext(), R.string.membership_item_unavailable);
                }
                // Function1 must return a value, so Unit is returned from either branch.
                return Unit.INSTANCE;
            }

            public ProductClickCallback() {
                super(1);
            }
        }
        // Built once per fragment instance, so the same adapter is reattached to each new
        // RecyclerView after view recreation.
        this.productListAdapter = new ProductListAdapter(new ProductClickCallback());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_product_for_ptv, viewGroup, false);
        // Each view is first checked to exist, failing with a message naming its id if the layout
        // lacks it, then looked up again and cast into its field.
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.header), "findViewById(R.id.header)");
        this.headerView = (ImageView) view.findViewById(R.id.header);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.back), "findViewById(R.id.back)");
        this.backView = (ImageView) view.findViewById(R.id.back);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.product_list), "findViewById(R.id.product_list)");
        this.productListView = (RecyclerView) view.findViewById(R.id.product_list);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.notices_area), "findViewById(R.id.notices_area)");
        this.noticesArea = (NoticeArea) view.findViewById(R.id.notices_area);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.tos_btn), "findViewById(R.id.tos_btn)");
        this.tosBtnView = (TextView) view.findViewById(R.id.tos_btn);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.restore_btn), "findViewById(R.id.restore_btn)");
        this.restoreBtnView = (TextView) view.findViewById(R.id.restore_btn);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.hidden_area), "findViewById(R.id.hidden_area)");
        this.hiddenAreaView = view.findViewById(R.id.hidden_area);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.pinkfong_service_tos), "findViewById(R.id.pinkfong_service_tos)");
        this.pinkfongServiceTosView = (TextView) view.findViewById(R.id.pinkfong_service_tos);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.pinkfongtv_tos), "findViewById(R.id.pinkfongtv_tos)");
        this.pinkfongtvTosView = (TextView) view.findViewById(R.id.pinkfongtv_tos);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.privacy_tos), "findViewById(R.id.privacy_tos)");
        this.privacyTosView = (TextView) view.findViewById(R.id.privacy_tos);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.pinkfong_store_img), "findViewById(R.id.pinkfong_store_img)");
        this.pinkfongStoreImgView = (ImageView) view.findViewById(R.id.pinkfong_store_img);
        ImageView imageView = this.backView;
        // The touch area grows by 24 dp scaled by display density; at density 2.75 that is 66.0 +
        // 0.5 = 66.5, which the int cast cuts to 66 pixels.
        if (imageView != null) {
            // 24 dp in pixels, rounded
            ProductScreenHelpers.expandTouchArea(imageView, (int) (24.0F * ((Number) DisplayInfo.density.getValue()).floatValue() + 0.5));
            // The insets listener is set on the back button's wrapper and is given the root view.
            ViewCompat.setOnApplyWindowInsetsListener(view.findViewById(R.id.back_wrap), new ProductScreenObserver(15, view));
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("backView");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView recyclerView = this.productListView;
        if (recyclerView != null) {
            ProductListAdapter productListAdapter = this.productListAdapter;
            if (productListAdapter != null) {
                // Reuses the adapter from onCreate rather than building one per view.
                recyclerView.setAdapter(productListAdapter);
                recyclerView.getContext();
                // The four observers registered next are bound to the view lifecycle owner, so
                // they are dropped when the view is destroyed, and registering again in the next
                // onViewCreated does not stack duplicates.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                ((ProductViewModel) this.viewModelLazy.getValue()).notices.observe(getViewLifecycleOwner(), new ProductScreenObserver(16, this));
                ((ProductViewModel) this.viewModelLazy.getValue()).products.observe(getViewLifecycleOwner(), new app.dispatch.DispatchAdapter(14, this));
                ((ProductViewModel) this.viewModelLazy.getValue()).purchaseRequest.observe(getViewLifecycleOwner(), new TaskCallback(13, this));
                ((ProductViewModel) this.viewModelLazy.getValue()).message.observe(getViewLifecycleOwner(), new MessageObserver(17, this));
                ImageView imageView = this.backView;
                if (imageView != null) {
                    // Back, hidden area, restore and header clicks each get their own listener
                    // object holding this fragment.
                    imageView.setOnClickListener(new RestoreOrCloseClickListener(4, this));
                    View view2 = this.hiddenAreaView;
                    if (view2 != null) {
                        view2.setOnClickListener(new HiddenAreaClickListener(1, this));
                        TextView textView = this.restoreBtnView;
                        if (textView != null) {
                            textView.setOnClickListener(new RestoreClickListener(2, this));
                            TextView textView2 = this.tosBtnView;
                            if (textView2 != null) {
                                // The notice, terms, privacy and store views open links read from
                                // string resources, so their targets are changed in resources, not
                                // here.
                                ProductScreenHelpers.setUrlLink(textView2, R.string.pinkfongtv_notice_url);
                                TextView textView3 = this.pinkfongServiceTosView;
                                if (textView3 != null) {
                                    ProductScreenHelpers.setUrlLink(textView3, R.string.pinkfong_total_service_tos_url);
                                    TextView textView4 = this.pinkfongtvTosView;
                                    if (textView4 != null) {
                                        ProductScreenHelpers.setUrlLink(textView4, R.string.pinkfongtv_tos_url);
                                        TextView textView5 = this.privacyTosView;
                                        if (textView5 != null) {
                                            ProductScreenHelpers.setUrlLink(textView5, R.string.privacy_tos_url);
                                            ImageView imageView2 = this.pinkfongStoreImgView;
                                            if (imageView2 != null) {
                                                ProductScreenHelpers.setUrlLink(imageView2, R.string.pinkfong_store_url);
                                                ImageView imageView3 = this.headerView;
                                                if (imageView3 != null) {
                                                    // The header click is the last step, reached only
                                                    // when every field above is set.
                                                    imageView3.setOnClickListener(new CloseOrBannerClickListener(8, this));
                                                    return;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("headerView");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("pinkfongStoreImgView");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("privacyTosView");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("pinkfongtvTosView");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("pinkfongServiceTosView");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tosBtnView");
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
     * Returns the same instance as viewModelLazy.getValue(); the first call has the same
     * attachment requirement as the lazy.
     */
    public final ProductViewModel getViewModel() {
        return (ProductViewModel) viewModelLazy.getValue();
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
