package app.navigation2

import lifecycle.SavedHandle
import lifecycle.ViewModelBase

/**
 * Holds the SavedHandle that FocusRequesterLambda(0) creates for it.
 */
class HandleViewModel(val handle: SavedHandle) : ViewModelBase()
