// Alias: the value-supplier interface of the measurement library's flags, under a renamed name.
package providers;

public interface ValueProvider {
    Object get();
}
