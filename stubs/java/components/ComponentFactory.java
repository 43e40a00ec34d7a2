// Alias: com.google.firebase.components.ComponentFactory.
package components;

public interface ComponentFactory<T> {
    T create(com.google.firebase.components.ComponentContainer container);
}
