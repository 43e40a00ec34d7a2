package contracts;

import actions.ActionThreeArgs;

/**
 * Combines a Sink with a three-argument action over D, E and V, and adds a no-argument complete
 * call.
 */
public interface Completable<D, E, V> extends Sink<V>, ActionThreeArgs<D, E, V> {
	void complete();
}
