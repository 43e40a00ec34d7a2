/*
 * Bridges OkHttp's asynchronous callback to a coroutine continuation. awaitResponse enqueues a
 * call with this callback, and the callback that OkHttp runs resumes the suspended caller with
 * either a Response or an exception.
 */
package app.util;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ContinuationCallback implements Callback {
    public final CancellableContinuation<Response> continuation;

    public ContinuationCallback(CancellableContinuationImpl continuationImpl) {
        this.continuation = continuationImpl;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        CancellableContinuation<Response> continuation = this.continuation;
        // Cancelling the call through CallCancelHandler makes OkHttp report a failure. The
        // continuation is already cancelled by then, so it is not resumed again.
        if (!continuation.isCancelled()) {
            continuation.resumeWith(kotlin.ResultKt.createFailure(e));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Any non-successful code is closed and turned into an IOException naming the code and
        // message. Only successful responses are passed on.
        if (!response.isSuccessful()) {
            // Closing here releases the body, because the caller gets only an exception and never
            // sees this response. For example, a 404 with message Not Found resumes with
            // Unexpected HTTP response: 404 Not Found.
            response.close();
            this.continuation.resumeWith(kotlin.ResultKt.createFailure(new IOException("Unexpected HTTP response: " + response.code() + " " + response.message())));
        } else {
            // A successful Response goes to the caller, which then owns it and has to close it.
            this.continuation.resumeWith(response);
        }
    }
}
