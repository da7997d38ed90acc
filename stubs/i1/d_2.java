// Stand-in for Google Play services' Feature: a name and a version.
package i1;

public final class d_2 {
    public final String name;
    public final long version;

    public d_2(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
