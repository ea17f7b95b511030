package com.melrelia.tabits.presentation.library.list

/** The activity component's injector for [LibraryActivity]. */
interface LibraryActivityInjector {
    fun injectLibraryActivity(activity: LibraryActivity)
}
