@file:JvmName("EditorScaffold")

package app.editor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The editor screen's scaffold (ListContent's call target; the merged ComposeHelpers.ScreenScaffold
 * stays outside): a top bar with the title and a back button, the snackbar host slot and the body.
 * The container colour is the theme's background, whatever the caller passes.
 */
@JvmName("ScreenScaffold")
@Composable
fun ScreenScaffold(
    modifier: Modifier?,
    title: String,
    containerColor: Long,
    scaffoldState: ScaffoldState,
    snackbarHost: @Composable (SnackbarHostState) -> Unit,
    content: @Composable (PaddingValues) -> Unit,
    onBack: () -> Unit,
) = Scaffold(
    modifier = modifier ?: Modifier,
    scaffoldState = scaffoldState,
    topBar = {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
        )
    },
    snackbarHost = snackbarHost,
    backgroundColor = MaterialTheme.colors.background,
    content = content,
)
