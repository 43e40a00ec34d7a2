/*
 * Bundles many unrelated one-method callbacks into one class. The `int kind` fixed at construction
 * picks the branch in `d`, `fromBundle`, `c` and `apply`, and the other methods ignore it. `d`
 * decodes JSON, `fromBundle` restores media objects from a `Bundle`, `c` supplies Firebase
 * components, and `apply` reads SQLite results. The remaining methods each do one thing: build MP4
 * extractors, score codecs, dispatch DRM and player events, read the app's minimum SDK, and queue
 * camera-capture results. `kind` is the only state, so one instance can be reused for any number
 * of calls.
 */
package app.callback;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import app.sqlite.SqlDatabase;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import e4.v0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

import kr.co.sysavan.cocos2dx.common.CameraHelper;
import kr.co.sysavan.cocos2dx.common.CaptureCompleteNotifier;
import kr.co.sysavan.ssgamelib.SharedGLQueue;

import version.LibraryVersionComponents;

public final class MixedFactory implements a4.q_2.a_2, Bundleable.Creator<Bundleable>, ListenerSet.Event<Object>, Consumer<Object>, ExtractorsFactory, v4.s_2.f_2, LibraryVersionComponents.VersionSource<Context>,
        Deferred.DeferredHandler<Object>, a9.a_2.a_3, CameraHelper.OnCaptureComplete, r8.f_2 {

    /**
     * Any value not matched by a case falls through to that method's default branch, so an
     * unexpected kind fails silently rather than with an error.
     */
    public final int kind;

    public MixedFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Every call builds a new single-element array; createExtractors(uri, headers) ignores its uri
     * and headers and returns this.
     */
    public Extractor[] createExtractors() {
        // Each call returns a new extractor, so callers never share parser state.
        return new Extractor[]{new FragmentedMp4Extractor()};
    }

    @Override
    public Object d(JsonReader jsonReader) throws IOException {
        // Kind 16 hands the whole object to `a9.a_2.e`. Every other kind reads one object with the
        // required fields `name`, `importance` and `frames`.
        switch (this.kind) {
            case 16:
                return a9.a_2.e(jsonReader);
            default: {
                l9.d_2 encoder = a9.a_2.a;
                jsonReader.beginObject();
                String name = null;
                Integer importance = null;
                z8.c0_2 frames = null;
                while (jsonReader.hasNext()) {
                    String key = jsonReader.nextName();
                    switch (key) {
                        case "frames": {
                            ArrayList list = new ArrayList<>();
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                // Each array element is parsed by `a9.a_2.a` and kept in order
                                // before the list is wrapped in `z8.c0_2`.
                                list.add(a9.a_2.a(jsonReader));
                            }
                            jsonReader.endArray();
                            frames = new z8.c0_2<>(list);
                            continue;
                        }
                        case "name":
                            name = jsonReader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            continue;
                        case "importance":
                            importance = jsonReader.nextInt();
                            continue;
                        default:
                            // `skipValue` also skips nested objects and arrays, so unknown keys
                            // leave the reader at the next name.
                            jsonReader.skipValue();
                            continue;
                    }
                }
                jsonReader.endObject();
                // Collects the name of each absent field. An object holding only `name` fails with
                // "Missing required properties: importance frames".
                String missing;
                if (name == null) {
                    missing = " name";
                } else {
                    missing = "";
                }
                if (importance == null) {
                    missing = missing.concat(" importance");
                }
                if (frames == null) {
                    missing = missing.concat(" frames");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
                // `importance` cannot be null here, because a missing value throws above.
                return new z8.r_2(name, importance.intValue(), frames);
            }
        }
    }

    @Override
    public void handle(Provider<Object> event) {
    }

    @Override
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Keys are small integers turned into strings by `Util.intToStringMaxRadix`. Kind 5
        // rebuilds a media item, kind 7 a thumb rating, and any other kind a track group.
        switch (this.kind) {
            case 5:
                // A missing media id reads as the empty string.
                String string = bundle.getString(Util.intToStringMaxRadix(0), "");
                string.getClass();
                Bundle bundle2 = bundle.getBundle(Util.intToStringMaxRadix(1));
                // Each absent sub-bundle falls back to the library's `UNSET` or `EMPTY` constant
                // rather than null.
                MediaItem.LiveConfiguration config = bundle2 == null ? MediaItem.LiveConfiguration.UNSET : MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle2);
                Bundle bundle3 = bundle.getBundle(Util.intToStringMaxRadix(2));
                MediaMetadata details = bundle3 == null ? MediaMetadata.EMPTY : MediaMetadata.CREATOR.fromBundle(bundle3);
                Bundle bundle4 = bundle.getBundle(Util.intToStringMaxRadix(3));
                MediaItem.ClippingProperties options = bundle4 == null ? MediaItem.ClippingProperties.UNSET : MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle4);
                Bundle bundle5 = bundle.getBundle(Util.intToStringMaxRadix(4));
                return new v0(string, options, null, config, details, bundle5 == null ? MediaItem.RequestMetadata.EMPTY : MediaItem.RequestMetadata.CREATOR.fromBundle(bundle5));
            case 7:
                // The type field at key 0 must equal 3. A missing field reads as -1 and fails with
                // `IllegalArgumentException`.
                Assertions.checkArgument(bundle.getInt(Util.intToStringMaxRadix(0), -1) == 3);
                boolean hasValue = bundle.getBoolean(Util.intToStringMaxRadix(1), false);
                boolean value = bundle.getBoolean(Util.intToStringMaxRadix(2), false);
                // Key 1 decides whether a rating was set. Without it the result is unrated, even
                // if key 2 holds true.
                return hasValue ? new ThumbRating(value) : new ThumbRating();
            default:
                Bundleable.Creator<TrackGroup> creator = TrackGroup.CREATOR;
                Bundle bundle6 = bundle.getBundle(Util.intToStringMaxRadix(0));
                // `getClass()` throws `NullPointerException` when the track-group bundle is
                // absent, so key 0 is required.
                bundle6.getClass();
                TrackGroup source = creator.fromBundle(bundle6);
                int[] intArray = bundle.getIntArray(Util.intToStringMaxRadix(1));
                if (intArray == null) {
                    // A missing array defaults to zeros (or false) of length source.length.
                    intArray = new int[source.length];
                }
                boolean[] booleanArray = bundle.getBooleanArray(Util.intToStringMaxRadix(3));
                if (booleanArray == null) {
                    booleanArray = new boolean[source.length];
                }
                // Key 4 supplies the adaptive-support flag and defaults to false when absent.
                return new Tracks.Group(source, bundle.getBoolean(Util.intToStringMaxRadix(4), false), intArray, booleanArray);
        }
    }

    @Override
    public int e(Object obj) {
        // Software codecs named `OMX.google*` or `c2.android*` score 1. The raw MTK audio decoder
        // scores -1 below API 26, and everything else scores 0. For example,
        // "c2.android.aac.decoder" gives 1, and "OMX.MTK.AUDIO.DECODER.RAW" gives -1 on API 25 but
        // 0 on API 26.
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        Pattern pattern = v4.s_2.a;
        String str = codecInfo.name;
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        int sdkInt = Util.SDK_INT;
        if (sdkInt < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return -1;
        }
        return 0;
    }

    @Override
    public Object c(ComponentContainer container) {
        // Kind 0 ignores the container and returns the executor held by `ExecutorsRegistrar.a`.
        // Other kinds pass the container to `FirebaseMessagingRegistrar.a`.
        switch (this.kind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            default:
                return FirebaseMessagingRegistrar.a(container);
        }
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    @Override
    public String extractVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // `ApplicationInfo.minSdkVersion` exists only from API 24 (N). Older devices, or a null
        // info, yield an empty string.
        return (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public void onCaptureComplete(boolean success, String path) {
        // The path and success flag are wrapped in a `CaptureCompleteNotifier` and put on the
        // shared queue instead of being handled inline.
        SharedGLQueue.INSTANCE.enqueue(new CaptureCompleteNotifier(path, success));
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 0 and 1 return the database's attached-database list or its path. Other kinds join
        // column 0's blobs across all rows into one byte array.
        switch (this.kind) {
            case 0:
                return ((SqlDatabase) obj).getAttachedDbs();
            case 1:
                return ((SqlDatabase) obj).getPath();
            default:
                Cursor cursor = (Cursor) obj;
                q3.b_2 encoding = a4.q_2.t;
                ArrayList chunks = new ArrayList();
                // The first pass only collects chunks and sums their sizes, so the result is
                // allocated once at the exact length. Rows of 3 and 5 bytes give an 8-byte array
                // with the second chunk copied at offset 3. An empty cursor gives a zero-length
                // array.
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
        }
    }
}
