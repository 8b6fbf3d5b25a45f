/*
 * Carries an Intent through a Parcel by writing it as field 1 inside a block opened by writeHead
 * and closed by writeFoot; reading back goes through CREATOR.
 */
package app.intent;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import creator.CreatorFactory;
import parcel.ParcelableBase;
import writer.ParcelWriter;

/**
 * Class to hold {@link Intent} as {@link Parcelable}.
 */
public final class IntentParcelable extends ParcelableBase {

    @NonNull
    public final static Parcelable.Creator<IntentParcelable> CREATOR = new CreatorFactory(19);

    public Intent intent;

    public IntentParcelable(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The returned start is needed by writeFoot, so every field write must sit between these
        // two calls.
        final int start = ParcelWriter.writeHead(20293, dest);

        ParcelWriter.writeParcelable(dest, 1, intent, flags);

        ParcelWriter.writeFoot(start, dest);
    }
}
