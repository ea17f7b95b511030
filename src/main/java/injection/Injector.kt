package injection

import androidx.activity.ComponentActivity

/** Sets an activity's injected fields from the graph; the activity component implements it. */
interface Injector {
    /**
     * Call before the activity reads any injected field.
     */
    fun inject(activity: ComponentActivity)
}
