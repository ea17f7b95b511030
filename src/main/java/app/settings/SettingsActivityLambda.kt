package app.settings

import com.melrelia.tabits.presentation.settings.SettingsActivity

/**
 * Supplies the view model store, the default view model factory and the default
 * creation extras of [activity] for lazily created view models.
 */
internal class SettingsActivityLambda(
    private val switchId: Int,
    private val activity: SettingsActivity,
) : () -> Any {


    override operator fun invoke(): Any {
        // The ids cycle in threes: remainder 0 gives the store, 1 the factory, 2 the extras; for
        // example 7 gives the factory. Ids above 10 all return the creation extras.
        return when (switchId) {

            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelProviderFactory
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.viewModelStore
            4 -> activity.defaultViewModelProviderFactory
            5 -> activity.defaultViewModelCreationExtras
            6 -> activity.viewModelStore
            7 -> activity.defaultViewModelProviderFactory
            8 -> activity.defaultViewModelCreationExtras
            9 -> activity.viewModelStore
            10 -> activity.defaultViewModelProviderFactory
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
