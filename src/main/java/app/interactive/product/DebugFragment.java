/*
 * Builds the interactive product screen's hidden page: a list of store items and a switch bound to
 * the view model's pre-live state. Each row opens a dialog that confirms a purchase. The view
 * model comes from the activity's ViewModelProvider, so the product fragment shares it. Rows reach
 * the adapter through a products observer on the view lifecycle. Purchase confirmations and switch
 * changes go to listeners that are given this fragment.
 */
package app.interactive.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.TaskCallback;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kotlin.Unit;
import kr.co.sysavan.ssgamelib.R;

import product.InteractiveViewModel;

import kotlin.jvm.functions.Function1;

/**
 * The interactive product screen's hidden page (TaskCallback kind 11 fills its list): the
 * products' store items, each bought after a confirmation, and the pre-live switch.
 */
public class DebugFragment extends Fragment {
    public static final int defaultCode = 0;
    public SkuAdapter listAdapter;

    /**
     * Each call asks the provider again. The provider keeps one instance per activity, so nothing
     * needs caching here.
     */
    public final ProductViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(InteractiveViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hidden, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The callback gets the tapped SkuItem and shows a dialog titled with its SKU. The
        // positive button hands the item and this fragment to PurchaseConfirmListener. It returns
        // Unit because the adapter holds it as a Kotlin Function1.
        listAdapter = new SkuAdapter(item -> {
            SkuAdapter.SkuItem skuItem = (SkuAdapter.SkuItem) item;
            new AlertDialog.Builder(requireContext()).setTitle(skuItem.sku)
                    .setPositiveButton(R.string.membership_purchase, new PurchaseConfirmListener(skuItem, this))
                    .setNegativeButton(R.string.membership_cancel, new DismissListener()).show();
            return Unit.INSTANCE;
        });
        RecyclerView list = view.findViewById(R.id.sku_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(listAdapter);
        // The observer is bound to the view lifecycle, so it stops with the view, and a recreated
        // view registers a fresh one.
        getViewModel().products.observe(getViewLifecycleOwner(), new TaskCallback(11, this));
        SwitchCompat preLiveSwitch = view.findViewById(R.id.pre_live_switch);
        // The switch is set before its listener is attached, so the initial state never reaches
        // PreLiveToggleListener as a change.
        preLiveSwitch.setChecked(getViewModel().getPreLiveState().getValue());
        preLiveSwitch.setOnCheckedChangeListener(new PreLiveToggleListener(0, this));
    }

    public static final class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.ViewHolder> {
        /**
         * Backing list that the item count and each bind read directly.
         */
        public final ArrayList<SkuItem> items = new ArrayList<>();
        public final Function1 onItemClick;

        public SkuAdapter(Function1 onItemClick) {
            this.onItemClick = onItemClick;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_legacy_item_for_ptv, parent, false);
            return new ViewHolder(view, onItemClick);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            SkuItem item = items.get(position);
            // Row text joins SKU, title, ownership and an inactive suffix. For example, an owned
            // active item shows as "sku1  Title  owned", and an unowned inactive one as "sku2
            // Title  - (inactive)".
            holder.skuText.setText(item.sku + "  " + item.title + "  " + (item.purchased ? "owned" : "-") + (item.active ? "" : " (inactive)"));
            // A new listener is set on every bind, so a recycled holder acts on the item it now
            // shows.
            holder.itemView.setOnClickListener(new ClickActionListener(0, holder, item));
        }

        public static final class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView skuText;
            public final Function1 onItemClick;

            public ViewHolder(View view, Function1 onItemClick) {
                super(view);
                this.skuText = view.findViewById(R.id.sku);
                this.onItemClick = onItemClick;
            }
        }

        /** A product's store item: its SKU ("???" when it has none), title and ownership. */
        public static final class SkuItem {
            public final String sku;
            public final String title;
            public final String ownedId;
            public final boolean purchased;
            public final boolean active;

            public SkuItem(String sku, String title, String ownedId, boolean purchased, boolean active) {
                this.sku = sku;
                this.title = title;
                this.ownedId = ownedId;
                this.purchased = purchased;
                this.active = active;
            }
        }
    }
}
