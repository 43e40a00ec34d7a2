// Alias: androidx.core.os.LocaleListInterface as the copied LocaleListPlatformWrapper implements it:
// unwrap() = getLocaleList(), get() = its first locale.
package compat;

import java.util.Locale;

public interface LocaleWrapper {
    Object unwrap();

    Locale get();
}
