// Alias: com.google.firebase.components.ComponentFactory under its shrunk name: c(container) = create.
package r8;

public interface f_2<T> {
    T c(com.google.firebase.components.ComponentContainer container);
}
