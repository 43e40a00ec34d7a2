package version;

import android.content.Context;

import components.Component;
import components.Dependency;
import components.ValueFactory;

public final class LibraryVersionComponents {
    /** Extracts a library's version from a {@link Context}. */
    public interface VersionSource<T> {
        String extractVersion(Context context);
    }

    /**
     * Returns a {@link Component} for {@link LibraryInfo} that always yields the given
     * library name and version.
     */
    public static Component<?> createFromValues(String libraryName, String version) {
        // Built eagerly, so a null name or version throws here rather than when the component is
        // resolved.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.builder(LibraryInfo.class);
        // Both builders set the same type value of 1.
        builder.type = 1;
        builder.factory = new ValueFactory(libraryVersion);
        return builder.build();
    }

    /**
     * Returns a {@link Component} for {@link LibraryInfo} that depends on a {@link Context}
     * and reads the version from it with the given {@link VersionSource}.
     */
    public static Component<?> createFromSource(String libraryName, VersionSource<Context> versionSource) {
        Component.Builder builder = Component.builder(LibraryInfo.class);
        builder.type = 1;
        // The Context must be declared as a dependency so the container can supply it to
        // LibraryVersionComponent.create.
        builder.add(Dependency.required(Context.class));
        builder.factory = new LibraryVersionComponent(libraryName, versionSource);
        return builder.build();
    }
}
