// Stand-in for a transport SDK's event error codes (not served here).
package status;

public enum PayloadError {
    INVALID_PAYLOD
}
