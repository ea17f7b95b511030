// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config
// is not served by the registry). Plain: it holds the in-app defaults the app sets from its own XML
// resource (res/xml/remote_config_defaults.xml) and fetches nothing; the setters complete at once.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

/**
 * Holds defaults but has no getters, fetch or activate, unlike Firebase's FirebaseRemoteConfig.
 */
class FirebaseRemoteConfig internal constructor(private val context: Context) {

    private val defaults = HashMap<String, String>()

    @Volatile
    private var settings: FirebaseRemoteConfigSettings? = null

    /**
     * The settings are stored but change nothing here, unlike Firebase, where they set the fetch
     * timeout and minimum fetch interval.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads a defaults map (<defaultsMap><entry><key/><value/></entry>...</defaultsMap>). */
    fun setDefaultsAsync(resourceId: Int): Task<Void> = try {
        val read = HashMap<String, String>()
        context.resources.getXml(resourceId).use { parser ->
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) read[key!!] = value.orEmpty()
                        if (parser.name == "entry") { key = null; value = null }
                        tag = null
                    }
                }
            }
        }
        synchronized(defaults) { defaults.putAll(read) }
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig =
            FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get(RemoteConfigComponent.DEFAULT_NAMESPACE)
    }
}
