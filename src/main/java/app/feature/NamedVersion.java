/*
 * Holds a name with a version that falls back to a second value, and defines equality, hashing,
 * text form and parcel output all through the resolved version. A version of -1 means the fallback
 * is used, so two objects compare equal whenever their names match and their resolved versions
 * agree, even if their stored fields differ.
 */
package app.feature;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.parcel.ParcelableCreator;

import base.ParcelableBase;

import java.util.Arrays;

import common.ParcelWriter;

import format.ToStringBuilder;

public final class NamedVersion extends ParcelableBase {

    @NonNull
    public static final Parcelable.Creator<NamedVersion> CREATOR = new ParcelableCreator(2);

    public final String name;
    public final int fallbackVersion;
    public final long version;

    public NamedVersion(String name, int fallbackVersion, long version) {
        this.name = name;
        this.fallbackVersion = fallbackVersion;
        this.version = version;
    }

    /**
     * A name-only instance has version 1, so its fallback of -1 is never used.
     */
    public NamedVersion(String name) {
        this.name = name;
        this.version = 1L;
        this.fallbackVersion = -1;
    }

    public final long getVersion() {
        long j = this.version;
        // For name "x", fallback 5 and version -1, this returns 5, and the result then equals
        // ("x", 0, 5).
        return j == -1 ? this.fallbackVersion : j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NamedVersion) {
            NamedVersion namedVersion = (NamedVersion) obj;
            if (((this.name != null && this.name.equals(namedVersion.name)) || (this.name == null && namedVersion.name == null)) && getVersion() == namedVersion.getVersion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the resolved version rather than the raw field, matching equals.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    @Override
    public final String toString() {
        ToStringBuilder helper = new ToStringBuilder(this);
        helper.add(this.name, "name");
        helper.add(getVersion(), "version");
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.begin(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeInt(parcel, 2, this.fallbackVersion);
        // Field 3 carries the resolved version, so a reader gets the fallback value in place of
        // -1.
        ParcelWriter.writeLong(parcel, 3, getVersion());
        ParcelWriter.end(header, parcel);
    }
}
