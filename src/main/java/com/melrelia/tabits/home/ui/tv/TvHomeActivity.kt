package com.melrelia.tabits.home.ui.tv

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.theme.AppTheme
import app.ui.home.HomeBackHandler
import base.BaseActivity
import tv.home.TvHomeViewModel

/**
 * The Compose TV home: the tab row and the home grid (app.ui.home); the grid reads this activity's
 * [TvHomeViewModel] (app.ui.screens.homeNavGraph).
 */
class TvHomeActivity : BaseActivity() {
    /** True when the user comes back from a screen the grid opened, so focus returns to the tab row. */
    private var isComingBackFromDifferentScreen by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(true) {
                // The handler gets the flag, a lambda that clears it, and finish for closing the
                // home.
                HomeBackHandler(isComingBackFromDifferentScreen, { isComingBackFromDifferentScreen = false }, ::finish)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs only when the activity returns from being stopped, such as back from
        // another screen, and never on first creation.
        isComingBackFromDifferentScreen = true
    }
}
