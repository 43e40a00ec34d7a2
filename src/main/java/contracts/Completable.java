/*
 * Combines a value sink with a three-argument function and an explicit complete() signal.
 */
package contracts;

import kotlin.jvm.functions.Function3;

public interface Completable<D, E, V> extends Sink<V>, Function3<D, E, V, Object> {
	void complete();
}
