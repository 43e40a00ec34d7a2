// Stand-in: firebase-common's ExecutorsRegistrar (not on the class path): a = its lazily made
// background executor.
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    public static final Lazy<ScheduledExecutorService> a = new Lazy<>(Executors::newSingleThreadScheduledExecutor);

    private ExecutorsRegistrar() {}
}
