/*
 * Wraps the activity and request code in a login request for the repository.
 */
package app.hidden.legacy

import android.app.Activity
import kr.co.sysavan.pinkfongid.membership.data.request.LoginRequest

suspend fun ProductViewModel.login(
    activity: Activity,
    requestCode: Int
) {
    val request = LoginRequest(activity, requestCode)
    repository.login(request)
}
