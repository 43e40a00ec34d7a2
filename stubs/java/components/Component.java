// Alias: com.google.firebase.components.Component and its Builder, as the copied platform-info
// registrar builds one: the provided type, its dependencies, type (0 value, 1 set) and factory.
package components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Component<T> {
    public final Class<T> provided;
    public final List<Dependency> dependencies;
    public final int type;
    public final ComponentFactory<?> factory;

    Component(Builder<T> builder) {
        this.provided = builder.provided;
        this.dependencies = Collections.unmodifiableList(new ArrayList<>(builder.dependencies));
        this.type = builder.type;
        this.factory = builder.factory;
    }

    public static <T> Builder<T> builder(Class<T> provided) { return new Builder<>(provided); }

    public static final class Builder<T> {
        public final Class<T> provided;
        public final List<Dependency> dependencies = new ArrayList<>();
        public int type;
        public ComponentFactory<?> factory;

        Builder(Class<T> provided) { this.provided = provided; }

        /**
         * Unlike Firebase's Builder.add, this stub does not check for null or reject a dependency
         * on the provided type itself, which the library refuses with an IllegalArgumentException.
         */
        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Component<T> build() {
            if (factory == null) throw new IllegalStateException("Missing required property: factory.");
            return new Component<>(this);
        }
    }
}
