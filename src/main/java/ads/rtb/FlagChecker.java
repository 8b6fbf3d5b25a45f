/*
 * Reports a flag as set when ParcelWriter.lookup returns nonzero for it, through one shared
 * instance.
 */
package ads.rtb;

import parcel.ParcelWriter;

public final class FlagChecker implements FlagVerifier {
    public static final FlagChecker INSTANCE = new FlagChecker();

    @Override
    public final boolean isFlagSet(int flag) {
        return ParcelWriter.lookup(flag) != 0;
    }
}
