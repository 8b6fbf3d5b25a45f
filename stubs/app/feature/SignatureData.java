// Stand-in for Play services' signature record (not served here): equal when the certificate bytes are equal.
package app.feature;

import java.util.Arrays;

public class SignatureData {

    private final byte[] bytes;

    public SignatureData(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SignatureData && Arrays.equals(bytes, ((SignatureData) other).bytes);
    }
}
