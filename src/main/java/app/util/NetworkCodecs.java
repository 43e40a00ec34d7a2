package app.util;

import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.internal.measurement.da_2;

import kotlin.coroutines.Continuation;

import flags.FlagRegistry;
import flags.FlagSupplier;

import http.ByteArrayBody;
import http.HttpClient;
import http.MediaType;
import http.RealCall;
import http.Request;

import httputil.HttpUtil;

import java.nio.charset.Charset;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.internal.Symbol;

import providers.ValueProvider;

import stdlib.StdlibHelpers;

public class NetworkCodecs implements ValueProvider, FlagSupplier {
    public static final byte[] startCode = {0, 0, 0, 1};
    /**
     * Indexed by profileSpace in hevcCodecString. Index 0 adds no prefix, and values above 3
     * throw.
     */
    public static final String[] tierNames = {"", "A", "B", "C"};
    public static final NetworkCodecs altInstance = new NetworkCodecs();
    public static final NetworkCodecs defaultInstance = new NetworkCodecs();
    public static final Symbol noneMarker = new Symbol("NONE");
    public static final Symbol pendingMarker = new Symbol("PENDING");

    public static final RealCall newGetRequest(HttpClient client, String url) {
        Intrinsics.checkNotNullParameter(client, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.method("GET", null);
        return RealCall.newRealCall(client, builder.build(), false);
    }

    /**
     * Posts body as JSON. body must be non-null, because getBytes is called on it without a check.
     */
    public static final RealCall newPostRequest(HttpClient client, String url, String body) {
        Intrinsics.checkNotNullParameter(client, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        Charset charset = null;
        MediaType mediaType = null;
        try {
            mediaType = MediaType.get("application/json; charset=utf-8");
        } catch (IllegalArgumentException ignored) {
        }
        // Throws if the fixed JSON media type failed to parse.
        Intrinsics.checkNotNull(mediaType);
        Charset defaultCharset = HttpUtil.UTF_8;
        try {
            String charsetName = mediaType.charset;
            if (charsetName != null) {
                charset = Charset.forName(charsetName);
            }
        } catch (IllegalArgumentException ignored) {
        }
        // A missing or unsupported charset falls back to UTF-8, and the charset parameter is
        // appended to the media type.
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
        byte[] emptyBytes = HttpUtil.EMPTY_BYTE_ARRAY;
        // Offset is 0 and the count is the full length, so this check passes for any body.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException();
        }
        ByteArrayBody requestBody = new ByteArrayBody(bytes.length, mediaType, bytes);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.method("POST", requestBody);
        return RealCall.newRealCall(client, builder.build(), false);
    }

    @Override
    public Object get() {
        List list = FlagRegistry.entries;
        return da_2.p.a().F();
    }

    /**
     * The outcome comes through ContinuationCallback: a successful response, or an IOException for
     * transport failures and non-successful codes.
     */
    public static Object awaitResponse(RealCall call, Continuation frame) {
        CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(StdlibHelpers.intercepted(frame), 1);
        continuation.initCancellability();
        continuation.invokeOnCancellation(new CallCancelHandler(call));
        call.enqueue(new ContinuationCallback(continuation));
        return continuation.getResult();
    }

    /**
     * Each value becomes two uppercase hex digits. For example, 100, 0, 40 gives "avc1.640028".
     * Values above 255 produce more digits.
     */
    public static String avcCodecString(int profileIdc, int constraintFlags, int levelIdc) {
        return String.format("avc1.%02X%02X%02X", Integer.valueOf(profileIdc), Integer.valueOf(constraintFlags), Integer.valueOf(levelIdc));
    }

    public static String hevcCodecString(int profileSpace, boolean highTier, int profileIdc, int compatibilityFlags, int[] constraintBytes, int levelIdc) {
        // For example, profileSpace 0, profile 1, flags 6, low tier, level 93 and constraints
        // {0xB0,0,0,0,0,0} give "hvc1.1.6.L93.B0".
        StringBuilder builder = new StringBuilder(Util.formatInvariant("hvc1.%s%d.%X.%c%d", tierNames[profileSpace], Integer.valueOf(profileIdc), Integer.valueOf(compatibilityFlags), Character.valueOf(highTier ? 'H' : 'L'), Integer.valueOf(levelIdc)));
        // Trailing zero constraint bytes are omitted.
        int length = constraintBytes.length;
        // All-zero constraint bytes leave no constraint suffix at all.
        while (length > 0 && constraintBytes[length - 1] == 0) {
            length--;
        }
        for (int index = 0; index < length; index++) {
            builder.append(String.format(".%02X", Integer.valueOf(constraintBytes[index])));
        }
        return builder.toString();
    }

    public long nowMillis() {
        return System.currentTimeMillis();
    }
}
