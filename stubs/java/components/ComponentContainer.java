// Alias: com.google.firebase.components.ComponentContainer.
package components;

public interface ComponentContainer extends com.google.firebase.components.ComponentContainer {}
