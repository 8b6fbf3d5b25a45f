// Stand-in for an SDK's dependency supplier (not served here).
package common;

public interface ObjectSupplier {

    Object buildWrapper();
}
