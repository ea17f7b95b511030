package app.library

import com.melrelia.tabits.presentation.library.list.LibraryActivity

class LibraryActivityInvoker(
    private val index: Int,
    private val activity: LibraryActivity
    ) : () -> Any {

    /**
     * Index 0 gives the default view model factory, 1 the view model store, any other value the creation extras.
     */
    override fun invoke(): Any {
        return when (index) {
            1 -> activity.viewModelStore
            0 -> activity.defaultViewModelProviderFactory
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
