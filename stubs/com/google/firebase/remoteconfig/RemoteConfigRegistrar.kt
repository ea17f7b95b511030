// Stand-in for Firebase Remote Config's RemoteConfigRegistrar (firebase-config is not served by the
// registry): registers RemoteConfigComponent with FirebaseApp. Listed, as the library's manifest
// would list it, under ComponentDiscoveryService in src/main/AndroidManifest.xml.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency

class RemoteConfigRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(RemoteConfigComponent::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { RemoteConfigComponent(it.get(Context::class.java)) }
            .build(),
    )
}
