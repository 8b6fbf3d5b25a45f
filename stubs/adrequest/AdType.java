// Stand-in for the ad SDK's ad format (not served here).
package adrequest;

public enum AdType {
    BANNER
}
