// Stand-in for an SDK's dependency wrapper (not served here): holds its entry.
package common;

public final class DependencyWrapper {

    public final Dependency dependency;

    public DependencyWrapper(Dependency dependency) {
        this.dependency = dependency;
    }
}
