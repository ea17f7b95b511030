package actions

import android.app.Activity

/** A screen's action on its activity; kind 9 is the create screen's back arrow, which closes it. */
class ActivityAction(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Every kind finishes the activity; kind is not read here.
        activity.finish()
    }
}
