/*
 * Shows a static welcome page in Compose: a centred title, a subtitle and a single button, with
 * all text set in code rather than read from resources. The page holds no state and does not use
 * the injected logger. Pressing the button finishes the activity, which returns the user to
 * whatever started it.
 */
package com.melrelia.tabits.presentation.onboarding

import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The app's welcome page (the page app/compose/OnboardingContent.kt, which stays outside the build,
 * draws as its kind 2); "Get started" closes it.
 */
@AndroidEntryPoint
class OnboardingActivity : BaseActivity() {
    /** Set by the graph (ActivityInjector). */
    lateinit var analyticsManager: AnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the base class's onCreate, so that setup is done before the content is set.
        setContent {
            AppTheme(false) {
                Surface {
                    Column(
                        modifier = Modifier.fillMaxSize().padding(16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text("Welcome to MelreLia", textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineMedium)
                        Spacer(Modifier.height(8.dp))
                        Text("Track your workouts and progress with ease", textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
                        // This gap is wider than the 8 dp under the title, which sets the button
                        // apart from the text.
                        Spacer(Modifier.height(32.dp))
                        // Finishing is the only way forward from this page, and nothing is
                        // recorded before it closes.
                        Button(onClick = ::finish) { Text("Get started") }
                    }
                }
            }
        }
    }
}
