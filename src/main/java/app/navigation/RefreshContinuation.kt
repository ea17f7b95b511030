/*
 * Suspending extension that shows a modal bottom sheet through its animated show().
 */
package app.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun ModalBottomSheetState.showSheet() {
    show()
}
