/*
 * Builds a LibraryVersion when a component container asks for it. It fetches the Context from the
 * container, asks the VersionSource for a version string, and pairs that string with the fixed
 * library name.
 */
package version;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

import components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory {
    public final LibraryVersionComponents.VersionSource versionSource;
    public final String libraryName;

    public LibraryVersionComponent(String libraryName, LibraryVersionComponents.VersionSource source) {
        this.libraryName = libraryName;
        this.versionSource = source;
    }

    @Override
    public final Object create(ComponentContainer container) {
        Context context = container.get(Context.class);
        // If the source returns null, the LibraryVersion constructor throws NullPointerException.
        String version = this.versionSource.extractVersion(context);
        return new LibraryVersion(this.libraryName, version);
    }
}
