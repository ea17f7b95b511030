/*
 * Binder stub that turns incoming transactions into AccountCallbacks calls. Code 1 unparcels an
 * Account through Account.CREATOR for setAccount, code 2 reads an int for setEnabled, and any
 * other code returns false.
 */
package app.account;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.internal.auth.zzb;
import com.google.android.gms.internal.auth.zzc;

public abstract class AccountCallbackStub extends zzb implements AccountCallbacks {
    public AccountCallbackStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            Account account = (Account) zzc.zza(parcel, Account.CREATOR);
            zzc.zzb(parcel);
            setAccount(account);
        } else if (i != 2) {
            return false;
        } else {
            int ignored = zzc.zza;
            int readInt = parcel.readInt();
            zzc.zzb(parcel);
            // Any nonzero int counts as true; only 0 gives false.
            setEnabled(readInt != 0);
        }
        return true;
    }
}
