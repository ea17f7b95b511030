package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Holds the class of a view model together with the function that creates it.
 */
class ViewModelInitializer<T : ViewModel>  constructor(
    val viewModelClass: KClass<T>,
    val initializer: CreationExtras.() -> T
)
