/*
 * Renders one small composable chosen by kind: icon buttons, top app bars, an onboarding and a
 * welcome screen, and a progress reminder column. The only state is kind and the optional click
 * callback, which is handed to every button. Each top app bar builds its navigation icon by making
 * a new instance with a paired kind and the same callback, so the bar relies on that pairing.
 * Branches that use !! need a non-null callback and throw without one. Kinds 0, 7, 9, 11 and 16
 * pass it on as nullable.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton as LegacyIconButton
import androidx.compose.material.MaterialTheme as LegacyMaterialTheme
import androidx.compose.material.Text as LegacyText
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.preview.ChartPreviews
import app.ui.actions.ActionIcons
import app.ui.appbar.AppBarContent
import app.ui.buttons.ButtonIcons
import app.ui.compose2.AppButton
import app.ui.compose2.AppIconButton
import app.ui.content.InvokeDelegate
import app.ui.header.HeaderContent
import app.ui.helpers.OnboardingLabels
import app.ui.helpers.WelcomeLabels
import app.ui.menu.DialogLambdas
import app.ui.theme.AppColors
import app.ui.toolbar.ToolbarContent
import ui.workoutsettings.SectionColors

/**
 * kind selects the branch in invoke; onAction is the click handler passed to whichever button that
 * branch draws.
 */
class OnboardingContent(
    private val kind: Int,
    private val onAction: (() -> Unit)?
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Kinds pair up: bars 4, 6, 13 and 15 use the kind just below as their navigation icon,
        // and any value outside 0 to 16, negatives included, falls to the last branch, which uses
        // 16.
        when (kind) {
            // Only this branch checks for null: with no callback, nothing is emitted.
            0 -> if (onAction != null) IconButton(onClick = onAction, content = ComposeSingletons.icon)
            1 -> Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Initial Test Required",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "We need to test your current fitness level to create a personalized training plan",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.height(32.dp))
                // A null onAction throws here, as in every branch using !!.
                Button(onClick = onAction!!, content = OnboardingLabels.startTest)
            }
            2 -> Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Welcome to MelreLia",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "Track your workouts and progress with ease",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.height(32.dp))
                // Same layout as kind 1 with welcome text, and the callback is again required.
                Button(onClick = onAction!!, content = WelcomeLabels.getStarted)
            }
            3 -> IconButton(onClick = onAction!!, content = AppBarContent.navigationIcon)
            4 -> TopAppBar(
                title = AppBarContent.title,
                navigationIcon = { OnboardingContent(3, onAction)() }
            )
            5 -> IconButton(onClick = onAction!!, content = ChartPreviews.secondComposable)
            6 -> TopAppBar(
                title = ChartPreviews.firstComposable,
                navigationIcon = { OnboardingContent(5, onAction)() }
            )
            // Uses the older material IconButton; remember keyed on onAction builds a new delegate
            // only when the callback changes.
            7 -> LegacyIconButton(
                onClick = remember(onAction) { InvokeDelegate(onAction, 14) },
                content = ActionIcons.icon
            )
            8 -> TextButton(onClick = onAction!!, content = DialogLambdas.secondDialogLambda)
            // AppIconButton gets onAction unforced, so a null reaches it unchecked.
            9 -> AppIconButton(onClick = onAction, content = ButtonIcons.iconContent)
            // Filled with the theme's primary colour rather than the button default.
            10 -> FloatingActionButton(
                onClick = onAction!!,
                containerColor = MaterialTheme.colorScheme.primary,
                content = ButtonIcons.iconContent
            )
            // Only padding, with no fillMaxSize or centring, so the column wraps its children.
            11 -> Column(
                modifier = Modifier.padding(16.dp)
            ) {
                // Styled from the older material theme, mixed with an app colour in the next text.
                LegacyText(
                    text = "Track your progress",
                    modifier = Modifier.padding(top = 8.dp),
                    color = LegacyMaterialTheme.colors.secondary,
                    style = LegacyMaterialTheme.typography.subtitle1
                )
                LegacyText(
                    text = "Remember to track your progress to achieve your goals",
                    modifier = Modifier.padding(top = 8.dp),
                    color = AppColors.secondaryText,
                    style = LegacyMaterialTheme.typography.body2
                )
                // Aligned to the column's end; onAction reaches AppButton as is, with no null
                // check here.
                AppButton(Modifier.align(Alignment.End), "Track now", false, onAction)
            }
            12 -> IconButton(onClick = onAction!!, content = ToolbarContent.navigationIcon)
            // Unlike the other bars, sets its container to the theme's surface colour.
            13 -> TopAppBar(
                title = ToolbarContent.title,
                navigationIcon = { OnboardingContent(12, onAction)() },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface
                )
            )
            14 -> IconButton(onClick = onAction!!, content = SectionColors.navigationIcon)
            15 -> TopAppBar(
                title = SectionColors.title,
                navigationIcon = { OnboardingContent(14, onAction)() }
            )
            // Like kind 7, remembers the click delegate per callback value and keeps it nullable.
            16 -> IconButton(
                onClick = remember(onAction) { InvokeDelegate(onAction, 29) },
                content = HeaderContent.navigationIcon
            )
            else -> TopAppBar(
                title = HeaderContent.title,
                navigationIcon = { OnboardingContent(16, onAction)() }
            )
        }
    }
}
