package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import r8.c_2;
import r8.g_2;

/**
 * 등록자의 컴포넌트 중 이름이 있는 것의 팩토리를 {@link TracedComponent} 로 감싸 돌려줍니다.
 */
public final class TracingComponentRegistrar implements g_2 {

    @Override
    public final List<c_2<?>> a(ComponentRegistrar registrar) {
        // The output keeps the registrar's order and component count.
        List<c_2<?>> wrapped = new ArrayList<>();
        for (c_2<?> component : c_2.of(registrar.getComponents())) {
            // 이름이 없는 컴포넌트는 감싸지 않고 그대로 통과시킵니다.
            if (component.a == null) {
                wrapped.add(component);
                continue;
            }
            // The copy keeps every field except f, which becomes the traced wrapper. The wrapper
            // calls the unwrapped component's factory, so it never calls itself.
            TracedComponent traced = new TracedComponent(component.a, component);
            wrapped.add(new c_2<>(
                    component.a,
                    component.b,
                    component.c,
                    component.d,
                    component.e,
                    traced,
                    component.g));
        }
        return wrapped;
    }
}
