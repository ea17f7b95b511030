/*
 * Each constant carries a display title, a web address and a licence name, and the entries keep
 * their declaration order.
 */
package licenses

/** The open source libraries the app is built with, listed on the licences page. */
enum class OpenSourceLibrary(val title: String, val link: String, val licenseName: String) {
    ANDROIDX("Android Jetpack (AndroidX)", "https://developer.android.com/jetpack/androidx", "Apache License 2.0"),
    COMPOSE("Jetpack Compose", "https://developer.android.com/jetpack/compose", "Apache License 2.0"),
    KOTLIN("Kotlin", "https://kotlinlang.org", "Apache License 2.0"),
    COROUTINES("kotlinx.coroutines", "https://github.com/Kotlin/kotlinx.coroutines", "Apache License 2.0"),
    DAGGER("Dagger and Hilt", "https://dagger.dev", "Apache License 2.0"),
    MATERIAL("Material Components for Android", "https://github.com/material-components/material-components-android", "Apache License 2.0"),
    FIREBASE("Firebase Android SDK", "https://github.com/firebase/firebase-android-sdk", "Apache License 2.0"),
    TIMBER("Timber", "https://github.com/JakeWharton/timber", "Apache License 2.0"),
    ACCOMPANIST("Accompanist", "https://github.com/google/accompanist", "Apache License 2.0"),
    /**
     * The only entry here whose licence is not the Apache License 2.0, so a screen cannot assume a
     * single licence for all entries.
     */
    GROUPIE("Groupie", "https://github.com/lisawray/groupie", "MIT License"),
}
