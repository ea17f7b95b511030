package com.melrelia.tabits.debug

/** The activity component's injector for [DebugActivity]. */
interface DebugActivity_GeneratedInjector {
    /**
     * The activity component implements this to fill [DebugActivity]'s injected fields.
     */
    fun injectDebugActivity(activity: DebugActivity)
}
