/*
 * Groups OkHttp helpers with media codec string builders. newGetRequest and newPostRequest only
 * build calls, and awaitResponse suspends until a call finishes, using CallCancelHandler for
 * cancellation and ContinuationCallback for the result. avcCodecString and hevcCodecString format
 * decoder parameters as codec strings.
 */
package app.util;

import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.internal.measurement.da_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import flags.FlagRegistry;
import flags.FlagSupplier;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.internal.Symbol;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import providers.ValueProvider;

public class NetworkCodecs implements ValueProvider, FlagSupplier {
    public static final byte[] startCode = {0, 0, 0, 1};
    /**
     * Indexed by profileSpace in hevcCodecString, so that value must be 0 to 3; 0 adds no prefix
     * and 1 adds A.
     */
    public static final String[] tierNames = {"", "A", "B", "C"};
    public static final NetworkCodecs altInstance = new NetworkCodecs();
    public static final NetworkCodecs defaultInstance = new NetworkCodecs();
    public static final Symbol noneMarker = new Symbol("NONE");
    public static final Symbol pendingMarker = new Symbol("PENDING");

    public static final Call newGetRequest(OkHttpClient client, String url) {
        Intrinsics.checkNotNullParameter(client, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // The call is only created, not run. Callers execute or enqueue it, for example through
        // awaitResponse.
        builder.method("GET", null);
        return client.newCall(builder.build());
    }

    public static final Call newPostRequest(OkHttpClient client, String url, String body) {
        Intrinsics.checkNotNullParameter(client, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Charset charset = null;
        MediaType mediaType = null;
        try {
            // The media type literal names utf-8, so the charset lookup below finds UTF-8 and the
            // body is sent as UTF-8 JSON.
            mediaType = MediaType.get("application/json; charset=utf-8");
        } catch (IllegalArgumentException ignored) {
        }
        Intrinsics.checkNotNull(mediaType);
        Charset defaultCharset = StandardCharsets.UTF_8;
        try {
            String charsetName = mediaType.parameter("charset");
            if (charsetName != null) {
                charset = Charset.forName(charsetName);
            }
        } catch (IllegalArgumentException ignored) {
        }
        // Only when the media type has no usable charset does the code fall back to UTF-8 and
        // append charset=utf-8 to the type.
        if (charset == null) {
            charset = defaultCharset;
            MediaType withCharset = null;
            try {
                withCharset = MediaType.get(mediaType + "; charset=utf-8");
            } catch (IllegalArgumentException ignored) {
            }
            mediaType = withCharset;
        }
        byte[] bytes = body.getBytes(charset);
        long size = bytes.length;
        long offset = 0;
        long byteCount = bytes.length;
        byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
        // Checks that the range starting at offset 0 and covering the whole array lies within the
        // bytes before that range is given to RequestBody.create.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException();
        }
        RequestBody requestBody = RequestBody.create(bytes, mediaType, 0, bytes.length);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.method("POST", requestBody);
        return client.newCall(builder.build());
    }

    @Override
    public Object get() {
        List list = FlagRegistry.entries;
        return da_2.p.a().F();
    }

    public static Object awaitResponse(Call call, Continuation frame) {
        // The continuation wraps the intercepted caller frame, so resumption goes through the
        // caller's dispatcher.
        CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(frame), 1);
        continuation.initCancellability();
        // The cancel handler is registered before the call is enqueued, so a cancellation arriving
        // at any later point also cancels the network request.
        continuation.invokeOnCancellation(new CallCancelHandler(call));
        call.enqueue(new ContinuationCallback(continuation));
        // getResult returns the suspended marker while the call is in flight. If the callback has
        // already resumed, it returns the Response directly or throws its failure.
        return continuation.getResult();
    }

    public static String avcCodecString(int profileIdc, int constraintFlags, int levelIdc) {
        // Each value becomes two uppercase hex digits; profile 100, flags 0 and level 40 give
        // avc1.640028.
        return String.format("avc1.%02X%02X%02X", Integer.valueOf(profileIdc), Integer.valueOf(constraintFlags), Integer.valueOf(levelIdc));
    }

    public static String hevcCodecString(int profileSpace, boolean highTier, int profileIdc, int compatibilityFlags, int[] constraintBytes, int levelIdc) {
        // The tier letter is H for high tier and L otherwise. Compatibility flags are printed in
        // hex and the level in decimal.
        StringBuilder builder = new StringBuilder(Util.formatInvariant("hvc1.%s%d.%X.%c%d", tierNames[profileSpace], Integer.valueOf(profileIdc), Integer.valueOf(compatibilityFlags), Character.valueOf(highTier ? 'H' : 'L'), Integer.valueOf(levelIdc)));
        // Trailing zero constraint bytes are omitted.
        int length = constraintBytes.length;
        while (length > 0 && constraintBytes[length - 1] == 0) {
            length--;
        }
        // With profileSpace 0, main tier, profile 1, flags 6, level 93 and constraint bytes B0 0 0
        // 0 0 0, the result is hvc1.1.6.L93.B0; constraint bytes that are all zero add nothing.
        for (int index = 0; index < length; index++) {
            builder.append(String.format(".%02X", Integer.valueOf(constraintBytes[index])));
        }
        return builder.toString();
    }

    public long nowMillis() {
        return System.currentTimeMillis();
    }
}
