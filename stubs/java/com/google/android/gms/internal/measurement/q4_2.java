// Stand-in: the measurement library's holder of the Context its settings reads go through.
package com.google.android.gms.internal.measurement;

import android.content.Context;

public final class q4_2 {
    public final Context a;

    public q4_2(Context a) { this.a = a; }
}
