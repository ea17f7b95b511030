package com.melrelia.tabits.presentation.library.detail

/** The activity component's injector for [LibraryDetailActivity]. */
interface LibraryDetailActivityInjector {
    /**
     * Fills the given activity's injected fields; they stay unset until this runs.
     */
    fun injectLibraryDetailActivity(activity: LibraryDetailActivity)
}
