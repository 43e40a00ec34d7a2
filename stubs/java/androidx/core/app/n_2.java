// Alias: androidx.core LocaleList helper: c(list) = the list's first locale (LocaleList.get(0)).
package androidx.core.app;

import android.os.LocaleList;

import java.util.Locale;

public final class n_2 {
    private n_2() {}

    public static Locale c(LocaleList list) { return list.get(0); }
}
