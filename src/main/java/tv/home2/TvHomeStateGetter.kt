/*
 * Returns one of the activity's view-model lookup parts by kind: 0 gives the default factory, 1
 * the view model store, and any other value the default creation extras.
 */
package tv.home2

import com.melrelia.tabits.presentation.home.tv.TvHomeActivity

class TvHomeStateGetter : () -> Any? {
    val kind: Int
    val activity: TvHomeActivity

    constructor(activity: TvHomeActivity, kind: Int) {
        this.kind = kind
        this.activity = activity
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
