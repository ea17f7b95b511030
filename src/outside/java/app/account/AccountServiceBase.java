/*
 * Abstract AccountService base whose constructor passes a null descriptor to its superclass.
 */
package app.account;

import com.google.android.gms.internal.auth.zzb;

public abstract class AccountServiceBase extends zzb implements AccountService {
    public static final int DEFAULT_VERSION = 0;

    protected AccountServiceBase() {
        super(null);
    }
}
