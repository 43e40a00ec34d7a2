// Alias: com.google.firebase.components.Dependency (final), holding the real one.
package components;

public final class Dependency {
    public final com.google.firebase.components.Dependency dependency;

    public Dependency(com.google.firebase.components.Dependency dependency) { this.dependency = dependency; }

    public static Dependency required(Class<?> type) {
        return new Dependency(com.google.firebase.components.Dependency.required(type));
    }
}
