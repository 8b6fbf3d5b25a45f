package app.book.reader.callbacks;

import bd.com.appcloud.mathbook.Offline;

/** The progress bar follows the downloaded bytes as a percentage (indeterminate while the size is unknown). */
public class OfflineDownloadProgressListener implements d.b.e_2 {

    private final Offline activity;

    public OfflineDownloadProgressListener(Offline activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.b.j_2 progress) {
        if (progress.b <= 0) {
            return;
        }
        activity.progressBar.setIndeterminate(false);
        activity.progressBar.setMax(100);
        activity.progressBar.setProgress((int) Math.min(100, progress.a * 100 / progress.b));
    }
}
