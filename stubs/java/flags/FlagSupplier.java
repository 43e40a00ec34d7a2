// Alias: the measurement library's flag supplier interface, under a renamed name.
package flags;

public interface FlagSupplier {
    Object get();
}
