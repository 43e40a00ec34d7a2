/*
 * Wraps the activity and request code in a LoginRequest and passes it to the repository.
 */
package app.interactive.product

import android.app.Activity
import kr.co.sysavan.pinkfongid.membership.data.request.LoginRequest

suspend fun ProductViewModelImpl.login(
    activity: Activity,
    requestCode: Int
) {
    val request = LoginRequest(activity, requestCode)
    repository.login(request)
}
