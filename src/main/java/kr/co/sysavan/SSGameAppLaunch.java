/*
 * Static entry points for checking, launching and installing other apps. getProperPkgName and
 * isInstalled answer on the calling thread from the PackageManager and UriLauncher. installApp and
 * runApp only queue a task on SharedGLQueue and return true at once, so their outcome never
 * reaches the caller. The queued tasks capture the caller's strings and do the real work when the
 * queue runs them: MarketLauncher opens a market page, or UriLauncher opens an app.
 */
package kr.co.sysavan;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.util.UriLauncher;

import java.util.ArrayList;
import java.util.List;

import ka.h_2;
import kotlin.Unit;

import kr.co.sysavan.sscore.AppContextProvider;
import kr.co.sysavan.sscore.MarketLauncher;
import kr.co.sysavan.ssgamelib.SharedGLQueue;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SSGameAppLaunch {
    public static final SSGameAppLaunch INSTANCE = new SSGameAppLaunch();

    private SSGameAppLaunch() {
    }

    public static final String getProperPkgName(final String pkgName, final String urlScheme) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        Intrinsics.checkNotNullParameter(urlScheme, "urlScheme");
        final PackageManager packageManager = AppContextProvider.getApplication().getPackageManager();
        // Flags 0 requests basic package info; only packageName is read from each entry.
        final Iterable<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        Intrinsics.checkNotNullExpressionValue(installedPackages, "pkgMgr.getInstalledPackages(0)");
        // The list is sized to the package count, or to 10 when the Iterable is not a Collection.
        final ArrayList<String> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(installedPackages, 10));
        for (final PackageInfo packageInfo : installedPackages) {
            collection.add(packageInfo.packageName);
        }
        // An installed exact package name wins over the scheme: a present pkgName returns
        // unchanged even when another app handles urlScheme.
        if (collection.contains(pkgName)) { return pkgName; }
        // Otherwise use the first app that handles the URL scheme
        Object o;
        try {
            final Uri parse = Uri.parse(urlScheme);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
            final List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(new Intent("android.intent.action.VIEW", parse), 0);
            Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "pkgMgr.queryIntentActivities(queryIntent, 0)");
            // first throws on an empty list, so a scheme that no activity handles lands in the
            // catch, just like a parse failure.
            final ResolveInfo resolveInfo = CollectionsKt.first(queryIntentActivities);
            o = resolveInfo.activityInfo.packageName;
        }
        catch (final Throwable t) {
            o = kotlincore.Result.createFailure(t);
        }
        // A value that is an h_2.a_2 becomes an empty string; any other value is cast to String
        // and returned.
        return (String) (o instanceof h_2.a_2 ? "" : o);
    }

    public static final boolean installApp(final String market, final String appId, final String utmMedium, final String utmCampaign) {
        Intrinsics.checkNotNullParameter(market, "market");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(utmMedium, "utmMedium");
        Intrinsics.checkNotNullParameter(utmCampaign, "utmCampaign");
        final class InstallAppTask extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                final MarketLauncher.LaunchOptions options = new MarketLauncher.LaunchOptions();
                options.utmMedium = utmMedium;
                options.utmCampaign = utmCampaign;
                MarketLauncher.openAppPage(MarketLauncher.findMarket(market), appId, false, options);
                return Unit.INSTANCE;
            }

            InstallAppTask() {
                super(0);
            }
        }
        // Returns true as soon as the task is queued; finding the market and opening the page
        // happen later on the queue.
        SharedGLQueue.INSTANCE.enqueue(new InstallAppTask());
        return true;
    }

    public static final boolean isInstalled(final String pkgName, final String urlScheme) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        Intrinsics.checkNotNullParameter(urlScheme, "urlScheme");
        // Unlike installApp and runApp, this check runs immediately on the calling thread.
        final Uri parse = Uri.parse(urlScheme);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
        // The URL scheme is parsed before the check, so both the scheme and the package name reach
        // UriLauncher.isInstalledOrHandled.
        return UriLauncher.isInstalledOrHandled(parse, pkgName);
    }

    public static final boolean runApp(final String pkgName, final String urlScheme) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        Intrinsics.checkNotNullParameter(urlScheme, "urlScheme");
        final class RunAppTask extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                final Uri uri = Uri.parse(urlScheme);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                // When launching through the URL scheme returns false and StringsKt.isBlank(pkgName) is
                // false, it retries with Uri.EMPTY. That second try is keyed by the package name
                // only.
                if (!UriLauncher.open(uri, pkgName, true, 4) && !StringsKt.isBlank(pkgName)) {
                    final Uri emptyUri = Uri.EMPTY;
                    Intrinsics.checkNotNullExpressionValue(emptyUri, "EMPTY");
                    // The result of this second attempt is discarded.
                    UriLauncher.open(emptyUri, pkgName, true, 4);
                }
                return Unit.INSTANCE;
            }

            RunAppTask() {
                super(0);
            }
        }
        // As with installApp, true only means the task was queued.
        SharedGLQueue.INSTANCE.enqueue(new RunAppTask());
        return true;
    }
}
