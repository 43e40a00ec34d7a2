/*
 * Hosts the PTV product screen. On first creation it places a ProductFragment in R.id.frame, then
 * connects a ProductViewModel to the MembershipBinder observers and to an AuthViewModelHandler.
 * The view model comes from viewModelLazy, whose factory is this class's own
 * getDefaultViewModelProviderFactory override. The handler's pending token is written to the saved
 * state and restored on recreation, and activity results are passed on to the handler.
 * addHiddenFragment swaps in a LegacyListFragment on the back stack.
 */
package kr.co.sysavan.pinkfongid.membership.ui.pinkfongtv;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import app.hidden.legacy.BackStackListener;
import app.hidden.legacy.LegacyListFragment;
import app.hidden.legacy.ProductFragment;
import app.hidden.legacy.ProductViewModel;
import app.hidden.legacy.PtvPurchaseResolver;

import base.BaseActivity;
import base.LayoutProvider;

import inject.Components;

import kotlin.jvm.internal.Reflection;

import kr.co.sysavan.pinkfongid.membership.data.Product;
import kr.co.sysavan.ssgamelib.R;

import membership.AuthViewModelHandler;
import membership.MembershipBinder;

/** Hosts the PTV product screen, as the interactive ProductActivity hosts its own. */
public final class ProductActivity extends BaseActivity implements LayoutProvider {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Resolves against this activity's ViewModelStore, so the same ProductViewModel survives
     * configuration changes; the factory lambda calls the override below.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProductViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    /**
     * Cached by getDefaultViewModelProviderFactory and null until it is first asked for.
     */
    private ViewModelProvider.Factory viewModelFactory;
    private AuthViewModelHandler authHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new BackStackListener(fragmentManager, this));
        // On recreation the FragmentManager restores the earlier ProductFragment, so adding one
        // again would stack a second copy.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.frame, new ProductFragment(), "product_fragment").commit();
        }

        // The first access either builds the view model through the factory or takes the one
        // already held in the store.
        ProductViewModel viewModel = (ProductViewModel) viewModelLazy.getValue();
        MembershipBinder<Product.Ptv> binder = new MembershipBinder<>(this, viewModel);
        binder.observeProducts();
        binder.observeRetry();
        binder.observeDialog();
        binder.observeSubscription();
        binder.observeLoginState();
        binder.observePurchase();
        binder.observePurchaseResult();
        authHandler = new AuthViewModelHandler(viewModel);
        // A login pending for a purchase survives recreation, as on the interactive screen.
        authHandler.setToken(savedInstanceState != null ? savedInstanceState.getString("skuForLoginAfterPurchase") : null);
        // The token is set before start, so start sees any value restored from the saved state.
        authHandler.start(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads, so a pending login carries across recreation.
        outState.putString("skuForLoginAfterPurchase", authHandler.getToken());
    }

    @Override
    public void addHiddenFragment() {
        // Using replace together with addToBackStack lets Back return to the fragment shown
        // before.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, new LegacyListFragment(), "hidden_fragment")
                .addToBackStack(null).commit();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (viewModelFactory == null) {
            // The view model is built as soon as the factory is first requested, and every create
            // call returns this same instance.
            ProductViewModel created = new ProductViewModel(Components.from(getApplicationContext()), new PtvPurchaseResolver());
            viewModelFactory = new ViewModelProvider.Factory() {
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    // cast throws ClassCastException when the requested class is neither
                    // ProductViewModel nor one of its supertypes.
                    return modelClass.cast(created);
                }
            };
        }
        return viewModelFactory;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_product;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        authHandler.onActivityResult(this, requestCode, resultCode, data);
    }
}
