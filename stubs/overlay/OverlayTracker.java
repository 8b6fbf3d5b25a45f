// Stand-in for an ad SDK's overlay tracker (not served here): keeps the overlay state; dispatch sends nothing.
package overlay;

import java.util.Map;

public class OverlayTracker {

    public String requestId;
    public Object session;
    public boolean active;

    public void dispatch(String event, Map<String, String> params) {
    }
}
