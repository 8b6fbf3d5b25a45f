// Stand-in for a messaging SDK's pending-request store (not served here).
package messaging;

import java.util.HashMap;
import java.util.Map;

public class PendingStore {

    public final Map<String, Object> pending = new HashMap<>();
}
