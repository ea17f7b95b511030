package com.melrelia.tabits.presentation.splashscreen

import androidx.lifecycle.ViewModel

/** Decides where the splash sends the user: a deep link of the launch intent goes on to MainActivity. */
class SplashScreenViewModel : ViewModel() {
    /**
     * Always navigates to the target with the link as given, null included, and never with a
     * navigation item.
     */
    fun handleNavigation(deepLink: String?): NavigationResult = NavigationResult.NavigateToTarget(deepLink, null)
}

/**
 * Sealed with one subtype, so a when over it needs no else branch.
 */
sealed class NavigationResult {
    class NavigateToTarget(val deepLink: String?, val navigationItem: NavigationItem?) : NavigationResult()
}

/** A destination of one of the app's navigation graphs, with its arguments. */
class NavigationItem(val navGraphHolder: NavigationGraph, val itemId: Int, private val arguments: Map<String, String>) {
    /**
     * argsClass is ignored; the raw string comes back, or null when the key is absent.
     */
    fun getArgument(key: String, argsClass: Class<*>): String? = arguments[key]
}

enum class NavigationGraph { MAIN, WORKOUT_SUMMARY, WORKOUT }

object Constants {
    const val INTENT_ARG_RICON_TO_NAVIGATE = "ricon_to_navigate"
    const val INTENT_ARG_WORKOUT_ID_TO_NAVIGATE = "workout_id_to_navigate"
    const val INTENT_ARG_WORKOUT_TYPE_TO_NAVIGATE = "workout_type_to_navigate"
}

class WorkoutSummayFragmentArgs {
    companion object {
        const val WORKOUT_ID_KEY = "workout_id"
    }
}

class WorkoutActivityFragmentArgs {
    companion object {
        const val WORKOUT_TYPE_ID_KEY = "workout_type_id"
    }
}
