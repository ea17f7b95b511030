package com.melrelia.tabits.presentation.home.tv

/** The activity component's injector for [TvHomeActivity]. */
interface TvHomeActivityInjector {
    /**
     * Fills the given activity's injected fields; they stay unset until this runs.
     */
    fun injectTvHomeActivity(activity: TvHomeActivity)
}
