package app.book.reader.callbacks;

import bd.com.appcloud.mathbook.Offline;

/** The download was paused: the title says so. */
public class OfflineDownloadPauseListener implements d.b.d_2 {

    private final Offline activity;

    public OfflineDownloadPauseListener(Offline activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.setTitle("ডাউনলোড থামানো হয়েছে");
    }
}
