/*
 * Runs a component's c(container) call inside an android.os.Trace section named sectionName, which
 * TracingComponentRegistrar sets to the component's name.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.ComponentContainer;

import r8.c_2;
import r8.f_2;

/**
 * 컴포넌트 팩토리 호출을 컴포넌트 이름의 android.os.Trace 섹션으로 감싸는 래퍼입니다.
 */
public final class TracedComponent implements f_2 {

    public final String sectionName;
    public final c_2<?> component;

    public TracedComponent(String sectionName, c_2<?> component) {
        this.sectionName = sectionName;
        this.component = component;
    }

    @Override
    public final Object c(ComponentContainer container) {
        try {
            Trace.beginSection(sectionName);
            // endSection runs in finally, so the section is closed even when the call throws and
            // begin and end stay paired on the thread.
            return component.f.c(container);
        } finally {
            Trace.endSection();
        }
    }
}
