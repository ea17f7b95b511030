package app.ui.actions

import com.melrelia.tabits.timer.ui.tv.workout.create.TvCreateActivity

/**
 * The view-model producers of the activity, chosen by kind: 0 the factory, 1 the store, any other
 * kind the creation extras.
 */
class ActivityCallback(val activity: TvCreateActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
