package com.melrelia.tabits.presentation.home

/** MainActivity's injector; the activity component implements it. */
interface MainActivityInjector {
    /**
     * Fills the given activity's injected fields; they stay unset until this runs.
     */
    fun injectMainActivity(activity: MainActivity)
}
