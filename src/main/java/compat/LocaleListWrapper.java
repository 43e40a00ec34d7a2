/*
 * Wraps an Android LocaleList behind LocaleWrapper, passing equality, hashing and text straight to
 * the list.
 */
package compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleWrapper {
    public final LocaleList localeList;

    /**
     * The argument must be a LocaleList or the cast throws.
     */
    public LocaleListWrapper(Object localeList) {
        this.localeList = (LocaleList) localeList;
    }

    @Override
    public Object unwrap() {
        return localeList;
    }

    @Override
    public boolean equals(Object other) {
        // Compares with whatever the other wrapper unwraps, so two wrappers around equal lists are
        // equal.
        Object otherList = ((LocaleWrapper) other).unwrap();
        return localeList.equals(otherList);
    }

    @Override
    public Locale get() {
        // Returns only the first locale in the list.
        return localeList.get(0);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}
