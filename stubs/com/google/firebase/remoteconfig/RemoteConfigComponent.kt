// Stand-in for Firebase Remote Config's RemoteConfigComponent (firebase-config is not served by
// the registry): the FirebaseApp component that holds one FirebaseRemoteConfig per namespace.
package com.google.firebase.remoteconfig

import android.content.Context

class RemoteConfigComponent internal constructor(private val context: Context) {
    private val instances = HashMap<String, FirebaseRemoteConfig>()

    @Synchronized
    fun get(namespace: String): FirebaseRemoteConfig = instances.getOrPut(namespace) { FirebaseRemoteConfig(context) }

    companion object {
        const val DEFAULT_NAMESPACE = "firebase"
    }
}
