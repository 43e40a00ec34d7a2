package kr.co.sysavan.moreapps;

import android.net.Uri;

import com.google.android.gms.internal.measurement.m2_2;

import functions.UnaryFunction;

import lambdas.ArityLambda;

public final class QueryReader extends ArityLambda implements UnaryFunction {

    public static final QueryReader INSTANCE = new QueryReader();

    public QueryReader() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Uri uri = (Uri)o;

        return m2_2.r(uri, "");
    }
}
