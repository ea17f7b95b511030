/*
 * Routes the app's launch. Once the activity is created, it reads an optional deep link from the
 * launching intent and asks the view model where to go. It then turns the answer into extras on an
 * intent for MainActivity. A deep link string takes precedence over a navigation item, and a
 * navigation item is mapped by its graph to one of three extras. The activity always starts
 * MainActivity and finishes itself, even when the result carries no target.
 */
package com.melrelia.tabits.presentation.splashscreen

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.melrelia.tabits.presentation.home.MainActivity
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class SplashScreenActivity : BaseActivity() {
    private val viewModel: SplashScreenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The block runs once the lifecycle reaches CREATED, so handleNavigation can suspend
        // without holding up onCreate. Navigation only happens after it returns.
        lifecycleScope.launchWhenCreated {
            val deepLink = extractDeepLink()
            val result = viewModel.handleNavigation(deepLink)
            handleNavigationResult(result)
        }
    }

    // The deep link arrives either as the intent data or as a "deeplink" extra.
    private fun extractDeepLink(): String? = when {
        // Intent data is checked first, so when both a data URI and the extra are present, the
        // extra is ignored.
        intent.data != null -> intent.data.toString()
        // The elvis turns a missing extras bundle into false, so this branch is skipped. If the
        // key exists but holds no string, getString yields null.
        intent.extras?.containsKey("deeplink")
            ?: false -> intent.extras?.getString("deeplink")

        else -> null
    }

    /**
     * Any result other than NavigateToTarget, or a target with neither a link nor an item, starts
     * MainActivity with no extras.
     */
    private fun handleNavigationResult(result: NavigationResult) {
        val intent = Intent(
            this@SplashScreenActivity,
            MainActivity::class.java,
        )
        when (result) {
            is NavigationResult.NavigateToTarget -> {
                if (result.deepLink != null) {
                    // MainActivity's content reads the link from this extra and consumes it once.
                    intent.putExtra("deeplink_extra", result.deepLink)
                } else {
                    // A null item leaves the intent without any extra.
                    result.navigationItem?.let {
                        when (it.navGraphHolder) {
                            // MAIN passes the item's id, and WORKOUT_SUMMARY passes its workout id
                            // argument. Every other graph passes the workout type argument, each
                            // read from the item's arguments under the key shown.
                            NavigationGraph.MAIN -> intent.putExtra(
                                Constants.INTENT_ARG_RICON_TO_NAVIGATE,
                                it.itemId,
                            )

                            NavigationGraph.WORKOUT_SUMMARY ->
                                intent.putExtra(
                                    Constants.INTENT_ARG_WORKOUT_ID_TO_NAVIGATE,
                                    it.getArgument(
                                        WorkoutSummayFragmentArgs.WORKOUT_ID_KEY,
                                        WorkoutSummayFragmentArgs::class.java,
                                    ),
                                )

                            else -> intent.putExtra(
                                Constants.INTENT_ARG_WORKOUT_TYPE_TO_NAVIGATE,
                                it.getArgument(
                                    WorkoutActivityFragmentArgs.WORKOUT_TYPE_ID_KEY,
                                    WorkoutActivityFragmentArgs::class.java,
                                ),
                            )
                        }
                    }
                }
            }

            else -> {}
        }
        // Calling finish() after startActivity removes the splash from the back stack, so Back
        // from MainActivity does not return here.
        startActivity(intent)
        finish()
    }
}
