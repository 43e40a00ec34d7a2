package contracts;

/**
 * The base of Sink: holds a value of type V. The code calls no member of it.
 */
public interface Holder<V> {}
