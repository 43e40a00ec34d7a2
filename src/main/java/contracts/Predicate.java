/*
 * A single-method test whose argument arrives as a plain Object, not as T.
 */
package contracts;

public interface Predicate<T> {
	boolean test(Object first);
}
