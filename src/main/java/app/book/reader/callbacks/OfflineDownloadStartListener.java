/*
 * Makes the Offline screen's progress bar visible when a download starts. The progress listener
 * then fills the bar, and the completion listener hides it if the download fails.
 */
package app.book.reader.callbacks;

import android.view.View;

import bd.com.appcloud.mathbook.Offline;

/** The download started: the progress bar shows. */
public class OfflineDownloadStartListener implements d.b.f_2 {

    private final Offline activity;

    public OfflineDownloadStartListener(Offline activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
