package app.book.reader.callbacks;

import android.view.View;

import bd.com.appcloud.mathbook.Offline;

/** Shows the downloaded PDF; a failed download hides the progress bar and says so in the title. */
public class OfflineDownloadCompleteListener implements d.b.c_2 {

    private final Offline activity;

    public OfflineDownloadCompleteListener(Offline activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        if (activity.isDestroyed()) {
            return;
        }
        activity.loadPdf();
    }

    @Override
    public void b(d.b.a_2 error) {
        activity.progressBar.setVisibility(View.GONE);
        activity.setTitle("ডাউনলোড ব্যর্থ হয়েছে");
    }
}
