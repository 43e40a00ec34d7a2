/*
 * Shows a fixed list of three subscription SKUs and, when a row is tapped, sends a Google
 * subscription purchase for that SKU through a ProductViewModel shared with the hosting activity.
 * onCreateView inflates the layout and binds the four lateinit views, which onViewCreated then
 * needs. onViewCreated wires the adapter, sets the switch from the view model's pre-live state,
 * attaches listeners and fills the adapter. The switch and buttons hand their events to listener
 * classes keyed by a number and given this fragment.
 */
package app.hidden.legacy

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import controls.ButtonClickListener
import listeners.ViewClickListener
import app.interactive.product.PreLiveToggleListener
import kr.co.sysavan.pinkfongid.membership.data.request.PurchaseRequest
import kr.co.sysavan.ssgamelib.R

class LegacyListFragment : Fragment() {

    lateinit var legacyListView: RecyclerView
    lateinit var preLiveSwitchView: SwitchCompat
    lateinit var rgTokenBtnView: Button
    lateinit var accessTokenBtnView: Button

    val clipboardManager: ClipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * The view model store, factory and extras all come from the activity, so every fragment in
     * that activity gets the same ProductViewModel instance.
     */
    @JvmField val viewModelLazy = ViewModelLazy(ProductViewModel::class, { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras })
    val viewModel by viewModelLazy

    companion object {
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.fragment_hidden_for_ptv,
            container,
            false
        )
        // Each lookup is forced non-null, so a layout without one of these ids throws here.
        legacyListView = rootView.findViewById(R.id.legacy_list)!!
        preLiveSwitchView = rootView.findViewById(R.id.pre_live_switch)!!
        rgTokenBtnView = rootView.findViewById(R.id.rg_token)!!
        accessTokenBtnView = rootView.findViewById(R.id.access_token)!!
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        legacyListView.adapter = skuAdapter
        legacyListView.layoutManager = LinearLayoutManager(requireContext())

        preLiveSwitchView.isChecked = viewModel.preLiveState.value
        preLiveSwitchView.setOnCheckedChangeListener(PreLiveToggleListener(1, this))

        rgTokenBtnView.setOnClickListener(ViewClickListener(7, this))
        accessTokenBtnView.setOnClickListener(ButtonClickListener(4, this))

        // Clearing first keeps a recreated view from showing each SKU twice, because the adapter
        // is a fragment field and outlives the view.
        skuAdapter.items.clear()
        skuAdapter.items.addAll(skuItems)
        skuAdapter.notifyDataSetChanged()
    }

    /**
     * type defaults to subs for every entry, and the adapter and purchase path here read only sku.
     */
    data class Item(val sku: String, val type: String = "subs")
    class SkuViewHolder(view: View, val onClick: (Item) -> Unit) : RecyclerView.ViewHolder(view) {
        val skuText: TextView = view.findViewById(R.id.sku)!!
    }

    class SkuAdapter(val onItemClick: (Item) -> Unit) : RecyclerView.Adapter<SkuViewHolder>() {
        val items = mutableListOf<Item>()
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder =
            SkuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.content_legacy_item_for_ptv,parent, false), onItemClick)

        override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
            items[position].let { item ->
                holder.skuText.text = item.sku
                // The listener is reset on each bind, so a recycled row purchases the item it
                // currently shows.
                holder.itemView.setOnClickListener { holder.onClick(item) }
            }
        }
    }

    val skuItems = listOf<Item>(
        Item(sku = "pinkfongtv.ko.1month_sspromo"),
        Item(sku = "pinkfongtv.ko.1year_subscription"),
        Item(sku = "pinkfongtv.ko.1month.pinkfong")
    )

    /**
     * requireActivity runs at tap time, so a click after the fragment detaches throws
     * IllegalStateException.
     */
    val skuAdapter = SkuAdapter {
        val req = PurchaseRequest.Google.Subs(requireActivity(), it.sku)
        viewModel.purchase(req)
    }
}
