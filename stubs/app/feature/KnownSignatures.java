// Stand-in for Play services' known signatures (not served here): no real certificates, one empty placeholder.
package app.feature;

public final class KnownSignatures {

    public static final SignatureData[] ALL = { new SignatureData(new byte[0]) };

    private KnownSignatures() {
    }
}
