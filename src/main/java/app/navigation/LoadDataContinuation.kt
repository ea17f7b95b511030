/*
 * Suspending extension that hides a modal bottom sheet through its animated hide().
 */
package app.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun ModalBottomSheetState.hideSheet() {
    hide()
}
