// Stand-in for Google Mobile Ads (not served here): the full-screen callback under the newer code's name.
package fullscreen;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class FullScreenCallback extends FullScreenContentCallback {
}
