/*
 * Builds Compose slot lambdas from screen state, so each screen can hand them to its Scaffold,
 * tabs, buttons or flow rows as content. Each function captures its argument and returns a lambda
 * that Compose runs later, so the lambda reads that state when it draws. dayChips is the one
 * function with shared mutable state: every chip reads and replaces the same selectedDays set,
 * which recomposes the chips. The text calls mix compose material, material3 and tv material3
 * components, each styled from its own theme.
 */
package app.roadmap

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.FeatureItem
import app.onboarding.OnboardingUiState
import app.tabs.TabItem
import app.user.UserDataUiState

// Scaffold content of the roadmap screen: header, feature list and footer text.
fun roadMapContent(uiState: RoadMapUiState): @Composable (PaddingValues) -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        // Header text comes from a string resource id and uses the compose material body1 style
        // rather than material3.
        androidx.compose.material.Text(
            text = stringResource(2131886620),
            style = androidx.compose.material.MaterialTheme.typography.body1,
        )
        Spacer(Modifier.height(24.dp))
        // Adds one FeatureItem per feature, in list order; an empty list leaves only the header,
        // the spacers and the footer.
        uiState.features.forEach { feature ->
            FeatureItem(
                Modifier.padding(top = 8.dp),
                stringResource(feature.titleRes),
                stringResource(feature.descriptionRes),
            )
        }
        // The weighted spacer takes whatever height the column has left, placing the footer text
        // after that gap.
        Spacer(Modifier.weight(1f))
        androidx.compose.material.Text(
            text = stringResource(2131886615),
            style = androidx.compose.material.MaterialTheme.typography.body2,
        )
    }
}

// Title shown inside a tab, tinted with the current content color.
fun tabContent(tab: TabItem): @Composable RowScope.() -> Unit = {
    androidx.tv.material3.Text(
        text = tab.title(),
        modifier = Modifier.fillMaxSize().wrapContentSize().padding(horizontal = 16.dp),
        style = androidx.tv.material3.MaterialTheme.typography.titleSmall.copy(
            color = androidx.tv.material3.LocalContentColor.current,
        ),
    )
}

// Button content: a progress indicator while loading, the label otherwise.
fun loadingButtonContent(uiState: OnboardingUiState): @Composable RowScope.() -> Unit = {
    if (uiState.isLoading) {
        // Takes the label's place while isLoading is true; the label comes back on the first
        // recomposition after it turns false.
        CircularProgressIndicator(Modifier.padding(8.dp))
    } else {
        Text(stringResource(2131886708))
    }
}

// One selectable chip per weekday (1 = Monday ... 7 = Sunday).
@OptIn(ExperimentalLayoutApi::class)
fun dayChips(selectedDays: MutableState<Set<Int>>): @Composable FlowRowScope.() -> Unit = {
    val daysList =
        listOf(
            1 to "Mon",
            2 to "Tue",
            3 to "Wed",
            4 to "Thu",
            5 to "Fri",
            6 to "Sat",
            7 to "Sun",
        )
    for ((day, name) in daysList) {
        // Reading selectedDays.value during composition subscribes these chips, so every write to
        // the set recomposes them.
        val isSelected = selectedDays.value.contains(day)
        // A click swaps in a new set rather than changing the old one, which is the change
        // MutableState detects: with {1, 3}, clicking Wed (3) gives {1}, and clicking Fri (5)
        // gives {1, 3, 5}.
        FilterChip(
            selected = isSelected,
            onClick = {
                val current = selectedDays.value
                selectedDays.value = if (current.contains(day)) current - day else current + day
            },
            label = { Text(name) },
        )
    }
}

// Scaffold content showing the current user data, if any.
fun userDataContent(uiState: UserDataUiState): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(modifier = Modifier.padding(paddingValues).padding(16.dp)) {
        Text("User data", style = MaterialTheme.typography.titleMedium)
        // A null value shows placeholder text; any other value is shown through its toString in
        // the template.
        val userData = uiState.userData
        Text(
            if (userData == null) "No user data" else "User data: $userData",
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
