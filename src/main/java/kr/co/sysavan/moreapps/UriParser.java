package kr.co.sysavan.moreapps;

import android.net.Uri;

import functions.UnaryFunction;

import lambdas.ArityLambda;

public final class UriParser extends ArityLambda implements UnaryFunction {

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
