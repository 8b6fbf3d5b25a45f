// Stand-in for Play services' signature bytes of an installed package (not served here).
package app.feature;

public class SignatureBytes extends SignatureData {

    public SignatureBytes(byte[] bytes) {
        super(bytes);
    }
}
