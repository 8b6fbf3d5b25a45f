/*
 * Sends the app's store page link as plain text through the system chooser. It then finishes at
 * once, so this activity leaves no screen of its own behind.
 */
package bd.com.appcloud.mathbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shares the app's store link through the system chooser, then closes.
 */
public class Share extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The link is built from the package_name string resource, not from the package name at
        // runtime.
        send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getString(R.string.package_name));
        startActivity(Intent.createChooser(send, getString(R.string.share)));
        finish();
    }
}
