package app.roadmap

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

// Snackbar host slot of the Scaffold.
val ScaffoldContentLambda: @Composable (SnackbarHostState) -> Unit = {
    SnackbarHost(it)
}
