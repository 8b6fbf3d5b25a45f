/*
 * Writes a nested SettingsFlags, two booleans, two int arrays and a count as field ids 1 to 6 of
 * one framed block. The two arrays are framed by hand with their own inner header inside the
 * parent block, rather than through a writer helper.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.base.ParcelableBase;
import app.creator.CreatorFactory;
import app.io.ParcelWriter;

public final class ParcelConfig extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<ParcelConfig> CREATOR = new CreatorFactory(29);
    public final SettingsFlags config;
    public final boolean primary;
    public final boolean secondary;
    public final int[] ids;
    public final int count;
    public final int[] extraIds;

    public ParcelConfig(
            final SettingsFlags config,
            final boolean primary,
            final boolean secondary,
            final int[] ids,
            final int count,
            final int[] extraIds
    ) {
        this.config = config;
        this.primary = primary;
        this.secondary = secondary;
        this.ids = ids;
        this.count = count;
        this.extraIds = extraIds;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int parent = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.config, flags);
        ParcelWriter.writeBoolean(parcel, 2, this.primary);
        ParcelWriter.writeBoolean(parcel, 3, this.secondary);
        // A null array is left out entirely, so field 4 is absent from the block rather than
        // written as empty, and a reader keeps whatever default it has for that id.
        if (this.ids != null) {
            // Here beginHeader takes the field id 4, and the returned value closes just this inner
            // frame, which must be finished before field 5 is written.
            final int block = ParcelWriter.beginHeader(4, parcel);
            parcel.writeIntArray(this.ids);
            ParcelWriter.finishHeader(block, parcel);
        }
        ParcelWriter.writeInt(parcel, 5, this.count);
        // extraIds follows the same rule under field id 6, while count at id 5 is always written.
        if (this.extraIds != null) {
            final int block = ParcelWriter.beginHeader(6, parcel);
            parcel.writeIntArray(this.extraIds);
            ParcelWriter.finishHeader(block, parcel);
        }
        ParcelWriter.finishHeader(parent, parcel);
    }
}
