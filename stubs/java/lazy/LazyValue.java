// Alias: kotlin.Lazy under a readable name.
package lazy;

public interface LazyValue<T> extends kotlin.Lazy<T> {}
