/*
 * Hosts the interactive product screen. InteractiveProductFragment sits in the frame container,
 * and addHiddenFragment can swap a HiddenFragment over it on the back stack. The
 * InteractiveViewModel is resolved lazily through three provider functions, and its factory is
 * built on first request from the application component. onCreate wires the view model's state,
 * the back stack listener, MembershipBinder's observers and the auth handlers in turn. A pending
 * token saved under skuForLoginAfterPurchase survives recreation.
 */
package kr.co.sysavan.pinkfongid.membership.ui.interactive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import app.callback.ObserverCallback;

import base.BaseActivity;
import base.LayoutProvider;
import base.ViewModelFactory;

import component.AppComponent;

import membership.AuthViewModelHandler;
import membership.DelegatingAuthHandler;
import membership.MembershipBinder;

import inject.Components;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Reflection;

import kr.co.sysavan.ssgamelib.R;

import app.interactive.product.BackStackListener;
import app.interactive.product.InteractiveProductFragment;
import app.interactive.product.InteractiveStatusResolver;
import product.InteractiveViewModel;

/**
 * Hosts the interactive product screen and forwards login and purchase results to its delegate.
 */
public final class ProductActivity extends BaseActivity implements LayoutProvider {
    public static final int RESULT_NONE = 0;

    /**
     * The view model comes from this activity's store, its default factory and its creation
     * extras, via ViewModelStoreProvider, ViewModelFactoryProvider and CreationExtrasProvider.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(InteractiveViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    /**
     * Stays null until getDefaultViewModelProviderFactory first runs, which then caches it.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Assigned only at the end of onCreate, and both onSaveInstanceState and onActivityResult
     * dereference it, so both rely on onCreate having finished.
     */
    public DelegatingAuthHandler activityResultDelegate;
    public ProgressBar progressBar;

    public final InteractiveProductFragment productFragment = new InteractiveProductFragment();
    /**
     * This is built from HiddenFragmentProvider, whose invoke returns a new HiddenFragment.
     */
    public final Lazy hiddenFragment = LazyKt.lazy(HiddenFragmentProvider.INSTANCE);
    public final int layoutId;

    public ProductActivity() {
        super();
        layoutId = R.layout.activity_product;
    }

    @Override
    public final void addHiddenFragment() {
        FragmentTransaction transaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // The Lazy returns the same HiddenFragment on every call, and the back stack entry lets a
        // back press pop this transaction and undo the replace.
        transaction.replace(R.id.frame, (Fragment) hiddenFragment.getValue(), "hidden_fragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This activity never sets a content view itself, so the lookup must follow super.onCreate
        // for R.id.progress to be found. The cast assumes that view is a ProgressBar.
        View view = this.findViewById(R.id.progress);
        this.progressBar = (ProgressBar) view;

        ((InteractiveViewModel) this.viewModel.getValue()).stateLiveData.observe(this, new ObserverCallback(15, this));

        FragmentManager fragmentManager = this.getSupportFragmentManager();

        // Attached before any transaction, so it sees every later back stack change, including the
        // push and pop from addHiddenFragment.
        BackStackListener backStackListener = new BackStackListener(fragmentManager, this);
        fragmentManager.addOnBackStackChangedListener(backStackListener);
        // The product fragment is not put on the back stack, so it stays as the base layer that
        // the hidden fragment's replace returns to. A recreated activity gets it back restored.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frame, productFragment, "product_fragment");
            fragmentTransaction.commit();
        }

        // ViewModelLazy caches its value, so the binder and the state observer above share one
        // InteractiveViewModel.
        MembershipBinder<kr.co.sysavan.pinkfongid.membership.data.Product.Interactive> binder = new MembershipBinder<>(this, (InteractiveViewModel) viewModel.getValue());
        binder.observeProducts();
        binder.observeRetry();
        binder.observeDialog();
        binder.observeSubscription();
        binder.observeLoginState();
        binder.observePurchase();
        binder.observePurchaseResult();

        AuthViewModelHandler authViewModelHandler = new AuthViewModelHandler((InteractiveViewModel) viewModel.getValue());
        DelegatingAuthHandler delegatingAuthHandler = new DelegatingAuthHandler(authViewModelHandler);
        // On first launch this is null. After recreation it is the value onSaveInstanceState
        // stored, set on the delegate before the auth handler starts.
        String token = savedInstanceState != null ? savedInstanceState.getString("skuForLoginAfterPurchase") : null;
        delegatingAuthHandler.setToken(token);
        authViewModelHandler.start(this);
        this.activityResultDelegate = delegatingAuthHandler;

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the delegate's current token, which may be null, so onCreate can restore it after
        // recreation.
        outState.putString("skuForLoginAfterPurchase", this.activityResultDelegate.getToken());
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory is built once and cached. ViewModelLazy reaches it through
        // ViewModelFactoryProvider.
        if (this.viewModelFactory == null) {
            // The factory is built from the component looked up through the application context,
            // plus a new InteractiveStatusResolver.
            Context context = this.getApplicationContext();
            AppComponent component = Components.from(context);
            this.viewModelFactory = new ViewModelFactory(component, new InteractiveStatusResolver());
        }

        return this.viewModelFactory;
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The delegate receives the result after the base class handles it, together with this
        // activity and the unchanged request code, result code and data.
        this.activityResultDelegate.onActivityResult(this, requestCode, resultCode, data);
    }

}
