// Stand-in for Google Mobile Ads (not served here): a loaded app-open ad.
package appopen;

import openad.OpenAdHandle;

public final class OpenAd extends OpenAdHandle {
}
