/*
 * Returns a view-model lookup from the activity chosen by index: 0 gives its default provider
 * factory, 1 its view-model store, anything else its creation extras, read afresh on each invoke.
 */
package ui.library.detail

import com.melrelia.tabits.presentation.library.detail.LibraryDetailActivity

class LibraryDetailSupplier(val activity: LibraryDetailActivity, val index: Int) : kotlin.jvm.internal.Lambda<Any>(0),
    Function0<Any> {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                return activity.defaultViewModelProviderFactory
            }
            1 -> {
                return activity.viewModelStore
            }
            else -> {
                // Any index other than 0 or 1 gives the creation extras, including negative values.
                return activity.defaultViewModelCreationExtras
            }
        }

    }
}
