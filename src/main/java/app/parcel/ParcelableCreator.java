/*
 * Rebuilds objects from a Parcel and makes typed arrays, choosing the class by the type number
 * given at construction. Numbers 0 to 11 each pick a class, and any other number falls to
 * BundleHolder in both methods. Types 0 to 7 and the default read a framed block: readHeader
 * yields an end position, the loop reads one packed int per field, takes its low 16 bits as the
 * field id and skips unknown ids, then skipToEnd is called. Types 8 to 11 read raw values by
 * position, with no ids. writeServiceRequest writes the layout that type 0 reads.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.bundle.BundleHolder;
import app.feature.ConnectionResult;
import app.feature.NamedVersion;
import app.io.ParcelReader;
import app.io.ParcelWriter;
import app.result.ComplexResult;
import app.result.HolderData;
import app.result.ListData;
import app.result.ResolveRequest;
import app.sync.SyncRequest;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.Month;
import com.google.android.material.timepicker.TimeModel;

import java.util.ArrayList;

public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both newArray and createFromParcel; it is final, so it never changes
     * after construction.
     */
    public final int type;

    public ParcelableCreator(final int type) {
        this.type = type;
    }

    /**
     * Writes ids 1 to 8 and 10 to 15; id 9 is not written and case 0 has no branch for it, so both
     * sides agree. Each id here must keep the same meaning in case 0, or values would land in the
     * wrong variable.
     */
    public static void writeServiceRequest(final ServiceRequest request, final Parcel parcel, final int flags) {
        final int parent = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, request.version);
        ParcelWriter.writeInt(parcel, 2, request.uid);
        ParcelWriter.writeInt(parcel, 3, request.flags);
        ParcelWriter.writeString(parcel, 4, request.packageName);
        ParcelWriter.writeBinder(parcel, 5, request.callback);
        ParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags);
        ParcelWriter.writeBundle(parcel, 7, request.extras);
        ParcelWriter.writeParcelable(parcel, 8, request.account, flags);
        ParcelWriter.writeTypedArray(parcel, 10, request.features, flags);
        ParcelWriter.writeTypedArray(parcel, 11, request.optionalFeatures, flags);
        ParcelWriter.writeBoolean(parcel, 12, request.useCache);
        ParcelWriter.writeInt(parcel, 13, request.maxResults);
        ParcelWriter.writeBoolean(parcel, 14, request.requireCache);
        ParcelWriter.writeString(parcel, 15, request.attributionTag);
        ParcelWriter.finishHeader(parent, parcel);
    }

    @Override
    public final Object[] newArray(final int size) {
        // The default branch is listed first, but a switch takes it only when no case matches, so
        // types 0 to 11 still get their own array class.
        return switch (type) {
            default -> new BundleHolder[size];
            case 0 -> new ServiceRequest[size];
            case 1 -> new ConnectionResult[size];
            case 2 -> new NamedVersion[size];
            case 3 -> new SyncRequest[size];
            case 4 -> new ResolveRequest[size];
            case 5 -> new ListData[size];
            case 6 -> new HolderData[size];
            case 7 -> new ComplexResult[size];
            case 8 -> new CalendarConstraints[size];
            case 9 -> new com.google.android.material.datepicker.g[size];
            case 10 -> new Month[size];
            case 11 -> new TimeModel[size];
        };
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return switch (type) {
            default -> {
                // Only field id 2 is kept and every other id is skipped; a block without field 2
                // gives the holder a null Bundle.
                final int parent = ParcelReader.readHeader(parcel);
                Bundle extras = null;
                while (parcel.dataPosition() < parent) {
                    final int packed = parcel.readInt();
                    // Casting to char keeps the low 16 bits, so a packed value of 65538 (1 << 16
                    // plus 2) selects id 2.
                    switch ((char) packed) {
                        case 2 -> extras = ParcelReader.readBundle(packed, parcel);
                        default -> ParcelReader.skipUnknownField(packed, parcel);
                    }
                }
                // skipToEnd receives the same end position that bounded the loop, and every framed
                // branch below calls it before building its object.
                ParcelReader.skipToEnd(parent, parcel);
                yield new BundleHolder(extras);
            }
            case 0 -> {
                final int parent = ParcelReader.readHeader(parcel);
                // Fields missing from the block keep these starting values: zeros, nulls and
                // false, while scopes, extras and both feature arrays start non-null.
                int version = 0, flags = 0, uid = 0, maxResults = 0;
                String packageName = null, attributionTag = null;
                IBinder callback = null;
                Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
                Bundle extras = new Bundle();
                Account account = null;
                // optionalFeatures copies the default reference at declaration, so reading field
                // 10 later leaves it alone; without field 11 it stays DEFAULT_FEATURES.
                NamedVersion[] features = ServiceRequest.DEFAULT_FEATURES, optionalFeatures = features;
                boolean useCache = false, requireCache = false;
                // Fields may arrive in any order, and a repeated id overwrites the earlier value
                // because each case just assigns.
                while (parcel.dataPosition() < parent) {
                    final int packed = parcel.readInt();
                    switch ((char) packed) {
                        case 1 -> version = ParcelReader.readInt(packed, parcel);
                        case 2 -> uid = ParcelReader.readInt(packed, parcel);
                        case 3 -> flags = ParcelReader.readInt(packed, parcel);
                        case 4 -> packageName = ParcelReader.readString(packed, parcel);
                        case 5 -> callback = ParcelReader.readBinder(packed, parcel);
                        // The cast needs readTypedArray to return a Scope[]; any other array type
                        // would throw ClassCastException here.
                        case 6 -> scopes = (Scope[]) ParcelReader.readTypedArray(parcel, packed, Scope.CREATOR);
                        case 7 -> extras = ParcelReader.readBundle(packed, parcel);
                        case 8 -> account = (Account) ParcelReader.readParcelable(parcel, packed, Account.CREATOR);
                        case 10 -> features = (NamedVersion[]) ParcelReader.readTypedArray(parcel, packed, NamedVersion.CREATOR);
                        case 11 -> optionalFeatures = (NamedVersion[]) ParcelReader.readTypedArray(parcel, packed, NamedVersion.CREATOR);
                        case 12 -> useCache = ParcelReader.readBoolean(packed, parcel);
                        case 13 -> maxResults = ParcelReader.readInt(packed, parcel);
                        case 14 -> requireCache = ParcelReader.readBoolean(packed, parcel);
                        case 15 -> attributionTag = ParcelReader.readString(packed, parcel);
                        // Id 9 and any id above 15 land here and are skipped without touching the
                        // locals.
                        default -> ParcelReader.skipUnknownField(packed, parcel);
                    }
                }
                ParcelReader.skipToEnd(parent, parcel);
                // The arguments pass uid before flags, matching the writer's ids 2 and 3 rather
                // than the order of the local declarations.
                yield new ServiceRequest(
                        version,
                        uid,
                        flags,
                        packageName,
                        callback,
                        scopes,
                        extras,
                        account,
                        features,
                        optionalFeatures,
                        useCache,
                        maxResults,
                        requireCache,
                        attributionTag
                );
            }
            case 1 -> {
                final int parent = ParcelReader.readHeader(parcel);
                // Absent ids leave both ints at 0 and the PendingIntent and status string null.
                int statusCode = 0, resolution = 0;
                PendingIntent pendingIntent = null;
                String status = null;
                while (parcel.dataPosition() < parent) {
                    final int packed = parcel.readInt();
                    switch ((char) packed) {
                        case 1 -> statusCode = ParcelReader.readInt(packed, parcel);
                        case 2 -> resolution = ParcelReader.readInt(packed, parcel);
                        // The PendingIntent at id 3 is rebuilt as a nested Parcelable through
                        // PendingIntent.CREATOR.
                        case 3 -> pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, packed, PendingIntent.CREATOR);
                        case 4 -> status = ParcelReader.readString(packed, parcel);
                        default -> ParcelReader.skipUnknownField(packed, parcel);
                    }
                }
                ParcelReader.skipToEnd(parent, parcel);
                yield new ConnectionResult(statusCode, resolution, pendingIntent, status);
            }
            case 2 -> {
                final int parent = ParcelReader.readHeader(parcel);
                int major = 0;
                String name = null;
                // minor starts at -1 rather than 0, so a block without field 3 yields a
                // NamedVersion whose long is -1; id 1 carries the name and id 2 the int.
                long minor = -1L;
                while (parcel.dataPosition() < parent) {
                    final int packed = parcel.readInt();
                    switch ((char) packed) {
                        case 1 -> name = ParcelReader.readString(packed, parcel);
                        case 2 -> major = ParcelReader.readInt(packed, parcel);
                        case 3 -> minor = ParcelReader.readLong(packed, parcel);
                        default -> ParcelReader.skipUnknownField(packed, parcel);
                    }
                }
                ParcelReader.skipToEnd(parent, parcel);
                yield new NamedVersion(name, major, minor);
            }
            case 3 -> {
                final int parent = ParcelReader.readHeader(parcel);
                // Both longs start at 0 and cutOff at false; the four strings and the Bundle stay
                // null when their ids are missing.
                long durationNanos = 0, beginNanos = 0;
                boolean cutOff = false;
                String accountName = null, authority = null, providerKey = null, tag = null;
                Bundle extra = null;
                while (parcel.dataPosition() < parent) {
                    final int packed = parcel.readInt();
                    switch ((char) packed) {
                        case 1 -> durationNanos = ParcelReader.readLong(packed, parcel);
                        case 2 -> beginNanos = ParcelReader.readLong(packed, parcel);
                        case 3 -> cutOff = ParcelReader.readBoolean(packed, parcel);
                        case 4 -> accountName = ParcelReader.readString(packed, parcel);
                        case 5 -> authority = ParcelReader.readString(packed, parcel);
                        case 6 -> providerKey = ParcelReader.readString(packed, parcel);
                        case 7 -> extra = ParcelReader.readBundle(packed, parcel);
                        case 8 -> tag = ParcelReader.readString(packed, parcel);
                        default -> ParcelReader.skipUnknownField(packed, parcel);
                    }
                }
                ParcelReader.skipToEnd(parent, parcel);
                yield new SyncRequest(
                        durationNanos,
                        beginNanos,
                        cutOff,
                        accountName,
                        authority,
                        providerKey,
                        extra,
                        tag
                );
            }
            case 4 -> {
                final int parent = ParcelReader.readHeader(parcel);
                int resultCode = 0, requestCode = 0;
                Intent data = null;
                while (parcel.dataPosition() < parent) {
                    final int packed = parcel.readInt();
                    switch ((char) packed) {
                        case 1 -> resultCode = ParcelReader.readInt(packed, parcel);
                        case 2 -> requestCode = ParcelReader.readInt(packed, parcel);
                        // The Intent at id 3 is read through Intent.CREATOR and stays null when
                        // absent.
                        case 3 -> data = (Intent) ParcelReader.readParcelable(parcel, packed, Intent.CREATOR);
                        default -> ParcelReader.skipUnknownField(packed, parcel);
                    }
                }
                ParcelReader.skipToEnd(parent, parcel);
                yield new ResolveRequest(resultCode, requestCode, data);
            }
            case 5 -> {
                final int parent = ParcelReader.readHeader(parcel);
                String header = null;
                ArrayList<String> strings = null;
                while (parcel.dataPosition() < parent) {
                    final int packed = parcel.readInt();
                    switch ((char) packed) {
                        // Id 1 holds the string list and id 2 the header, yet the constructor
                        // takes the header first.
                        case 1 -> strings = ParcelReader.createStringList(packed, parcel);
                        case 2 -> header = ParcelReader.readString(packed, parcel);
                        default -> ParcelReader.skipUnknownField(packed, parcel);
                    }
                }
                ParcelReader.skipToEnd(parent, parcel);
                yield new ListData(header, strings);
            }
            case 6 -> {
                final int parent = ParcelReader.readHeader(parcel);
                int state = 0;
                AccountInfo info = null;
                while (parcel.dataPosition() < parent) {
                    final int packed = parcel.readInt();
                    switch ((char) packed) {
                        case 1 -> state = ParcelReader.readInt(packed, parcel);
                        // The nested AccountInfo block is read whole through AccountInfo.CREATOR,
                        // so this loop sees only id 2 and moves on to the next field.
                        case 2 -> info = (AccountInfo) ParcelReader.readParcelable(parcel, packed, AccountInfo.CREATOR);
                        default -> ParcelReader.skipUnknownField(packed, parcel);
                    }
                }
                ParcelReader.skipToEnd(parent, parcel);
                yield new HolderData(state, info);
            }
            case 7 -> {
                final int parent = ParcelReader.readHeader(parcel);
                // This local shadows the type field only inside the branch; the outer switch has
                // already been decided, and the value just feeds the ComplexResult.
                int type = 0;
                ConnectionResult connectionResult = null;
                AccountRequest request = null;
                while (parcel.dataPosition() < parent) {
                    final int packed = parcel.readInt();
                    switch ((char) packed) {
                        case 1 -> type = ParcelReader.readInt(packed, parcel);
                        case 2 -> connectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, packed, ConnectionResult.CREATOR);
                        // The AccountRequest is rebuilt from its nested block by
                        // AccountRequest.CREATOR and stays null when id 3 is absent.
                        case 3 -> request = (AccountRequest) ParcelReader.readParcelable(parcel, packed, AccountRequest.CREATOR);
                        default -> ParcelReader.skipUnknownField(packed, parcel);
                    }
                }
                ParcelReader.skipToEnd(parent, parcel);
                yield new ComplexResult(type, connectionResult, request);
            }
            case 8 -> {
                // These reads carry no field ids or block frame, so the stream must hold three
                // Months followed by the validator, each taken by position.
                final Month firstMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                final Month secondMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                final Month thirdMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                final CalendarConstraints.DateValidator validator = (CalendarConstraints.DateValidator) parcel.readParcelable(CalendarConstraints.DateValidator.class.getClassLoader());
                // The validator is passed before the third month.
                yield new CalendarConstraints(firstMonth, secondMonth, validator, thirdMonth);
            }
            // One long is read and passed to the constructor.
            case 9 -> new com.google.android.material.datepicker.g(parcel.readLong());
            // Java evaluates arguments left to right, so the first int read becomes the first
            // argument of Month.create.
            case 10 -> Month.create(parcel.readInt(), parcel.readInt());
            // TimeModel takes the parcel itself and reads its own values from it.
            case 11 -> new TimeModel(parcel);
        };
    }
}
