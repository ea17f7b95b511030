package app.library

import com.melrelia.tabits.presentation.library.list.LibraryActivity

class LibraryActivityInvoker(
    private val index: Int,
    private val activity: LibraryActivity
    ) : () -> Any {

    /**
     * Index 0 gives the default view model factory, 1 calls h, any other value calls f.
     */
    override fun invoke(): Any {
        return when (index) {
            1 -> activity.h()
            0 -> activity.defaultViewModelProviderFactory
            else -> activity.f()
        }
    }
}
