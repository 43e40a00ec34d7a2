/*
 * Shows product bundles as rows of item_product. Title and price views come from the layout. The
 * struck-through price, discount percent and badge views are made in code and appended to the
 * row's price_area. Binding passes the whole bundle to those three views and makes a row click
 * call onClick with it. Rows are matched by product id.
 */
package product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.membership.widget.DiscountPercentView
import app.membership.widget.ProductVisibilityView
import app.membership.widget.StrikePriceView
import kr.co.sysavan.ssgamelib.R

/** The rows of a product screen: title, price, struck-through original price, discount and its badge. */
class ProductListAdapter(private val onClick: (ProductBundle<*>) -> Any?) :
    ListAdapter<ProductBundle<*>, ProductListAdapter.ViewHolder>(Diff) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without these ids fail when the holder is built, not later at bind
         * time.
         */
        val title: TextView = view.findViewById<TextView>(R.id.product_title)!!
        val price: TextView = view.findViewById<TextView>(R.id.product_price)!!
        val strikePrice = StrikePriceView(view.context)
        val discount = DiscountPercentView(view.context)
        val discountBadge = ProductVisibilityView(view.context).apply { setImageResource(R.drawable.membership_discount_badge) }

        init {
            // The three views are appended in this order after whatever price_area already holds,
            // so the struck price comes first.
            view.findViewById<LinearLayout>(R.id.price_area)!!.apply {
                addView(strikePrice)
                addView(discount)
                addView(discountBadge)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bundle = getItem(position)
        holder.title.text = bundle.product.title
        // With no store details the price text is set to null, which a TextView shows as empty.
        holder.price.text = bundle.product.skuDetail?.price
        holder.strikePrice.setProduct(bundle)
        holder.discount.setProduct(bundle)
        holder.discountBadge.setProduct(bundle)
        holder.itemView.setOnClickListener { onClick(bundle) }
    }

    private object Diff : DiffUtil.ItemCallback<ProductBundle<*>>() {
        override fun areItemsTheSame(old: ProductBundle<*>, new: ProductBundle<*>) = old.product.id == new.product.id
        /**
         * This compares identity, not equality, so submitting fresh bundles for the same ids
         * rebinds those rows even if nothing in them differs.
         */
        override fun areContentsTheSame(old: ProductBundle<*>, new: ProductBundle<*>) = old === new
    }
}

/** Created by the interactive product fragment beside its adapter. */
class ProductListHelper
