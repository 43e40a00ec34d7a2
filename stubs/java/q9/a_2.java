// Alias: com.google.firebase.inject.Deferred; a_3 = Deferred.DeferredHandler (a = handle).
package q9;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public interface a_2 extends Deferred<Object> {
    interface a_3 extends Deferred.DeferredHandler<Object> {
        void a(b_2 provider);

        @Override
        default void handle(Provider<Object> provider) {
            a(provider instanceof b_2 ? (b_2) provider : provider::get);
        }
    }
}
