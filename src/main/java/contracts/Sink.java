/*
 * A Holder of V that declares no members of its own.
 */
package contracts;

public interface Sink<V> extends Holder<V> {}
