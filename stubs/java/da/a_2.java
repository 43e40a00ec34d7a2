package da;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

// Alias: com.google.gson.reflect.TypeToken as compiled code sees it: b is the type argument of
// the subclass.
public abstract class a_2<T> {
    public final Type b;

    protected a_2() {
        this.b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
