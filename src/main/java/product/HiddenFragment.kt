package product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.measurement.o2_2
import kotlinx.coroutines.launch
import kr.co.sysavan.ssgamelib.R
import util.ContextUtils

/**
 * The product screen's hidden page: each product's store item and whether it is owned, and a
 * button that deletes the owned items on the membership server.
 */
class HiddenFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_hidden, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(requireActivity())[InteractiveViewModel::class.java]
        val items = view.findViewById<TextView>(R.id.hidden_items)!!
        viewModel.products.observe(viewLifecycleOwner) { list ->
            items.text = list.orEmpty().joinToString("\n") {
                "${it.product.inApp?.productId ?: "???"}  ${it.product.title}  ${if (it.product.isPurchased) "owned" else "-"}"
            }
        }
        view.findViewById<View>(R.id.delete_owned)!!.setOnClickListener {
            o2_2.k(viewModel).launch {
                val deleted = viewModel.component.repository.deleteOwnedItems(null)
                ContextUtils.showMessageRes(requireContext(), if (deleted) R.string.membership_deleted else R.string.membership_unknown_error)
            }
        }
    }
}
