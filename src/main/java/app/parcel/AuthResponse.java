/*
 * Groups a Bundle, an array of NamedVersion, a status int and a nested ParcelConfig, and writes
 * them as field ids 1 to 4 of one framed block. Unlike most of the holders here its fields are not
 * final, so a caller may replace them after construction and before writing.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.creator.CreatorFactory;
import app.feature.NamedVersion;
import app.io.ParcelWriter;

public final class AuthResponse extends ParcelableBase {
    public static final Parcelable.Creator<AuthResponse> CREATOR = new CreatorFactory(28);
    public Bundle extras;
    public NamedVersion[] items;
    public int statusCode;
    public ParcelConfig detail;

    public AuthResponse(final Bundle extras, final NamedVersion[] items, final int statusCode, final ParcelConfig detail) {
        this.extras = extras;
        this.items = items;
        this.statusCode = statusCode;
        this.detail = detail;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int parent = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeBundle(parcel, 1, this.extras);
        // The whole NamedVersion array sits under the single field id 2.
        ParcelWriter.writeTypedArray(parcel, 2, this.items, flags);
        ParcelWriter.writeInt(parcel, 3, this.statusCode);
        ParcelWriter.writeParcelable(parcel, 4, this.detail, flags);
        ParcelWriter.finishHeader(parent, parcel);
    }
}
