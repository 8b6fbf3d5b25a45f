// Stand-in for the ad SDK's switches (not served here): every switch is off.
package ads;

import java.util.function.Supplier;

public final class AdSwitches {

    public static final Supplier<Boolean> backgroundLoading = () -> Boolean.FALSE;

    private AdSwitches() {
    }
}
