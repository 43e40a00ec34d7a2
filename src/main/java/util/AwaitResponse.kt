// The suspend form of app.util.NetworkCodecs.awaitResponse, as an extension on a call.
package util

import app.util.NetworkCodecs
import okhttp3.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun okhttp3.Call.awaitResponse(): Response = suspendCoroutineUninterceptedOrReturn {
    NetworkCodecs.awaitResponse(this, it)
}
