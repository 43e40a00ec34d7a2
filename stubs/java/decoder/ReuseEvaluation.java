// Stand-in: ExoPlayer 2 DecoderReuseEvaluation (final there), handed on by the merged exo lambdas; none of its members is called.
package decoder;

public final class ReuseEvaluation {
}
