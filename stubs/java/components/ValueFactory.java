// Alias: the factory of com.google.firebase.components.Component.of(value): returns the value.
package components;

public final class ValueFactory implements ComponentFactory<Object> {
    public final Object value;

    public ValueFactory(Object value) { this.value = value; }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) { return value; }
}
