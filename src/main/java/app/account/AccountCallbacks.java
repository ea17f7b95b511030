/*
 * Binder callback interface receiving an account and an enabled flag.
 */
package app.account;

import android.accounts.Account;
import android.os.IInterface;

public abstract interface AccountCallbacks extends IInterface {
    void setAccount(Account arg1);

    void setEnabled(boolean arg1);
}
