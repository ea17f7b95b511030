package app.editor

import androidx.compose.runtime.Composer

class FormScaffold(
    private val snackbarHostState: S.y1_2,
    private val uiState: create.ui.CreateUiState,
    private val onBack: (Any?) -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val onSave: () -> Unit,
    private val focusManager: s0.i_2,
    private val onNameChange: (String) -> Unit,
    private val onClose: () -> Unit,
    private val onItemClick: (String) -> Unit,
    private val onDelete: (String) -> Unit,
    private val onRetry: (String) -> Unit,
    private val onNavigate: (String) -> Unit
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(p1: Any?, composer: Composer, changed: Int) {
        // This is skipped only when the caller flags report no change and the composer allows
        // skipping. p1 is never read.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val sheetContent = j0.d_2.e(-167771358, sheet.SheetContent(4, uiState, onBack), composer)
            // The arguments map by position: onSave becomes onConfirm, onNameChange becomes
            // onTextChange and onClose becomes onRemove. onItemClick through onNavigate feed the
            // four numeric fields in order.
            val formContent = j0.d_2.e(
                1712557385,
                FormContent(
                    uiState, modifier, onSave, focusManager, onNameChange, onClose,
                    onItemClick, onDelete, onRetry, onNavigate
                ),
                composer
            )
            // snackbarHostState is passed in, so the snackbars it shows appear over this form.
            androidx.compose.material.a_2.a(
                sheetContent, null, snackbarHostState, false, null, 0.0f, 0L, 0L, 0L,
                formContent, composer, 805306886
            )
        }
    }
}
