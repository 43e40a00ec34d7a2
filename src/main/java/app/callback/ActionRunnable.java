/*
 * Runs one of six small actions chosen by kind, with its three inputs held as untyped fields and
 * cast in run(): replaying a query to its callback, sending audio format-change notices,
 * forwarding a media load event, chaining a pending task, opening a link or store page for a
 * more-apps entry, and starting a store consume request. Each kind expects its own argument types
 * in a fixed slot order, and an instance built with other types throws ClassCastException when
 * run. The consume branch reposts itself until the store is idle.
 */
package app.callback;

import android.net.Uri;
import android.util.Pair;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.util.Util;
import app.util.UriLauncher;

import audio.AudioListener;
import mediasource.SourceListener;
import androidx.sqlite.db.SupportSQLiteQuery;
import tasks.PendingTask;
import tasks.TaskSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kr.co.sysavan.moreapps.MoreAppsView;
import kr.co.sysavan.moreapps.UrlSchemeMapper;
import kr.co.sysavan.moreapps.BlankFilter;
import kr.co.sysavan.moreapps.UriParser;
import kr.co.sysavan.moreapps.QueryReader;
import kr.co.sysavan.sscore.AppContextProvider;
import kr.co.sysavan.sscore.LogWriter;
import kr.co.sysavan.sscore.MarketLauncher;

import app.sequences.FilteringSequence;
import app.sequences.MappingSequence;
import app.sequences.SequenceUtils;

import billing.StoreManager;

import kotlin.Lazy;

import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import executors.SharedExecutors;

public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run(): 0 to 4 pick their own cases, and any other value, including the
     * 5 used when reposting, runs the store consume branch.
     */
    public final int kind;
    public final Object payload;
    public final Object secondary;
    public final Object tertiary;

    /**
     * The kind comes last, so callers pass the three slot values in the order the chosen branch
     * casts them.
     */
    public ActionRunnable(Object payload, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public void run() {
        Object param = payload;
        Object param2 = secondary;
        Object param3 = tertiary;
        switch (kind) {
            case 0:
                QueryInterceptor owner = (QueryInterceptor) param;
                SupportSQLiteQuery query = (SupportSQLiteQuery) param2;
                QueryInterceptorProgram program = (QueryInterceptorProgram) param3;
                // getClass() on each value throws NullPointerException if it is null, before the
                // callback runs; the SQL handed over is read from the query again.
                owner.getClass();
                query.getSql();
                program.getClass();
                owner.queryCallback.onQuery(query.getSql(), program.bindArgs);
                return;
            case 1:
                AudioListener.Dispatcher event = (AudioListener.Dispatcher) param;
                Format cmd = (Format) param2;
                DecoderReuseEvaluation listener = (DecoderReuseEvaluation) param3;
                event.getClass();
                int sdkVersion = Util.SDK_INT;
                AudioListener service = event.listener;
                // The legacy notice goes out before the one carrying the new format and the
                // decoder reuse evaluation.
                service.onLegacyFormatChanged();
                service.onFormatChanged(cmd, listener);
                return;
            case 2:
                MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) param;
                SourceListener service2 = (SourceListener) param2;
                MediaLoadData loadEvent = (MediaLoadData) param3;
                // The window index and period id come from the dispatcher, and the load data from
                // the third slot.
                service2.onLoadEvent(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEvent);
                return;
            case 3:
                Callable callable = (Callable) param;
                Executor executor = (Executor) param2;
                TaskSource source = (TaskSource) param3;
                ExecutorService executorService = SharedExecutors.DEFAULT;
                // The callable runs here on the current thread, and completion of the task it
                // returns is forwarded to the source through a TaskCallback on the given executor.
                try {
                    ((PendingTask) callable.call()).addListener(executor, new TaskCallback(9, source));
                } catch (Exception e) {
                    // Any exception from the call, including a ClassCastException when the result
                    // is not a PendingTask, fails the source's task instead of escaping run().
                    source.task.fail(e);
                }
                return;
            case 4:
                Object info = param;
                MoreAppsView.JsBridge bridge = (MoreAppsView.JsBridge) param2;
                MoreAppsView view = (MoreAppsView) param3;
                // Anything other than a JSONObject ends this branch with no action.
                JSONObject listSchemes = !(info instanceof JSONObject) ? null : (JSONObject) info;
                if (listSchemes != null) {
                    // Each of the two flags is mapped through UrlSchemeMapper with the bridge and
                    // the entry; blank results are dropped, and the rest are parsed by UriParser
                    // and filtered by QueryReader.
                    Sequence flags = SequenceUtils.sequenceOf(new Boolean[]{false, true});
                    UrlSchemeMapper schemes = new UrlSchemeMapper(bridge, listSchemes);
                    MappingSequence map = new MappingSequence(flags, schemes);
                    BlankFilter filter = BlankFilter.INSTANCE;
                    FilteringSequence filtered = new FilteringSequence(map, filter);
                    UriParser parsed = UriParser.INSTANCE;
                    MappingSequence parser = new MappingSequence(filtered, parsed);
                    QueryReader singleton = QueryReader.INSTANCE;
                    FilteringSequence singleton2 = new FilteringSequence(parser, singleton);
                    app.sequences.FilteringIterator it = new app.sequences.FilteringIterator(singleton2);
                    // Only the first surviving URI is used, or null when none survive.
                    Uri url0 = (Uri) (!it.hasNext() ? null : it.next());
                    // The store page opens only when no URL was found, or the URL passes neither
                    // UriLauncher check.
                    if ((url0 == null || !UriLauncher.openIfHandled(url0)) &&
                            (url0 == null || !UriLauncher.open(url0, null, false, 7))) {
                        JSONObject appInfo = (JSONObject) info;
                        // A blank store id ends the branch with nothing opened.
                        String code = bridge.getAppValue(appInfo, "store_id");
                        if (!StringsKt.isBlank(code)) {
                            MarketLauncher.Referrer builder = new MarketLauncher.Referrer();
                            String pkgName = AppContextProvider.getContext().getPackageName();
                            // Strip the vendor prefix and the store suffix from the package name
                            if (StringsKt.startsWith(pkgName, "com.example.kids.", false)) {
                                pkgName = pkgName.substring(17);
                            }
                            if (pkgName.endsWith("_android_googlemarket")) {
                                pkgName = pkgName.substring(0, pkgName.length() - 21);
                            }
                            // Example: package com.example.kids.abc_android_googlemarket loses 17
                            // leading and 21 trailing characters, giving abc and the source
                            // app_abc.
                            String index = "app_".concat(pkgName);
                            builder.source = index;
                            builder.campaign = "moreapps";
                            Lazy sink = MarketLauncher.lazyInstance;
                            // A successful open keeps the entry as pending on the view; a failed
                            // one clears it.
                            if (MarketLauncher.openStore(view.marketInfo, code, true, builder)) {
                                view.pendingAppInfo = appInfo;
                            } else {
                                view.pendingAppInfo = null;
                            }
                        }
                    }
                }
                return;
            default:
                StoreManager store = (StoreManager) param;
                Collection items = (Collection) param2;
                StoreManager.ConsumeListener listener2 = (StoreManager.ConsumeListener) param3;
                LogWriter logger = StoreManager.logger;
                // Consumption starts only when no other request is running and this runs on the
                // main thread; otherwise the same inputs are reposted with kind 5, which lands in
                // this branch again after 200 ms, repeating until both hold.
                if (store.currentRequestType == StoreManager.RequestType.None && StoreManager.StoreHelper.isMainThread()) {
                    LogWriter.debug(logger, "consumeItems cnt:" + items.size());
                    store.consumeListener = listener2;
                    // The items are copied into a new list, so later changes to the caller's
                    // collection do not alter the pending list, and the completed list starts
                    // empty.
                    store.pendingRequests = new ArrayList(items);
                    store.completedRequests = new ArrayList();
                    // The Consume entry carries no second value, and startNextRequest is called
                    // right after it is queued.
                    store.requestQueue.add(new Pair(StoreManager.RequestType.Consume, null));
                    store.startNextRequest();
                } else {
                    // Not ready yet: try again shortly
                    store.mainHandler.postDelayed(new ActionRunnable(store, items, listener2, 5), 200);
                }
                return;
        }
    }
}
