/*
 * Immutable three-part version number. Equality compares major, minor and patch, and the string
 * form joins them with dots, for example 1.2.3.
 */
package metadata;

public final class Version {

    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Version)) return false;
        Version otherVersion = (Version) other;
        if (major != otherVersion.major) return false;
        if (minor != otherVersion.minor) return false;
        return patch == otherVersion.patch;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so 1.2.3 hashes to (1*31+2)*31+3 = 1026.
        // Equal versions always get equal hashes.
        return (Integer.hashCode(major) * 31 + Integer.hashCode(minor)) * 31 + Integer.hashCode(patch);
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
