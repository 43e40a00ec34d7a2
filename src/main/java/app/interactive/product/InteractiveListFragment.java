package app.interactive.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The interactive product list: one row per product with its store product id, title, owned item
 * and flags. TaskCallback kind 11 fills listAdapter from the products LiveData.
 */
public class InteractiveListFragment extends Fragment {
    public static final int classInit = 0;

    public ItemAdapter listAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        listAdapter = new ItemAdapter();
        list.setAdapter(listAdapter);
        return list;
    }

    public static final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<Item> items = new ArrayList<>();

        /** notifyDataSetChanged() */
        public void d() {
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Item item = items.get(position);
            ((TextView) holder.itemView).setText(item.productId + "  " + item.title + "  " + item.ownedId
                    + (item.purchased ? "  purchased" : "") + (item.active ? "  active" : ""));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static final class Item {
            public final String productId;
            public final String title;
            public final String ownedId;
            public final boolean purchased;
            public final boolean active;

            public Item(String productId, String title, String ownedId, boolean purchased, boolean active) {
                this.productId = productId;
                this.title = title;
                this.ownedId = ownedId;
                this.purchased = purchased;
                this.active = active;
            }
        }
    }
}
