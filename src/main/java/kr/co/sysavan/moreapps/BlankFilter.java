/*
 * Kotlin one-argument function object that casts its argument to String and returns true only when
 * it has a non-whitespace character, so empty or whitespace-only strings give false.
 */
package kr.co.sysavan.moreapps;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class BlankFilter extends Lambda implements Function1 {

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
