// Stand-in: the measurement library's observer of the settings provider: a change marks the
// caches in h4_2 stale, and the next read clears them.
package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;

public final class f4_2 extends ContentObserver {
    public f4_2() { super(null); }

    @Override
    public void onChange(boolean selfChange) { h4_2.d.set(true); }
}
