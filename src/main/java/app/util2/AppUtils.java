/*
 * Static helpers with no shared state serve Android UI, text I/O and browser selection. Bitmap
 * tinting rewrites pixel colours but keeps each pixel's transparency. The cutout check compares
 * display-cutout rects against a band at the top of the screen. Browser discovery queries the
 * PackageManager for apps whose filters accept any http and https link and orders them with the
 * default first. It never returns an empty list. Readers turn an InputStream or an asset into a
 * String, and one helper shows an AlertDialog with focus held off during window setup.
 */
package app.util2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.DisplayCutoutCompat;

import app.util.PackageInfoCompat;

import com.google.android.gms.internal.measurement.da_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import kr.co.sysavan.sscore.CoreUtils;

import kotlin.jvm.internal.Intrinsics;

import net.openid.appauth.browser.BrowserDescriptor;

import w6.n2_2;
import w6.p2_2;

import wc.c_2;

/**
 * Holds no per-object state; instance is the one object through which the interface methods e and
 * a are reached, and every other member is static.
 */
public final class AppUtils implements a7.a_2, n2_2 {
    public static final AppUtils instance = new AppUtils();

    /**
     * Returns a new mutable ARGB_8888 bitmap in which every visible pixel takes the tint's RGB and
     * an alpha equal to its own alpha scaled by the tint's alpha. The decoded colours are
     * discarded, so only the image's shape survives.
     */
    public static Bitmap tintBitmap(Context context, int resId, int tintColor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        // decodeResource returns null for a resource it cannot decode; this check then throws at
        // once instead of failing later in getPixels.
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        int mAlpha = Color.alpha(tintColor);
        int mRed = Color.red(tintColor);
        int mGreen = Color.green(tintColor);
        int mBlue = Color.blue(tintColor);

        int mWidth = bitmap.getWidth();
        int mHeight = bitmap.getHeight();
        // Holds every pixel as packed ARGB, row by row, with a stride equal to the width.
        int[] mDrawablePixels = new int[mWidth * mHeight];
        int i;

        bitmap.getPixels(mDrawablePixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        for (i = 0; i < mDrawablePixels.length; i++) {
            int alpha = Color.alpha(mDrawablePixels[i]);
            // Pixels with zero alpha keep their original value, so fully transparent areas stay
            // transparent.
            if (alpha != 0) {
                // Alpha is computed as alpha*tintAlpha/256 and truncated. A pixel alpha of 255
                // under a tint alpha of 128 gives 32640/256 = 127.5, which becomes 127. Even a
                // fully opaque tint turns 255 into 254.
                mDrawablePixels[i] = Color.argb((int) (alpha * mAlpha / 256.0f), mRed, mGreen, mBlue);
            }
        }

        // setPixels needs a mutable bitmap, and a decoded one may not be, so the pixels are
        // written into a mutable copy.
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        mutableBitmap.setPixels(mDrawablePixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        return mutableBitmap;
    }



    /**
     * Returns true only when some non-empty cutout rect crosses the top band and the left safe
     * inset is positive. Below API 28 the rect list is empty, so the result there is always false.
     */
    public static final boolean hasRectsOutsideEdges(DisplayCutoutCompat insets, Context context) {
        // Only non-empty cutout rects reaching into the top 15% of the screen height count
        double heightCutline = ((Number) CoreUtils.getScreenSize(context, false).p).doubleValue() * 0.15;
        Iterable rects;
        // getBoundingRects is called only from API 28 (P) on; older versions use an empty list
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rects = insets.getBoundingRects();
        } else {
            rects = Collections.emptyList();
        }
        List nonEmptyRects = new ArrayList();
        for (Object rect : rects) {
            if (!((Rect) rect).isEmpty()) {
                nonEmptyRects.add(rect);
            }
        }
        Rect match = null;
        for (Object candidate : nonEmptyRects) {
            Rect rect = (Rect) candidate;
            // With a 360 cutline, a rect from top 0 to bottom 80 matches, while one from 500 to
            // 600 does not. Only the first match is needed, so the loop stops there.
            if (rect.top < heightCutline || rect.bottom < heightCutline) {
                match = rect;
                break;
            }
        }
        // A matching rect alone is not enough; insets.getSafeInsetLeft() must also be positive.
        if (match != null && insets.getSafeInsetLeft() > 0) {
            return true;
        }else{
            return false;
        }
    }
    /**
     * Returns BrowserDescriptor entries for installed full web browsers. An app that resolves the
     * custom tabs service gets a custom-tab entry followed by a plain one; other apps get a plain
     * one only. The default browser's entries go first, and two fixed package names are dropped.
     * An empty result becomes a single entry for this app's own package.
     */
    public static final List getCustomTabBrowsers(Application context) {
        PackageManager pm = context.getPackageManager();
        List browsers = new ArrayList();

        // GET_RESOLVED_FILTER fills ResolveInfo.filter, which the full-browser test reads. Without
        // it, filter would be null and no activity would qualify.
        int flags = PackageManager.GET_RESOLVED_FILTER;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23, MATCH_ALL stops the platform from filtering the query results.
            flags |= PackageManager.MATCH_ALL;
        }
        String defaultBrowser = null;
        // With flag 0, this resolves the single activity that handles c_2.a by default, and its
        // package marks the default browser. defaultBrowser stays null when nothing resolves.
        ResolveInfo defaultResolveInfo = pm.resolveActivity(c_2.a, 0);
        if (defaultResolveInfo != null) {
            defaultBrowser = defaultResolveInfo.activityInfo.packageName;
        }
        List resolveInfos = pm.queryIntentActivities(c_2.a, flags);

        Iterator iterator = resolveInfos.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            boolean isFullBrowser = false;
            if (!hasNext) {
                break;
            }
            ResolveInfo resolveInfo = (ResolveInfo) iterator.next();

            // A full browser handles both http and https for any host
            if ((resolveInfo.filter != null) && resolveInfo.filter.hasAction("android.intent.action.VIEW") && resolveInfo.filter.hasCategory("android.intent.category.BROWSABLE") && resolveInfo.filter.schemesIterator() != null && resolveInfo.filter.authoritiesIterator() == null) {

                // The schemes are scanned until both http and https have been seen. A filter
                // listing only one of them leaves isFullBrowser false.
                Iterator it = resolveInfo.filter.schemesIterator();
                boolean http = false;
                boolean https = false;
                while (it.hasNext()) {
                    String scheme = (String) it.next();
                    http |= "http".equals(scheme);
                    https |= "https".equals(scheme);
                    if (http && https) {
                        isFullBrowser = true;
                        break;
                    }
                }
            }

            if (isFullBrowser) {
                try {
                    // Package info is fetched with GET_SIGNATURES for the descriptor. If the
                    // package cannot be found, NameNotFoundException skips only this activity.
                    PackageInfo packageInfoForCctCheck = pm.getPackageInfo(resolveInfo.activityInfo.packageName, PackageManager.GET_SIGNATURES);

                    String packageName = resolveInfo.activityInfo.packageName;
                    Intent serviceIntent = new Intent();
                    serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                    serviceIntent.setPackage(packageName);
                    // The package counts as custom-tab capable when a service resolves for the
                    // CustomTabsService action within that package.
                    if (pm.resolveService(serviceIntent, 0) != null) {
                        // The default browser goes first, its custom tab entry ahead of its plain one
                        if (resolveInfo.activityInfo.packageName.equals(defaultBrowser)) {
                            // Inserting at 0 and then 1 keeps the pair in order. With [X-ct,
                            // X-plain] already listed, a default D gives [D-ct, D-plain, X-ct,
                            // X-plain], so the default leads even when found late.
                            browsers.add(0, new BrowserDescriptor(packageInfoForCctCheck, true));
                            browsers.add(1, new BrowserDescriptor(packageInfoForCctCheck, false));
                        } else {
                            browsers.add(new BrowserDescriptor(packageInfoForCctCheck, true));
                            browsers.add(new BrowserDescriptor(packageInfoForCctCheck, false));
                        }
                    } else {
                        if (resolveInfo.activityInfo.packageName.equals(defaultBrowser)) {
                            // A default browser without custom tabs gets only its plain entry,
                            // placed at the front.
                            browsers.add(0, new BrowserDescriptor(packageInfoForCctCheck, false));
                        } else {
                            browsers.add(new BrowserDescriptor(packageInfoForCctCheck, false));
                        }
                    }

                } catch (PackageManager.NameNotFoundException ignore) {
                }
            }
        }

        List filteredBrowsers = new ArrayList();
        for (Object b : browsers) {
            String pn = ((BrowserDescriptor) b).packageName;
            // Entries for these two package names are removed even though they passed the browser
            // test.
            if (!(Intrinsics.areEqual(pn, "org.chromium.webview_shell") || Intrinsics.areEqual(pn, "com.google.android.tv.frameworkpackagestubs"))) {
                filteredBrowsers.add(b);
            }
        }

        // In custom-tab-only mode, only entries whose useCustomTab is true remain, which may leave the list
        // empty.
        if (CoreUtils.isCustomTabOnly()) {
            List customTabAvailableBrowsers = new ArrayList();
            Iterator iterator2 = filteredBrowsers.iterator();
            while (true) {
                if (!iterator2.hasNext()) {
                    break;
                }
                Object b = iterator2.next();
                if (((BrowserDescriptor) b).useCustomTab) {
                    customTabAvailableBrowsers.add(b);
                }
            }
            filteredBrowsers = customTabAvailableBrowsers;
        }

        // When nothing is left, the method falls back to one plain entry for this app's own
        // package, so callers never receive an empty list.
        if (filteredBrowsers.isEmpty()) {
            // 64 is the value of PackageManager.GET_SIGNATURES, the same flag used for the other
            // descriptors.
            PackageInfo packageInfo = PackageInfoCompat.getPackageInfoCompat(context.getPackageManager(), context.getPackageName(), 64);
            return CollectionsKt.listOf(new BrowserDescriptor(packageInfo, false));
        } else {
            return filteredBrowsers;
        }
    }

    @Override
    public Object e(a7.i_2 task) {
        // Returns null in every case. Only when task.n() is false does it log an error under the
        // FirebaseCrashlytics tag, with task.i() passed as the throwable.
        if (!task.n()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.i());
        }
        return null;
    }

    @Override
    public Object a() {
        List list = p2_2.a;
        return da_2.p.a().x();
    }

    /**
     * Reads the whole stream into a String using the platform default charset. A null stream
     * throws IOException, and read errors propagate. The stream is not closed, so the caller still
     * owns it.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            throw new IOException("Input stream must not be null");
        } else {
            InputStreamReader in = new InputStreamReader(inputStream);
            BufferedReader bin = new BufferedReader(in);
            char[] data = new char[1024];
            int count;
            StringBuilder sb = new StringBuilder();

            // read returns -1 only at end of stream. A chunk may hold fewer than 1024 chars, so
            // only the first count chars are appended.
            while ((count = bin.read(data)) != -1) {
                sb.append(data, 0, count);
            }

            String ret = sb.toString();
            return ret;
        }
    }


    /**
     * The comparison is exact and case-sensitive: "GET" and "HEAD" give false, while "get" or
     * "POST" give true. A null method throws NullPointerException.
     */
    public static final boolean isNonReadMethod(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * With a window, FLAG_NOT_FOCUSABLE is set only while the window is prepared and shown. Without a window,
     * the dialog is shown unchanged.
     */
    public static final void showDialogSilently(androidx.appcompat.app.AlertDialog dialog) {
        Window win = dialog.getWindow();
        if (win != null) {
            // Not focusable while showing, so preparing the window is not undone by focus changes
            win.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            CoreUtils.prepareWindow(win);
            dialog.show();
            // The flag is cleared right after show, so the dialog can take focus and input from
            // then on.
            win.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        // The no-window case is handled separately, so show is called exactly once on either path.
        if (win == null) {
            dialog.show();
        }

    }


    /**
     * Returns the asset's full text decoded as UTF-8, or null when opening or reading fails with
     * an Exception. Closing the reader also closes the asset stream, and it happens on success and
     * on failure.
     */
    public static final String readAssetText(AssetManager assets, String filename) {
        Intrinsics.checkNotNullParameter(filename, "fileName");
        String text;
        try {
            InputStream inputStream = assets.open(filename);
            Intrinsics.checkNotNullExpressionValue(inputStream, "this.open(fileName)");
            InputStreamReader reader = new InputStreamReader(inputStream, Charsets.UTF_8);
            BufferedReader bufferedReader;
            if (!((Object) reader instanceof BufferedReader)) {
                bufferedReader = new BufferedReader(reader, 8192);
            } else {
                bufferedReader = (BufferedReader) (Object) reader;
            }

            try {
                text = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable readError) {
                // closeFinally closes the reader and attaches any close failure to readError as a
                // suppressed exception, and then the original error is rethrown.
                CloseableKt.closeFinally(bufferedReader, readError);
                throw readError;
            }
            CloseableKt.closeFinally(bufferedReader, null);

        } catch (Exception e) {
            // Any Exception, including a missing asset or one rethrown from the read, ends as
            // null; Errors still propagate.
            text = null;
        }
        return text;
    }
}
