// Stand-in for a Play services connection handler (not served here).
package connection;

import android.os.Bundle;

public interface ConnectionHandler {

    void handleConnected(Bundle connectionHint);

    void handleSuspended(int cause);
}
