// Stand-in for a messaging SDK's platform check (not served here): reports the feature unavailable.
package common;

public final class ParcelWriter {

    private ParcelWriter() {
    }

    public static boolean isAvailable() {
        return false;
    }
}
