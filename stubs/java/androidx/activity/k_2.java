// Alias: the base of kotlin's SequencesKt facade chain, merged by the shrinker under this name; no members.
package androidx.activity;

public class k_2 {}
