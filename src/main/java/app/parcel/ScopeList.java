/*
 * Pairs a count with an untyped List and writes them as field ids 1 and 2 of one framed block. The
 * list field is not final, so it can be replaced before writing.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.base.ParcelableBase;
import app.creator.CreatorFactory;
import app.io.ParcelWriter;

import java.util.List;

public final class ScopeList extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<ScopeList> CREATOR = new CreatorFactory(23);
    public final int count;
    public List items;

    public ScopeList(final int count, final List items) {
        this.count = count;
        this.items = items;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int parent = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, this.count);
        // The raw List goes to writeList under id 2 whatever its element type.
        ParcelWriter.writeList(parcel, 2, this.items);
        ParcelWriter.finishHeader(parent, parcel);
    }
}
