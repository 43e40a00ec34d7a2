// Stand-in: ExoPlayer 2 Format (final there), as the merged exo lambdas hand it on; none of its members is called.
package media;

public final class TrackFormat {
}
