// Alias: kotlin.coroutines.Continuation.
package ma;

public interface d_2<T> extends kotlin.coroutines.Continuation<T> {}
