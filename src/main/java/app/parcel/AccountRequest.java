/*
 * Bundles a version, a binder, a ConnectionResult and two booleans, writes them as field ids 1 to
 * 5 of one framed block, and defines equality over only part of that state. Two requests are equal
 * when their ConnectionResults are equal and their binders, each turned into an AccountAccessor,
 * compare equal through Objects.equal. Version, enabled and optional take no part, so requests
 * that differ only in those are equal.
 */
package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.creator.CreatorFactory;
import app.feature.ConnectionResult;
import app.io.ParcelWriter;
import app.util.Objects;

public final class AccountRequest extends ParcelableBase {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new CreatorFactory(26);
    public final int version;
    public final IBinder binder;
    public final ConnectionResult connectionResult;
    public final boolean enabled;
    public final boolean optional;

    public AccountRequest(final int version, final IBinder binder, final ConnectionResult connectionResult, final boolean enabled, final boolean optional) {
        this.version = version;
        this.binder = binder;
        this.connectionResult = connectionResult;
        this.enabled = enabled;
        this.optional = optional;
    }

    @Override
    public final boolean equals(final Object object) {
        if (object == null) {
            return false;
        } else if (this == object) {
            return true;
        } else if (object instanceof AccountRequest) {
            final AccountRequest request = (AccountRequest) object;
            if (this.connectionResult.equals(request.connectionResult)) {
                AccountAccessor left = null;
                // A null binder leaves this accessor null, so two requests with no binder on
                // either side reach Objects.equal with two nulls.
                if (this.binder != null) {
                    // The value is not used.
                    final int stubCode = AccountAccessorStub.code;
                    final IInterface unknown = this.binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    // queryLocalInterface gives the local object when the binder lives in this
                    // process and that object is an AccountAccessor; otherwise a new proxy is
                    // wrapped around the binder, so each equals call on a remote binder builds a
                    // fresh proxy.
                    left = unknown instanceof AccountAccessor ? (AccountAccessor) unknown : new AccountAccessorProxy(this.binder);
                }
                AccountAccessor right = null;
                if (request.binder != null) {
                    // The value is not used.
                    final int stubCode = AccountAccessorStub.code;
                    final IInterface unknown = request.binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    // The other request's binder goes through the same conversion so both sides
                    // are compared as the same kind of object.
                    right = unknown instanceof AccountAccessor ? (AccountAccessor) unknown : new AccountAccessorProxy(request.binder);
                }
                return Objects.equal(left, right);
            }
        }
        return false;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int parent = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeBinder(parcel, 2, this.binder);
        ParcelWriter.writeParcelable(parcel, 3, this.connectionResult, flags);
        ParcelWriter.writeBoolean(parcel, 4, this.enabled);
        ParcelWriter.writeBoolean(parcel, 5, this.optional);
        ParcelWriter.finishHeader(parent, parcel);
    }
}
