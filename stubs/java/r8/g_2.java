// Alias: com.google.firebase.components.ComponentRegistrarProcessor: a(registrar) = processRegistrar.
package r8;

import java.util.List;

import com.google.firebase.components.ComponentRegistrar;

public interface g_2 {
    List<c_2<?>> a(ComponentRegistrar registrar);
}
