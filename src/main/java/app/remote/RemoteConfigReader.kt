package app.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Reads the app's Remote Config values; [kind] is the graph's binding number. */
class RemoteConfigReader(val remoteConfig: FirebaseRemoteConfig, val kind: Int)
