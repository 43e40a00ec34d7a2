/*
 * Filter function for z_2's polymorphic key: it returns the context element itself when it is a
 * z_2, and null for any other element.
 */
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class z_2$a_2$a extends Lambda implements Function1 {
    public static final z_2$a_2$a o = new z_2$a_2$a();
    public z_2$a_2$a() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final CoroutineContext.Element element = (CoroutineContext.Element) o;
        return (element instanceof z_2) ? ((z_2)element) : null;
    }
}
