// Stand-in for the ad SDK's flags (not served here): every flag is off.
package ads;

import android.content.Context;

import config.FlagRegistry;

public final class AdFlags {

    public static final FlagRegistry.Flag<Boolean> overlayRequestIdDisabled = new FlagRegistry.Flag<>(Boolean.FALSE);
    public static final FlagRegistry.Flag<Boolean> backgroundBannerLoading = new FlagRegistry.Flag<>(Boolean.FALSE);

    private AdFlags() {
    }

    public static void initialize(Context context) {
    }
}
