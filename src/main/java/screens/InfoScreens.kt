package screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.roadmap.RoadMapViewModel
import app.roadmap.roadMapContent
import com.melrelia.tabits.R
import settings.SettingsPageScaffold

/** The settings' text pages: the licences and the roadmap. */
object InfoScreens {
    /** [text] is the libraries' list as HTML (entries separated by line breaks). */
    @Composable
    fun LicensesScreen(navController: NavHostController, text: String) {
        // The back arrow pops this page off the navigation stack.
        SettingsPageScaffold(stringResource(R.string.licenses), { navController.popBackStack() }) {
            // fromHtml turns the list's tags into styled text. Scroll comes before padding, so the
            // padding scrolls with the text instead of staying fixed.
            Text(
                AnnotatedString.fromHtml(text),
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            )
        }
    }

    /** The features in the works; [viewModel] null takes the screen's own view model. */
    @Composable
    fun RoadmapScreen(viewModel: RoadMapViewModel?, navController: NavHostController) {
        // The activity's view model (its factory builds it), not the navigation entry's.
        val model = viewModel ?: viewModel<RoadMapViewModel>(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
        // Each new ui state recomposes the page.
        val state by model.uiState.collectAsState()
        SettingsPageScaffold(stringResource(R.string.roadmap), { navController.popBackStack() }) {
            // roadMapContent returns a block that takes padding. It gets zero here because the
            // scaffold has already padded the box around it.
            roadMapContent(state)(androidx.compose.foundation.layout.PaddingValues())
        }
    }
}
