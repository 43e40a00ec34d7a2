// Alias: com.google.firebase.components.ComponentFactory.
package components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
