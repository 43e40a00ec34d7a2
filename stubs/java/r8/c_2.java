// Alias: com.google.firebase.components.Component under its shrunk field names: a = name,
// b = provided interfaces, c = dependencies, d = instantiation (0 lazy, 1 always eager, 2 eager in
// the default app), e = type (0 value, 1 set), f = factory, g = published events. of(...) reads a
// registrar's real components into this form; their factory hands on to the real one.
package r8;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.firebase.components.Component;

public final class c_2<T> {
    public final String a;
    public final Set<?> b;
    public final Set<?> c;
    public final int d;
    public final int e;
    public final f_2<T> f;
    public final Set<?> g;

    public c_2(String name, Set<?> provided, Set<?> dependencies, int instantiation, int type, f_2<T> factory, Set<?> events) {
        this.a = name;
        this.b = provided;
        this.c = dependencies;
        this.d = instantiation;
        this.e = type;
        this.f = factory;
        this.g = events;
    }

    public static List<c_2<?>> of(List<Component<?>> components) {
        List<c_2<?>> result = new ArrayList<>();
        for (Component<?> component : components) {
            result.add(of(component));
        }
        return result;
    }

    private static <T> c_2<T> of(Component<T> component) {
        int instantiation = component.isAlwaysEager() ? 1 : component.isEagerInDefaultApp() ? 2 : 0;
        return new c_2<>(component.getName(), component.getProvidedInterfaces(), component.getDependencies(), instantiation,
                component.isValue() ? 0 : 1, container -> component.getFactory().create(container), component.getPublishedEvents());
    }
}
