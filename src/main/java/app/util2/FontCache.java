/*
 * Loads typefaces from the assets "fonts" folder and keeps each in the shared cache keyed by file
 * name, so a font that loaded once is not read again.
 */
package app.util2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.Arrays;

import q.h_2;

import kotlin.jvm.internal.Intrinsics;

public final class FontCache {
    public static final h_2<String, Typeface> cache = new h_2<>();

    public static final Typeface loadTypeface(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "c");
        Typeface newFace = null;
        h_2<String, Typeface> cacheSnapshot = cache;
        // Lookup and insertion happen under one lock on the cache, so two threads asking for the
        // same uncached file don't both load it.
        synchronized (cacheSnapshot) {
            if (!cacheSnapshot.containsKey(fileName)) {
                try {
                    AssetManager assets = context.getAssets();
                    String format = String.format("fonts/%s", Arrays.copyOf(new Object[]{fileName}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    // If this throws a RuntimeException, nothing is cached and null is returned,
                    // so the next call tries again.
                    newFace = Typeface.createFromAsset(assets, format);
                    cacheSnapshot.put(fileName, newFace);
                } catch (RuntimeException ex) {
                }
            } else {
                newFace = cacheSnapshot.getOrDefault(fileName, null);
            }
            return newFace;
        }
    }
}
