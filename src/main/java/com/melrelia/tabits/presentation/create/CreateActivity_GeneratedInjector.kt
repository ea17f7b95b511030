package com.melrelia.tabits.presentation.create

/** The activity component's injector for [CreateActivity] (what Hilt generates; the graph implements it). */
interface CreateActivity_GeneratedInjector {
    /**
     * Fills the given activity's injected fields; they stay unset until this runs.
     */
    fun injectCreateActivity(activity: CreateActivity)
}
