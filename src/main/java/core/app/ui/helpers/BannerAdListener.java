package core.app.ui.helpers;

import bd.com.appcloud.mathbook.MainActivity;

/**
 * Shows the chapter list's banner row once its ad has loaded, and hides it when none does.
 */
public final class BannerAdListener extends callbacks.BannerAdListener {

    public BannerAdListener(MainActivity activity) {
        super(activity.bottomBanner);
    }
}
