// Stand-in: a measurement library flag holder under its shrunk name. Its flags are never set, so
// each reads as off, the default they have when the library has loaded no configuration.
package com.google.android.gms.internal.measurement;

public final class da_2 {
    public static final da_2 p = new da_2();

    private final Flags flags = new Flags();

    public Flags a() { return flags; }

    public static final class Flags {
        public boolean F() { return false; }

        public boolean x() { return false; }
    }
}
