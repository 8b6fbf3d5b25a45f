/*
 * Holds a version, an Account, an int of flags and a GoogleSignInAccount, and writes them to a
 * Parcel as field ids 1 to 4 of one framed block, so a reader can pick each field by its id. The
 * flags argument of writeToParcel is passed on to the two nested Parcelables, while the flags
 * field is written as plain field 3.
 */
package app.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.base.ParcelableBase;
import app.creator.CreatorFactory;
import app.io.ParcelWriter;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountInfo extends ParcelableBase {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new CreatorFactory(25);
    public final int version;
    public final Account account;
    public final int flags;
    public final GoogleSignInAccount signInAccount;

    public AccountInfo(final int version, final Account account, final int flags, final GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.flags = flags;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The value returned here must be handed to finishHeader after the last field so the block
        // encloses all four ids.
        final int parent = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.account, flags);
        ParcelWriter.writeInt(parcel, 3, this.flags);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags);
        ParcelWriter.finishHeader(parent, parcel);
    }
}
