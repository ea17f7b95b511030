/*
 * Builds the Api handle named WorkAccount.API once, at class load, from a new client key and a
 * ClientBuilder given 6.
 */
package app.account;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzal;

import app.client.ClientBuilder;

public abstract class WorkAccount {
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(6);
        API = new Api("WorkAccount.API", clientBuilder, clientKey);
        new zzal();
    }
}
