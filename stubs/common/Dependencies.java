// Stand-in for an SDK's dependency registry (not served here): one default entry.
package common;

public final class Dependencies {

    public static final Dependency DEFAULT = new Dependency();

    private Dependencies() {
    }
}
