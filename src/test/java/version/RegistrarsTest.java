/*
 * Tests two component registrars. Tracing must wrap a named component's factory so that running it
 * opens and closes a trace section under that name, while an unnamed component passes through
 * unwrapped. Library-version components must be of type 1 with a required Context dependency.
 * Their factory either reads the version from the Context on each call or returns one fixed value,
 * and a null version is refused when the component is built.
 */
package version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import app.tracing.TracingComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

import r8.c_2;

@RunWith(RobolectricTestRunner.class)
public class RegistrarsTest {
    @Test
    public void tracingWrapsOnlyNamedFactoriesInATraceSection() {
        // A named factory and an unnamed value component; the result is expected in the same order
        // as the input.
        Component<String> named = Component.builder(String.class).name("fonts").factory(c -> "typeface").build();
        Component<Integer> unnamed = Component.of(7, Integer.class);
        List<c_2<?>> traced = new TracingComponentRegistrar().a(() -> Arrays.asList(named, unnamed));
        assertEquals(2, traced.size());
        assertEquals("fonts", traced.get(0).a);
        assertTrue(traced.get(0).f instanceof app.tracing.TracedComponent);
        assertEquals("typeface", traced.get(0).f.c(null));
        // The section was opened and closed around the call: it appears among the previous
        // sections, and none is still open.
        assertTrue(ShadowTrace.getPreviousSections().contains("fonts"));
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        // The unnamed value component still yields 7 and is not wrapped.
        assertEquals(7, traced.get(1).f.c(null));
        assertTrue(!(traced.get(1).f instanceof app.tracing.TracedComponent));
    }

    @Test
    public void versionComponentsAreSetComponentsReadingTheVersion() {
        Context context = RuntimeEnvironment.getApplication();
        // A minimal container: only the unqualified Context is provided and every other lookup
        // gives null, which is enough for both version factories.
        com.google.firebase.components.ComponentContainer container = new com.google.firebase.components.ComponentContainer() {
            @Override
            public <T> Provider<T> getProvider(Qualified<T> type) { return () -> type.equals(Qualified.unqualified(Context.class)) ? (T) context : null; }

            @Override
            public <T> Deferred<T> getDeferred(Qualified<T> type) { return null; }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Qualified<T> type) { return null; }
        };
        components.Component<?> fromSource = LibraryVersionComponents.createFromSource("app", c -> c.getPackageName());
        assertEquals(1, fromSource.type);
        assertEquals(com.google.firebase.components.Dependency.required(Context.class), fromSource.dependencies.get(0).dependency);
        // From source, the factory reads the package name from the Context at each call, so two
        // calls give equal but distinct LibraryVersion objects.
        Object made = fromSource.factory.create(container);
        assertEquals(new LibraryVersion("app", context.getPackageName()), made);
        assertNotSame(made, fromSource.factory.create(container));

        components.Component<?> fromValues = LibraryVersionComponents.createFromValues("kotlin", "1.9");
        assertEquals(1, fromValues.type);
        // From values, every call returns the same instance.
        assertSame(fromValues.factory.create(container), fromValues.factory.create(container));
        try {
            // A null version throws NullPointerException when the component is created, before any
            // factory runs.
            LibraryVersionComponents.createFromValues("kotlin", null);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
