// Stand-in for the ad SDK's overlay event (not served here): a request id and a status code.
package ads;

public class OverlayEvent {

    public String requestId;
    public int code;
}
