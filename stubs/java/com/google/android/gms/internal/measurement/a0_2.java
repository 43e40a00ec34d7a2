// Stand-in: a measurement library callback under its shrunk name, handed a value and giving back
// the store that holds it.
package com.google.android.gms.internal.measurement;

import store.ValueStore;

public interface a0_2 {
    ValueStore b(o_2 value);
}
