package kr.co.sysavan.moreapps;

import android.net.Uri;

import functions.UnaryFunction;

import kotlin.jvm.internal.Lambda;

public final class UriParser extends Lambda implements UnaryFunction {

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
