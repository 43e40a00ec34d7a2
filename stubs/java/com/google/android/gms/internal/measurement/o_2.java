// Stand-in: a measurement library value under its shrunk name (only passed around here).
package com.google.android.gms.internal.measurement;

public interface o_2 {}
