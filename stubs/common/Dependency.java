// Stand-in for an SDK's dependency entry (not served here).
package common;

public final class Dependency {
}
