/*
 * Returns one of the activity's view-model plumbing objects by kind: 0 the factory, 1 the store,
 * anything else the creation extras.
 */
package create.ui

import com.melrelia.tabits.presentation.create.CreateActivity

internal class ActivityProvider(
    private val kind: Int,
    private val activity: CreateActivity,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
