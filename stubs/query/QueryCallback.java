// Stand-in for the ad SDK's query callback (not served here).
package query;

public interface QueryCallback {
}
