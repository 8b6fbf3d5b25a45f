/*
 * Carries nine values for an event: three version ints, a time and a duration as longs, two
 * strings and two ints. writeToParcel writes them as field ids 1 to 9 of one framed block.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.base.ParcelableBase;
import app.creator.CreatorFactory;
import app.io.ParcelWriter;

public final class ActivityEvent extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<ActivityEvent> CREATOR = new CreatorFactory(24);
    public final int major;
    public final int minor;
    public final int patch;
    public final long timeMillis;
    public final long durationMillis;
    public final String name;
    public final String tag;
    public final int priority;
    public final int level;

    public ActivityEvent(final int major, final int minor, final int patch, final long timeMillis, final long durationMillis, final String name, final String tag, final int priority, final int level) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.timeMillis = timeMillis;
        this.durationMillis = durationMillis;
        this.name = name;
        this.tag = tag;
        this.priority = priority;
        this.level = level;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Fields go out in id order between beginHeader and finishHeader; the value returned here
        // lets finishHeader close the block after field 9.
        final int parent = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, this.major);
        ParcelWriter.writeInt(parcel, 2, this.minor);
        ParcelWriter.writeInt(parcel, 3, this.patch);
        // Ids 4 and 5 are written as longs, so a reader must read them as longs to get the same
        // values back.
        ParcelWriter.writeLong(parcel, 4, this.timeMillis);
        ParcelWriter.writeLong(parcel, 5, this.durationMillis);
        ParcelWriter.writeString(parcel, 6, this.name);
        ParcelWriter.writeString(parcel, 7, this.tag);
        ParcelWriter.writeInt(parcel, 8, this.priority);
        ParcelWriter.writeInt(parcel, 9, this.level);
        ParcelWriter.finishHeader(parent, parcel);
    }
}
