/*
 * Immutable name/version pair for a library. Null arguments are rejected, equality works against
 * any LibraryInfo, and the hash is built from the same two fields.
 */
package version;

import javax.annotation.Nonnull;

/** An implementation of {@link LibraryInfo} */
public final class LibraryVersion extends LibraryInfo {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Rejecting nulls here means both fields are never null, which is what the @Nonnull
        // getters, equals and hashCode rely on.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    @Nonnull
    public final String getLibraryName() {
        return libraryName;
    }

    @Override
    @Nonnull
    public final String getVersion() {
        return version;
    }

    @Override
    public final String toString() {
        return new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version=")
                .append(version).append("}").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any LibraryInfo with the same name and version, not only to another
        // LibraryVersion.
        if (o instanceof LibraryInfo) {
            LibraryInfo other = (LibraryInfo) o;
            return libraryName.equals(other.getLibraryName()) && version.equals(other.getVersion());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplication binds tighter than ^, so this computes ((name hash ^ 1000003) * 1000003)
        // ^ version hash, with int overflow wrapping silently. Equal objects get equal hashes
        // because equals compares the same two fields.
        return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }
}
