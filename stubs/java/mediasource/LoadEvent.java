// Stand-in: ExoPlayer 2 MediaLoadData (final there), handed on by the merged exo lambdas; none of its members is called.
package mediasource;

public final class LoadEvent {
}
