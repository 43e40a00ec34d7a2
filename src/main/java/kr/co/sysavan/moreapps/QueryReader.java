/*
 * One-argument function object that casts its argument to a Uri and returns what
 * UriLauncher.isInstalledOrHandled gives for it.
 */
package kr.co.sysavan.moreapps;

import android.net.Uri;

import app.util.UriLauncher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class QueryReader extends Lambda implements Function1 {

    public static final QueryReader INSTANCE = new QueryReader();

    public QueryReader() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Uri uri = (Uri)o;

        return UriLauncher.isInstalledOrHandled(uri, "");
    }
}
