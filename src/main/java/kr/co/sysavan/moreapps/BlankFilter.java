package kr.co.sysavan.moreapps;

import functions.UnaryFunction;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class BlankFilter extends Lambda implements UnaryFunction {

    public final static BlankFilter INSTANCE = new BlankFilter();

    public BlankFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        return !StringsKt.isBlank(it);
    }
}
