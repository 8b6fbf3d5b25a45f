// Stand-in for Google Mobile Ads (not served here): the parts of an ad request being built, under the newer code's name.
package config;

import android.os.Bundle;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RequestBuilder {
    public final Bundle networkExtras = new Bundle();
    public final Set<String> deviceIds = new LinkedHashSet<>();
}
