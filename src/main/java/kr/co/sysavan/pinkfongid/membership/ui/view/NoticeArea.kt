/*
 * Shows a product page's notices as a vertical stack of TextViews, rebuilt from scratch on each
 * setNotices call.
 */
package kr.co.sysavan.pinkfongid.membership.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import kr.co.sysavan.pinkfongid.membership.data.Notice

/** The notices of a product page, one line each: title, then message. */
class NoticeArea @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun setNotices(notices: List<Notice>?) {
        removeAllViews()
        for (notice in notices.orEmpty()) {
            addView(TextView(context).apply {
                // Null parts are dropped: title "Sale" with a null message gives "Sale", and a
                // null title and message give an empty line.
                text = listOfNotNull(notice.title, notice.message).joinToString(": ")
            })
        }
    }
}
