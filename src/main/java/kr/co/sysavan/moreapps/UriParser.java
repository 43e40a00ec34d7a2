/*
 * One-argument function object that turns a String into an android.net.Uri with Uri.parse; an
 * argument that is not a String fails the cast with ClassCastException.
 */
package kr.co.sysavan.moreapps;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class UriParser extends Lambda implements Function1 {

    public static final UriParser INSTANCE = new UriParser();

    public UriParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        Uri result = Uri.parse(str);
        return result;
    }
}
