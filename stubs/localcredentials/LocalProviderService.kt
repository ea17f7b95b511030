// Stand-in: the manifest service that registers LocalGoogleAccountProvider with Credential Manager
// (meta-data "androidx.credentials.CREDENTIAL_PROVIDER_KEY"), as Play services' metadata holder
// service does for its provider. It is never bound.
package localcredentials

import android.app.Service
import android.content.Intent
import android.os.IBinder

class LocalProviderService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
