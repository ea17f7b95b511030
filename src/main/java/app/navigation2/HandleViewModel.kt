package app.navigation2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Holds the SavedStateHandle that FocusRequesterLambda(0) creates for it.
 */
class HandleViewModel(val handle: SavedStateHandle) : ViewModel()
