package kr.co.sysavan.pinkfongid.membership.data.source.remote

import kr.co.sysavan.pinkfongid.membership.data.State
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException

/** A remote call that failed, with the state that tells the screen how. */
class RemoteException(val state: State, cause: Throwable?) : Exception(state.name, cause)

/** Runs a remote call, turning its failure into a [RemoteException] with the matching [State]. */
suspend fun <T> runRemote(block: suspend () -> T): T =
    try {
        block()
    } catch (e: RemoteException) {
        throw e
    } catch (e: Exception) {
        throw RemoteException(stateOf(e), e)
    }

/** The state a failed call stands for. */
fun stateOf(e: Throwable): State = when (e) {
    is RemoteException -> e.state
    is HttpException -> when (e.code()) {
        400 -> State.HttpBadRequest
        401, 403 -> State.HttpRequestUnauthorized
        408 -> State.HttpRequestTimeout
        in 500..599 -> State.ServerError
        else -> State.UnknownError
    }
    is UnknownHostException, is ConnectException -> State.NotConnectedToInternet
    is InterruptedIOException -> State.HttpRequestTimeout
    else -> State.UnknownError
}
