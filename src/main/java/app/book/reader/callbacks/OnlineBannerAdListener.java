package app.book.reader.callbacks;

import android.widget.FrameLayout;

import bd.com.appcloud.mathbook.Online;

import callbacks.BannerAdListener;

/** Shows the banner's container when an ad loads and hides it when none does. */
public class OnlineBannerAdListener extends BannerAdListener {

    public OnlineBannerAdListener(Online activity, FrameLayout container) {
        super(container);
    }
}
