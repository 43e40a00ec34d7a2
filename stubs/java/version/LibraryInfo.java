// Alias: Firebase platform-info's LibraryVersion base: a library's name and version.
package version;

public abstract class LibraryInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
