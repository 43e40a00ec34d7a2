// Alias: kotlin.sequences.Sequence under the name the copied sequence helpers use.
package app.sequences;

public interface Sequence<T> extends kotlin.sequences.Sequence<T> {}
