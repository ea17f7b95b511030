/*
 * Places the create form inside a ModalBottomSheetLayout whose sheet gestures are turned off, so
 * the sheet moves only through calls on the passed ModalBottomSheetState. The sheet comes from
 * sheet.SheetContent with uiState and onBack. The body is a FormContent. onSave becomes the header
 * click, onClose is passed in the position FormContent uses for Done and save, and the last six
 * callbacks are passed on by position.
 */
package app.editor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.focus.FocusManager
import app.compose.util.call
import app.compose.util.value

class FormScaffold(
    private val snackbarHostState: ModalBottomSheetState,
    private val uiState: create.ui.CreateUiState,
    private val onBack: (Any?) -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val onSave: () -> Unit,
    private val focusManager: FocusManager,
    private val onNameChange: (String) -> Unit,
    private val onClose: () -> Unit,
    private val onItemClick: (String) -> Unit,
    private val onDelete: (String) -> Unit,
    private val onRetry: (String) -> Unit,
    private val onNavigate: (String) -> Unit
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(p1: Any?, composer: Composer, changed: Int) {
        // The body is skipped only when the change bits report nothing new and the composer allows
        // skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // rememberComposableLambda keeps one lambda instance per fixed key across
            // recompositions and updates the block it wraps, so ModalBottomSheetLayout receives
            // stable slot lambdas.
            val sheetContent = composer.value { rememberComposableLambda(-167771358, true, sheet.SheetContent(4, uiState, onBack)) }
            val formContent = composer.value { rememberComposableLambda(
                1712557385, true,
                FormContent(
                    uiState, modifier, onSave, focusManager, onNameChange, onClose,
                    onItemClick, onDelete, onRetry, onNavigate
                )
            ) }
            // Both slots call their remembered lambdas with the current composer and no change
            // bits.
            composer.call {
                ModalBottomSheetLayout(
                    sheetContent = { sheetContent.invoke(this, currentComposer, 0) },
                    sheetState = snackbarHostState, sheetGesturesEnabled = false,
                    content = { formContent.invoke(currentComposer, 0) },
                )
            }
        }
    }
}
