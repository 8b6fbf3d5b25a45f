// Stand-in for Play services' known signatures (not served here): no real certificates, so no package matches.
package app.feature;

public final class KnownSignatures {

    public static final SignatureData[] ALL = {};

    private KnownSignatures() {
    }
}
