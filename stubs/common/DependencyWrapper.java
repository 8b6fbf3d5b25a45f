// Stand-in for an SDK's dependency wrapper (not served here).
package common;

public final class DependencyWrapper {

    public DependencyWrapper(Dependency dependency) {
    }
}
