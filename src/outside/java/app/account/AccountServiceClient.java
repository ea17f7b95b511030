/*
 * AccountService implementation that passes a binder and a string to its superclass constructor.
 */
package app.account;

import android.os.IBinder;

import com.google.android.gms.internal.auth.zza;

public final class AccountServiceClient extends zza implements AccountService {
    public AccountServiceClient(IBinder binder, String str) {
        super(binder, str);
    }
}
