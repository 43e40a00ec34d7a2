// Alias: Firebase platform-info's LibraryVersionComponent (the tree's version.LibraryVersionComponents);
// a_2 = its VersionExtractor, f = extractVersion.
package y9;

import android.content.Context;

import version.LibraryVersionComponents;

public final class f_2 {
    private f_2() {}

    public interface a_2 extends LibraryVersionComponents.VersionSource<Context> {
        String f(Context context);

        @Override
        default String extractVersion(Context context) {
            return f(context);
        }
    }
}
