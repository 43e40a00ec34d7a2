// Alias: kotlin.coroutines.AbstractCoroutineContextElement: an element stored under its key o.
package ma;

public abstract class a_2 implements f_2.b_2 {
    public final f_2.c_2<?> o;

    public a_2(f_2.c_2<?> key) { this.o = key; }

    @Override
    public f_2.c_2<?> getKey() { return o; }
}
