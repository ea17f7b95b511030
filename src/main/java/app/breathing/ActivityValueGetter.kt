package app.breathing

import com.melrelia.tabits.timer.ui.breathing.BreathingActivity

class ActivityValueGetter(private val activity: BreathingActivity, private val index: Int) :
    Function0<Any?> {

    /**
     * The view-model producers: 0 the factory, 1 the store, any other index the creation extras.
     */
    override fun invoke(): Any = when (index) {
        0 -> with(activity) { defaultViewModelProviderFactory }
        1 -> with(activity) { viewModelStore }
        else -> with(activity) { defaultViewModelCreationExtras }
    }
}
