/*
 * Holds a version, two booleans and two ints and writes them as field ids 1 to 5 of one framed
 * block. ParcelConfig writes an instance of it as its field 1, so these ids sit inside
 * ParcelConfig's block.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.base.ParcelableBase;
import app.creator.CreatorFactory;
import app.io.ParcelWriter;

public final class SettingsFlags extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<SettingsFlags> CREATOR = new CreatorFactory(27);
    public final int version;
    public final boolean enabled;
    public final boolean visible;
    public final int width;
    public final int mode;

    public SettingsFlags(
            final int version,
            final boolean enabled,
            final boolean visible,
            final int width,
            final int mode
    ) {
        this.version = version;
        this.enabled = enabled;
        this.visible = visible;
        this.width = width;
        this.mode = mode;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // All five fields are written before finishHeader closes the block with the value returned
        // here.
        final int parent = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeBoolean(parcel, 2, this.enabled);
        ParcelWriter.writeBoolean(parcel, 3, this.visible);
        ParcelWriter.writeInt(parcel, 4, this.width);
        ParcelWriter.writeInt(parcel, 5, this.mode);
        ParcelWriter.finishHeader(parent, parcel);
    }
}
