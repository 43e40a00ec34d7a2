package product

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.interactive.product.DebugFragment
import kotlinx.coroutines.launch
import kr.co.sysavan.ssgamelib.R
import util.ContextUtils

/**
 * The product screen's hidden page: the store items of DebugFragment, and a button that deletes
 * the owned items on the membership server.
 */
class HiddenFragment : DebugFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel()
        view.findViewById<View>(R.id.delete_owned)!!.setOnClickListener {
            viewModel.viewModelScope.launch {
                val deleted = viewModel.component.repository.deleteOwnedItems(null)
                ContextUtils.showMessageRes(requireContext(), if (deleted) R.string.membership_deleted else R.string.membership_unknown_error)
            }
        }
    }
}
