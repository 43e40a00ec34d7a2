// Alias: androidx.lifecycle.DefaultLifecycleObserver under its shrunk name and member names;
// a is onResume (MoreAppsView's check on return from the store). The others are the remaining
// callbacks, in the order onCreate b, onStart d, onPause f, onStop g, onDestroy i.
package androidx.lifecycle;

public interface e extends DefaultLifecycleObserver {
    void a(LifecycleOwner owner);

    void b(LifecycleOwner owner);

    void d(LifecycleOwner owner);

    void f(LifecycleOwner owner);

    void g(LifecycleOwner owner);

    void i(LifecycleOwner owner);

    @Override
    default void onCreate(LifecycleOwner owner) { b(owner); }

    @Override
    default void onStart(LifecycleOwner owner) { d(owner); }

    @Override
    default void onResume(LifecycleOwner owner) { a(owner); }

    @Override
    default void onPause(LifecycleOwner owner) { f(owner); }

    @Override
    default void onStop(LifecycleOwner owner) { g(owner); }

    @Override
    default void onDestroy(LifecycleOwner owner) { i(owner); }
}
