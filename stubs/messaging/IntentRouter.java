// Stand-in for a messaging SDK's intent router (not served here): dispatch delivers nothing.
package messaging;

import android.content.Intent;

public class IntentRouter {

    public void dispatch(Intent intent) {
    }
}
