package app.book.reader.callbacks;

import android.widget.FrameLayout;

import bd.com.appcloud.mathbook.Offline;

import callbacks.BannerAdListener;

/** Shows the screen's bottom banner row when an ad loads and hides it when none does. */
public class OfflineBannerAdListener extends BannerAdListener {

    public OfflineBannerAdListener(Offline activity, FrameLayout container) {
        super(activity.bottomBanner);
    }
}
