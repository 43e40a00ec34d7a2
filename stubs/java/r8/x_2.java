// Alias: com.google.firebase.components.ComponentContainer.
package r8;

public interface x_2 extends com.google.firebase.components.ComponentContainer {}
